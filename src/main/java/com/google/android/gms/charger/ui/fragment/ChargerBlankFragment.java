/*
 * A blank fragment hosted by the window framework that inflates a plain layout. When its arguments
 * carry a non-empty background file path, it removes that layout's own background.
 */
package com.google.android.gms.charger.ui.fragment;

import com.applock.lockitpro.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.util.window.WindowFragment;
import com.google.android.mygms.common.bind.TextUtils2;

public class ChargerBlankFragment extends WindowFragment {

    private String mBackgroundFilePath;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ChargerBlankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is read once from the arguments in onCreate, before the view exists, and may be
        // empty or null.
        mBackgroundFilePath = ConfigUtil.getBackgroundFilePath(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chargersdk_fragment_charger_blank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-empty path clears the view's background, leaving it transparent so whatever is
        // drawn behind it shows through.
        if (!TextUtils2.isEmpty(mBackgroundFilePath)) {
            view.setBackgroundDrawable(null);
        }
    }

}
