/*
 * Builds the charger and locker settings and tool dialogs, and shows dialog fragments so that only
 * one fragment with a given tag exists at a time. show picks the window fragment manager or the
 * ordinary one, depending on whether the host fragment is in a window. It can call
 * bindOppositeVisibilityView so that a root view disappears while the dialog is up. The three
 * create methods each build a Dialog with no title, centred and full width, that closes on an
 * outside touch, and bind its controls to ChargerSdk flags or system settings. The callers must
 * show the Dialog they are given.
 */
package com.google.android.gms.charger.ui.dialog;

import com.applock.lockitpro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.ui.fragment.BaseDialogFragment;
import com.google.android.gms.charger.util.window.WindowDialogFragment;
import com.google.android.gms.charger.util.window.WindowFragment;
import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.bind.DeviceStateUtil;
import com.google.android.mygms.common.bind.ViewUtils;
import com.google.android.mygms.common.subject.Binder;
import com.google.android.mygms.common.subject.SettingsSubject;

/**
 * Holds only static helpers and keeps no state, so calls from different hosts do not affect each
 * other.
 */
public class Dialogs {

    /**
     * dialogClass is used for an ordinary host and windowDialogClass for a host inside a window.
     * Both classes need a public no-argument constructor. Any failure in instantiating or showing
     * the dialog is swallowed, so no dialog appears.
     */
    public static void show(Fragment fragment, Class<? extends BaseDialogFragment> dialogClass, Class<? extends WindowDialogFragment> windowDialogClass, String tag, View root) {
        // Only a WindowFragment that is currently in a window takes this branch. Any other
        // fragment, including a WindowFragment outside a window, uses getFragmentManager and
        // dialogClass.
        if (fragment instanceof WindowFragment && ((WindowFragment) fragment).inWindow()) {
            WindowFragment windowFragment = (WindowFragment) fragment;
            // A fragment already registered under the tag means this dialog is showing or about to
            // show, so returning keeps a second copy from stacking on top of it.
            if (windowFragment.getWindowFragmentManager().findFragmentByTag(tag) != null) {
                return;
            }
            try {
                WindowDialogFragment dialogFragment = windowDialogClass.newInstance();
                // The listeners are attached before show, so the first onShow already hides root.
                if (root != null) bindOppositeVisibilityView(dialogFragment, root);
                dialogFragment.show(windowFragment.getWindowFragmentManager(), tag);
            } catch (Exception e) {
            }
        } else {
            // This is the same duplicate-tag guard, checked against the ordinary fragment manager.
            if (fragment.getFragmentManager().findFragmentByTag(tag) != null) {
                return;
            }
            try {
                BaseDialogFragment dialogFragment = dialogClass.newInstance();
                if (root != null) bindOppositeVisibilityView(dialogFragment, root);
                dialogFragment.show(fragment.getFragmentManager(), tag);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only BaseDialogFragment and WindowDialogFragment get listeners; any other Fragment passes
     * through unchanged. Root becomes INVISIBLE on show and VISIBLE again on dismiss or cancel.
     * INVISIBLE keeps the view's layout space, so the host's layout does not shift. Setting
     * VISIBLE from both dismiss and cancel is harmless if both fire.
     */
    public static void bindOppositeVisibilityView(Fragment dialogFragment, View root) {
        if (dialogFragment instanceof BaseDialogFragment) {
            ((BaseDialogFragment) dialogFragment).setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // This runs each time the dialog is shown, so root is hidden again after a
                    // recreated dialog reappears.
                    root.setVisibility(View.INVISIBLE);
                }
            });
            ((BaseDialogFragment) dialogFragment).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    root.setVisibility(View.VISIBLE);
                }
            });
            ((BaseDialogFragment) dialogFragment).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    root.setVisibility(View.VISIBLE);
                }
            });
        }
        // The window variant gets the same hide-and-restore listeners through its own setters.
        if (dialogFragment instanceof WindowDialogFragment) {
            ((WindowDialogFragment) dialogFragment).setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    root.setVisibility(View.INVISIBLE);
                }
            });
            ((WindowDialogFragment) dialogFragment).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    root.setVisibility(View.VISIBLE);
                }
            });
            ((WindowDialogFragment) dialogFragment).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    root.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * A null config, or resource ids of zero or below, leaves the layout's default name and
     * description. Each toggle of the checkbox writes the charger flag at once, with no confirm
     * step.
     */
    public static Dialog createChargerSettingDialog(final Context ctx, Config config) {
        // The theme is applied at construction, and requestWindowFeature must come before
        // setContentView, or the platform throws.
        final Dialog dialog = new Dialog(ctx, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Contentview
        dialog.setContentView(R.layout.chargersdk_fragment_settings);

        // Setup dialog layout
        dialog.setCanceledOnTouchOutside(true);
        // Centre gravity with MATCH_PARENT width stretches the dialog across the screen while
        // keeping it vertically centred. The attributes are written back through setAttributes so
        // the window applies them.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);

        // Bind
        final CheckBox cbx = dialog.findViewById(R.id.chargersdk_cbx_charging);
        // The initial state is set before the listener is attached, so this setChecked does not
        // call setChargerEnabled.
        cbx.setChecked(ChargerSdk.isChargerEnabled());
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ChargerSdk.setChargerEnabled(isChecked);
            }
        });
        // Only a positive id counts as set. The try block swallows failures such as a missing view
        // id or an unknown string resource, leaving the default text in place.
        if (config != null && config.getChargerNameResId() > 0) {
            try {
                TextView nameText = dialog.findViewById(R.id.chargersdk_name);
                nameText.setText(config.getChargerNameResId());
            } catch (Exception e) {
            }
        }
        if (config != null && config.getChargerDescResId() > 0) {
            try {
                TextView descText = dialog.findViewById(R.id.chargersdk_desc);
                descText.setText(config.getChargerDescResId());
            } catch (Exception e) {
            }
        }
        return dialog;
    }

    /**
     * Uses the same layout and checkbox as the charger dialog, but with a theme that has dimming
     * disabled. The checkbox is bound to the locker flag, and no config text is applied.
     */
    public static Dialog createLockerSettingDialog(final Context ctx) {
        final Dialog dialog = new Dialog(ctx, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar_DimDisable);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Contentview
        dialog.setContentView(R.layout.chargersdk_fragment_settings);

        // Setup dialog layout
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);

        // Bind
        final CheckBox cbx = dialog.findViewById(R.id.chargersdk_cbx_charging);
        // As in the charger dialog, the checked state is set before the listener exists, so
        // opening the dialog does not write the flag.
        cbx.setChecked(ChargerSdk.isLockerEnabled());
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ChargerSdk.setLockerEnabled(isChecked);
            }
        });
        return dialog;
    }

    /**
     * Each icon toggles a system setting, and Binder.bind keeps its image in step with that
     * setting. onJumpOut may be null.
     */
    public static Dialog createLockerToolDialog(Context context, final Runnable onJumpOut) {
        final Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar_DimDisable);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Contentview
        dialog.setContentView(R.layout.chargersdk_fragment_locker_tool);

        // Setup dialog layout
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);

        // Bind
        final Context ctx = dialog.getContext().getApplicationContext();
        // The chargersdk_ic_calculator icon locks the screen through DeviceStateUtil and then runs
        // onJumpOut if one was given.
        ImageView calculator = dialog.findViewById(R.id.chargersdk_ic_calculator);
        calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceStateUtil.lockScreen(ctx);
                if (onJumpOut != null) {
                    onJumpOut.run();
                }
            }
        });


        ImageView wifi = dialog.findViewById(R.id.chargersdk_ic_wifi);
        Binder.bind(wifi, CommonSdk.getWifiSubject(context),
                new ViewUtils.WifiImageBinder<>(R.drawable.chargersdk_tool_wifi_on, R.drawable.chargersdk_tool_wifi_off));
        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reads the current Wi-Fi state and writes its negation. The icon is not
                // touched here; its image changes only through the binding.
                SettingsSubject.setWifiEnabled(ctx, !SettingsSubject.isWifiEnabled(ctx));
            }
        });

        ImageView bluetooth = dialog.findViewById(R.id.chargersdk_ic_bluetooth);
        Binder.bind(bluetooth, CommonSdk.getSettingsSubject(context),
                new ViewUtils.BluetoothImageBinder<>(context, R.drawable.chargersdk_tool_bluetooth_on, R.drawable.chargersdk_tool_bluetooth_off));
        bluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bluetooth, ringtone and vibrate all toggle the same way: read the current state,
                // then write the opposite.
                SettingsSubject.setBluetoothOn(ctx, !SettingsSubject.isBluetoothOn(ctx));
            }
        });

        ImageView screenOffTimeout = dialog.findViewById(R.id.chargersdk_ic_screen_off_timeout);
        Binder.bind(screenOffTimeout, CommonSdk.getSettingsSubject(context),
                new ViewUtils.ScreenOffTimeoutImageBinder<>(context));
        screenOffTimeout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next index comes from mapTimeoutIndex applied to the current one.
                // SettingsSubject alone decides the order in which the timeouts cycle.
                int nowTimeoutIndex = SettingsSubject.getScreenOffTimeoutIndex(ctx);
                int newTimeoutIndex = SettingsSubject.mapTimeoutIndex(ctx, nowTimeoutIndex);
                SettingsSubject.setScreenOffTimeoutIndex(ctx, newTimeoutIndex);
            }
        });

        ImageView ringtone = dialog.findViewById(R.id.chargersdk_ic_ringtone);
        Binder.bind(ringtone, CommonSdk.getSettingsSubject(context),
                new ViewUtils.RingtoneImageBinder<>(context, R.drawable.chargersdk_tool_ringtone_on, R.drawable.chargersdk_tool_ringtone_off));
        ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsSubject.setRingtoneOn(ctx, !SettingsSubject.isRingtoneOn(ctx));
            }
        });

        ImageView vibrate = dialog.findViewById(R.id.chargersdk_ic_vibrate);
        Binder.bind(vibrate, CommonSdk.getSettingsSubject(context),
                new ViewUtils.VibrateImageBinder<>(context, R.drawable.chargersdk_tool_vibrate_on, R.drawable.chargersdk_tool_vibrate_off));
        vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsSubject.setVibrateOn(ctx, !SettingsSubject.isVibrateOn(ctx));
            }
        });
        // The dialog is returned without being shown; the caller, such as a fragment's
        // onCreateDialog, shows it.
        return dialog;
    }

}
