/*
 * The locker screen. start and relaunch both go through launch, which always writes
 * EXTRA_RELAUNCH; only start records a show with LockerLogic. onLaunch reads that flag on creation
 * and on every new intent to report either a launch or a relaunch. onCreate also sets the title
 * and icon, preferring ChargerSdk ids, and binds the clock and the torch button image to their
 * subjects. The unlock button and the tool dialog's callback finish the screen, and onDestroy
 * cancels the bindings and closes the torch.
 */
package com.google.android.gms.charger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applock.lockitpro.R;
import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.mgr.LockerLogic;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.ui.dialog.Dialogs;
import com.google.android.gms.charger.ui.fragment.NotificationPanelFragment;
import com.google.android.gms.charger.ui.view.TorchSurfaceView;
import com.google.android.gms.charger.util.UIUtil;
import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.subject.Binder;
import com.google.android.mygms.common.subject.Subject;
import com.google.android.mygms.common.subject.TimeSubject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen-off locker: clock, torch, tool panel, setting dialog, unlock and the slot's ad.
 * Every start counts one show for LockerLogic's daily limit and minimum interval.
 */
public class LockerActivity extends BaseActivity {

    /**
     * Boolean extra telling onLaunch whether the intent came from relaunch.
     */
    static final String EXTRA_RELAUNCH = "relaunch";

    /**
     * Cleared in onDestroy only if it still points to this screen, so a newer instance stays
     * registered.
     */
    static LockerActivity sInstance;

    final List<Subject.Subscription> mSubscriptions = new ArrayList<>();
    String mChance;
    ConfigInfo mConfigInfo;
    /**
     * Kept for the torch button's toggle and for closing the torch in onDestroy.
     */
    TorchSurfaceView mTorch;

    public static LockerActivity instance() {
        return sInstance;
    }

    public static void start(Context context, String chance, String slotId, Config config, ConfigInfo configInfo) {
        launch(context, chance, slotId, config, configInfo, false);
        // Counted right after startActivity returns, because the start itself is asynchronous;
        // relaunch records no show.
        LockerLogic.onLockerShown(context);
    }

    public static void relaunch(Context context, String chance, String slotId, Config config, ConfigInfo configInfo) {
        launch(context, chance, slotId, config, configInfo, true);
    }

    static void launch(Context context, String chance, String slotId, Config config, ConfigInfo configInfo, boolean relaunch) {
        Intent intent = new Intent(context, LockerActivity.class);
        // Required when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Always written, so onLaunch reads false after start and true after relaunch.
        intent.putExtra(EXTRA_RELAUNCH, relaunch);
        context.startActivity(ConfigUtil.addParam(intent, chance, slotId, config, configInfo, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        setContentView(R.layout.chargersdk_activity_locker);
        Bundle args = getIntent().getExtras();
        mChance = ConfigUtil.getChance(args);
        mConfigInfo = ConfigUtil.getConfigInfo(args);
        // On recreation the fragment manager restores the panel, so it is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chargersdk_layout_panel, NotificationPanelFragment.newInstance(args), "panel")
                    .commitNow();
        }

        TextView title = findViewById(R.id.chargersdk_title);
        title.setVisibility(ConfigUtil.Locker.isShowTitle(mConfigInfo) ? View.VISIBLE : View.GONE);
        // A non-zero ChargerSdk locker title id takes priority over the server title; with
        // neither, the layout's text stays.
        if (ChargerSdk.getLockerTitleResId() != 0) {
            title.setText(ChargerSdk.getLockerTitleResId());
        } else if (ConfigUtil.Locker.getTitle(mConfigInfo) != null) {
            title.setText(ConfigUtil.Locker.getTitle(mConfigInfo));
        }
        ImageView icon = findViewById(R.id.chargersdk_icon);
        // The icon shows only when the server allows it and the app supplies a non-zero locker
        // icon id.
        icon.setVisibility(ConfigUtil.Locker.isShowIcon(mConfigInfo) && ChargerSdk.getLockerIconResId() != 0 ? View.VISIBLE : View.GONE);
        if (ChargerSdk.getLockerIconResId() != 0) {
            icon.setImageResource(ChargerSdk.getLockerIconResId());
        }

        mSubscriptions.add(Binder.bind((TextView) findViewById(R.id.chargersdk_time), CommonSdk.getTimeSubject(this),
                new TimeSubject.TimeBinder<TextView>(DateFormat.getTimeInstance(DateFormat.SHORT))));

        mTorch = findViewById(R.id.chargersdk_torch);
        ImageView torchButton = findViewById(R.id.chargersdk_btn_torch);
        // The button image follows the torch's own subject, so it changes when the torch state
        // changes, not when the click happens.
        mSubscriptions.add(Binder.bind(torchButton, mTorch.subject(),
                new UIUtil.TorchSurfaceViewOpenImageViewViewBinder<ImageView>(R.drawable.chargersdk_torch_on, R.drawable.chargersdk_torch_off)));
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTorch.toggle();
            }
        });
        findViewById(R.id.chargersdk_btn_tool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onLockerBtnToolClicked(mChance, hasAd(), mConfigInfo);
                // Dialogs receives a callback that closes this locker screen.
                Dialogs.createLockerToolDialog(LockerActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        dismiss(LockerActivity.this);
                    }
                }).show();
            }
        });
        findViewById(R.id.chargersdk_btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onLockerBtnSettingClicked(mChance, hasAd(), mConfigInfo);
                Dialogs.createLockerSettingDialog(LockerActivity.this).show();
            }
        });
        findViewById(R.id.chargersdk_btn_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onLockerUserClosed(mChance, hasAd(), mConfigInfo);
                // Reported as a close by the user before the screen finishes.
                dismiss(LockerActivity.this);
            }
        });
        // Runs after every view is set up, so launch analytics see the finished screen.
        onLaunch(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent is not replaced here, so mChance and mConfigInfo keep their values from the
        // first launch, while the relaunch flag comes from the new intent.
        onLaunch(intent);
    }

    void onLaunch(Intent intent) {
        // An intent without the extra counts as a plain launch.
        if (intent.getBooleanExtra(EXTRA_RELAUNCH, false)) {
            Analytics.onLockerRelaunch(mChance, hasAd(), mConfigInfo);
        } else {
            Analytics.onLockerLaunch(mChance, hasAd(), mAds.size(), mConfigInfo);
        }
    }

    @Override
    protected void onDestroy() {
        for (Subject.Subscription subscription : mSubscriptions) {
            if (subscription != null) {
                subscription.cancel();
            }
        }
        // Closed after its subscription is cancelled, so the button binding stops before the torch
        // shuts down.
        mTorch.close();
        if (sInstance == this) {
            sInstance = null;
        }
        // super runs last, so BaseActivity releases the ads after the torch is closed.
        super.onDestroy();
    }
}
