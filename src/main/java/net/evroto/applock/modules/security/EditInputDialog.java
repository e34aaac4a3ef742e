/*
 * An AlertDialog that shows a question label above a text field, inflated from dialog_edit_input.
 * After the dialog is shown, it focuses the field and opens the soft keyboard. inputField and
 * questionView are public and are assigned only in onCreate, so callers can use them only once
 * show() has created the views.
 */
package net.evroto.applock.modules.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.applock.lockitpro.R;

public class EditInputDialog extends AlertDialog {
    private View contentView;
    private Activity mActivity;
    public EditText inputField;
    public TextView questionView;

    public EditInputDialog(Activity activity) {
        super(activity, R.style.PasswordConfirmDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_input, null, false);
        inputField = contentView.findViewById(R.id.etQuestionInput);
        questionView = contentView.findViewById(R.id.tvConfirmQuestion);
        // Full width, with height wrapping the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested half a second after showing, through the field's own message queue.
        // inputField is non-null here because super.show() has already run onCreate.
        inputField.postDelayed(new Runnable() {
            @Override
            public void run() {
                focusInput(inputField);
            }
        }, 500);
    }

    /**
     * Makes the field focusable in both touch and non-touch modes before requesting focus, then
     * asks the input method manager to show the keyboard for it with no flags.
     */
    void focusInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }
}
