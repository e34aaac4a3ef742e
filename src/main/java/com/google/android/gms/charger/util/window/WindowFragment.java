/*
 * Lets a support Fragment run either under the normal fragment machinery or inside a
 * WindowFragmentManager. When mInWindow is false, each overridden callback and getter defers to
 * the Fragment base. When it is true, the base is skipped and the class's own fields and the
 * manager's context and activity are used instead. The package-private doPerform* methods set
 * mState to a lifecycle constant and then invoke the matching callback. They use mCalled to throw
 * IllegalStateException if an override did not call through to super.
 */
package com.google.android.gms.charger.util.window;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.logger.Logger;

public class WindowFragment extends Fragment {


    boolean mAdded = false;
    /**
     * Lifecycle states rise in this order: INITIALIZING 0, CREATED 1, ACTIVITY_CREATED 2, STOPPED
     * 3, STARTED 4, RESUMED 5. Pausing drops from RESUMED to STARTED, stopping drops to STOPPED,
     * and the really-stop step drops to ACTIVITY_CREATED.
     */
    final static int ACTIVITY_CREATED = 2;

    /**
     * Cleared before each checked callback and set by every overridden callback below, whichever
     * mode is active. It is true afterwards only if the subclass chained to super.
     */
    boolean mCalled;

    final static int CREATED = 1;

    ViewGroup mContainer;

    int mContainerId;

    boolean mDetached;
    boolean mFromLayout;
    int mFragmentId;

    boolean mHidden;

    boolean mInLayout;

    final static Logger log = LoggerFactory.getLogger("WindowFragment");
    int mIndex = -1;
    final static int INITIALIZING = 0;

    boolean mRemoving;
    final static int RESUMED = 5;
    final static int STARTED = 4;
    final static int STOPPED = 3;
    boolean mResumed;
    boolean mRetaining;
    boolean mRestored;

    /**
     * Selects the mode for every override in this class. It defaults to false, which means normal
     * fragment hosting.
     */
    boolean mInWindow = false;
    String mTag;
    View mView;
    int mBackStackNesting;
    WindowFragmentManager mWindowFragmentManager;
    String mWho;
    int mState = INITIALIZING;

    public boolean inWindow() {
        return mInWindow;
    }

    /**
     * In window mode, the fragment counts as added only while a manager is attached and mAdded is
     * set. Otherwise the base isAdded() answers.
     */
    public boolean isAddedCompat() {
        if (!mInWindow) {
            return super.isAdded();
        }
        return mWindowFragmentManager != null ? mAdded : false;
    }

    /**
     * Resets the bookkeeping fields to their detached defaults. It does not touch mState, mView,
     * mContainer, mInWindow, mResumed or mCalled.
     */
    void doInitState() {
        mIndex = -1;
        mWho = null;
        mAdded = false;
        mRemoving = false;
        mFromLayout = false;
        mInLayout = false;
        mRestored = false;
        mBackStackNesting = 0;
        mWindowFragmentManager = null;
        mFragmentId = 0;
        mContainerId = 0;
        mTag = null;
        mHidden = false;
        mDetached = false;
        mRetaining = false;
    }

    /**
     * Builds an identifier from the index. A top-level fragment with index 3 gets
     * "android:fragment:3". A child with index 2 under that parent gets "android:fragment:3:2".
     */
    void setIndex(int index, WindowFragment parent) {
        mIndex = index;
        if (parent != null) {
            mWho = parent.mWho + ":" + mIndex;
        } else {
            mWho = "android:fragment:" + mIndex;
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        if (!mInWindow) {
            return super.getLayoutInflater(savedInstanceState);
        }
        // Unlike getContext() and getHostActivity(), this dereferences the manager with no null
        // check. A window-mode fragment must therefore be attached before an inflater is
        // requested.
        return LayoutInflater.from(mWindowFragmentManager.getContext());
    }

    public WindowFragmentManager getWindowFragmentManager() {
        return mWindowFragmentManager;
    }

    public Activity getHostActivity() {
        if (!mInWindow) {
            return super.getActivity();
        }
        return mWindowFragmentManager != null ? mWindowFragmentManager.getActivity() : null;
    }

    @Override
    public Context getContext() {
        if (!mInWindow) {
            return super.getContext();
        }
        return mWindowFragmentManager != null ? mWindowFragmentManager.mContext : null;
    }

    /**
     * mState changes before the callback, so code inside onCreate already sees CREATED. The same
     * set-state, clear-flag, call, check pattern repeats in the methods below.
     */
    void doPerformCreate(Bundle savedInstanceState) {
        mState = CREATED;
        mCalled = false;
        onCreate(savedInstanceState);
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onCreate()");
        }
    }

