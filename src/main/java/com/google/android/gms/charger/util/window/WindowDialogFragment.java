/*
 * Ties a Dialog's lifetime to a WindowFragment. show hands the fragment to a
 * WindowFragmentManager, whose add runs onActivityCreated, which builds the dialog, and then
 * onStart, which shows it. Closing the dialog, by the user or in code, goes through dismiss to the
 * manager's remove. remove tears the fragment down, and onDestroyView discards the dialog.
 */
package com.google.android.gms.charger.util.window;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

/**
 * Dialog counterpart of WindowFragment for a WindowFragmentManager host: the dialog is created
 * once the fragment is added, shown while it is started, and dismissing it removes the fragment.
 */
public class WindowDialogFragment extends WindowFragment {

    private Dialog mDialog;
    private DialogInterface.OnShowListener mOnShowListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnCancelListener mOnCancelListener;

    public void show(WindowFragmentManager manager, String tag) {
        manager.add(this, tag);
    }

    public void dismiss() {
        // Does nothing while the fragment has no manager, e.g. before show.
        if (mWindowFragmentManager != null) {
            mWindowFragmentManager.remove(this);
        }
    }

    /**
     * Read only once, in onActivityCreated during add, so it must be set before show to take
     * effect.
     */
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    /**
     * Override to build a custom dialog; it is called once per add.
     */
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = onCreateDialog(savedInstanceState);
        // Without an activity the dialog gets the same overlay window type the manager gives its
        // own windows: TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE before.
        if (mWindowFragmentManager != null && mWindowFragmentManager.getActivity() == null) {
            mDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
        mDialog.setOnShowListener(mOnShowListener);
        // The wrappers look up the cancel and dismiss listeners when the event fires, so these two
        // may be set at any time.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(dialog);
                }
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
                // A dialog closed by the user also removes the fragment; remove ignores a fragment
                // it no longer holds.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            // Hidden rather than dismissed, so onStart can show the same dialog again.
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            Dialog dialog = mDialog;
            mDialog = null;
            // Cleared first, otherwise this dismissal would call dismiss() and re-enter remove
            // while remove is already tearing the fragment down.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
