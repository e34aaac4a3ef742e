/*
 * Extends DialogFragment with show, dismiss and cancel listeners that can be set from outside. The
 * dismiss and cancel listeners are stored and called from the fragment's own callbacks after
 * super. The show listener is pushed onto the Dialog both when it is set and in setupDialog, so
 * setting it before or after the dialog exists both work.
 */
package com.google.android.gms.charger.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    /**
     * The listener is kept here so setupDialog can attach it to a dialog that is created later.
     */
    private DialogInterface.OnShowListener mOnShowListener;

    private DialogInterface.OnDismissListener mOnDismissListener;

    private DialogInterface.OnCancelListener mOnCancelListener;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (getDialog() != null) {
            // This covers a listener set before the dialog existed, as Dialogs.show does before
            // calling show.
            getDialog().setOnShowListener(mOnShowListener);
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
        if (getDialog() != null) {
            getDialog().setOnShowListener(mOnShowListener);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

}