    /**
     * Has no mCalled check, because subclasses are not expected to call super.onCreateView().
     */
    View doPerformCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    void doPerformActivityCreated(Bundle savedInstanceState) {
        mState = ACTIVITY_CREATED;
        mCalled = false;
        onActivityCreated(savedInstanceState);
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onActivityCreated()");
        }
    }

    void doPerformStart() {
        mState = STARTED;
        mCalled = false;
        onStart();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onStart()");
        }
    }

    void doPerformResume() {
        mState = RESUMED;
        mCalled = false;
        onResume();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onResume()");
        }
    }

    void doPerformPause() {
        mState = STARTED;
        mCalled = false;
        onPause();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onPause()");
        }
    }

    void doPerformStop() {
        mState = STOPPED;
        mCalled = false;
        onStop();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onStop()");
        }
    }

    /**
     * Has no callback; it only moves the state from STOPPED back to ACTIVITY_CREATED.
     */
    void doPerformReallyStop() {
        mState = ACTIVITY_CREATED;
    }

    void doPerformDestroyView() {
        mState = CREATED;
        mCalled = false;
        onDestroyView();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onDestroyView()");
        }
    }

    void doPerformDestroy() {
        mState = INITIALIZING;
        mCalled = false;
        onDestroy();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onDestroy()");
        }
    }

    /**
     * Checks that super was called but leaves mState unchanged.
     */
    void doRestoreViewState(Bundle savedState) {
        mCalled = false;
        onViewStateRestored(savedState);
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this
                    + " did not call through to super.onViewStateRestored()");
        }
    }

    @Nullable
    @Override
    public View getView() {
        // In window mode, returns the mView field rather than the base view.
        if (!mInWindow) {
            return super.getView();
        }
        return mView;
    }

    /**
     * Every override below follows this shape: it logs, calls the base only in normal mode, and
     * sets mCalled in both modes so the doPerform* checks pass.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        log.debug("onCreate: " + this);
        if (!mInWindow) {
            super.onCreate(savedInstanceState);
        }
        mCalled = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        log.debug("onCreateView: " + this);
        if (!mInWindow) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mCalled = true;
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        log.debug("onViewCreated: " + this);
        if (!mInWindow) {
            super.onViewCreated(view, savedInstanceState);
        }
        mCalled = true;
    }

    @Override
    public void onStart() {
        log.debug("onStart: " + this);
        if (!mInWindow) {
            super.onStart();
        }
        mCalled = true;
    }

    @Override
    public void onResume() {
        log.debug("onResume: " + this);
        if (!mInWindow) {
            super.onResume();
        }
        mCalled = true;
    }

    @Override
    public void onPause() {
        log.debug("onPause: " + this);
        if (!mInWindow) {
            super.onPause();
        }
        mCalled = true;
    }


    @Override
    public void onStop() {
        log.debug("onStop: " + this);
        if (!mInWindow) {
            super.onStop();
        }
        mCalled = true;
    }

    @Override
    public void onDestroy() {
        log.debug("onDestroy: " + this);
        if (!mInWindow) {
            super.onDestroy();
        }
        mCalled = true;
    }

    @Override
    public void onDetach() {
        log.debug("onDetach: " + this);
        if (!mInWindow) {
            super.onDetach();
        }
        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        log.debug("onDestroyView: " + this);
        if (!mInWindow) {
            super.onDestroyView();
        }
        mCalled = true;
    }

    /**
     * Unlike the Context overload below, this overload does not set mCalled.
     */
    @Override
    public void onAttach(Activity activity) {
        log.debug("onAttach: " + this);
        if (!mInWindow) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        log.debug("onAttach: " + this);
        if (!mInWindow) {
            super.onAttach(context);
        }
        mCalled = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        log.debug("onActivityCreated: " + this);
        if (!mInWindow) {
            super.onActivityCreated(savedInstanceState);
        }
        mCalled = true;
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug("onInflate: " + this);
        if (!mInWindow) {
            super.onInflate(activity, attrs, savedInstanceState);
        }
        mCalled = true;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug("onInflate: " + this);
        if (!mInWindow) {
            super.onInflate(context, attrs, savedInstanceState);
        }
        mCalled = true;
    }

    /**
     * Unlike most overrides here, this one writes no log line.
     */
    @Override
    public void onLowMemory() {
        if (!mInWindow) {
            super.onLowMemory();
        }
        mCalled = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (!mInWindow) {
            super.onViewStateRestored(savedInstanceState);
        }
        mCalled = true;
    }

}
