/*
 * The ordinary-host dialog fragment for the charger settings. Each time its dialog is created, it
 * reads the current Config from ChargerMgr and delegates to Dialogs.createChargerSettingDialog. It
 * inherits the settable listeners from BaseDialogFragment.
 */
package com.google.android.gms.charger.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.charger.mgr.ChargerMgr;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.ui.dialog.Dialogs;
import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.logger.Logger;

public class ChargerSettingDialogFragment extends BaseDialogFragment {

    /**
     * The logger is shared by every instance and used only when debug is enabled.
     */
    static final Logger log = LoggerFactory.getLogger("ChargerSettingDialogFragment");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (log.isDebugEnabled()) {
            log.debug("onCreate");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (log.isDebugEnabled()) {
            log.debug("onCreateDialog");
        }
        Config config = ChargerMgr.getInstance(getContext()).getConfig();
        // This passes the activity as the dialog's context, where the window variant uses
        // getContext.
        return Dialogs.createChargerSettingDialog(getActivity(), config);
    }

}
