/*
 * The charging screen that ChargerLogic opens through start. onCreate reads the chance and
 * ConfigInfo from the extras written by ConfigUtil.addParam and adds the blank and panel fragments
 * on a fresh start only. It then sets the title and icon, preferring ChargerSdk resource ids to
 * server values, and binds four views to the SDK's battery, temperature and memory subjects.
 * onDestroy cancels those subscriptions before BaseActivity releases the ads. sInstance exposes
 * the live screen, so ChargerLogic can close it when power is disconnected.
 */
package com.google.android.gms.charger.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applock.lockitpro.R;
import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.ui.dialog.Dialogs;
import com.google.android.gms.charger.ui.fragment.ChargerBlankFragment;
import com.google.android.gms.charger.ui.fragment.ChargerSettingDialogFragment;
import com.google.android.gms.charger.ui.fragment.ChargerSettingWindowDialogFragment;
import com.google.android.gms.charger.ui.fragment.NotificationPanelFragment;
import com.google.android.gms.charger.ui.view.CircleProgressBar;
import com.google.android.gms.charger.util.UIUtil;
import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.subject.BatterySubject;
import com.google.android.mygms.common.subject.Binder;
import com.google.android.mygms.common.subject.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * The charging screen: battery level, battery and CPU temperature and memory rings, the setting
 * dialog and the slot's ad.
 */
public class ChargerActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points to this screen, so a
     * newer screen created before an older one is destroyed stays registered.
     */
    static ChargerActivity sInstance;

    /**
     * Kept so that every binding can be cancelled in onDestroy; without this, subjects would keep
     * updating views of a closed screen.
     */
    final List<Subject.Subscription> mSubscriptions = new ArrayList<>();
    String mChance;
    ConfigInfo mConfigInfo;

    public static ChargerActivity instance() {
        return sInstance;
    }

    public static void start(Context context, String chance, String slotId, Config config, ConfigInfo configInfo) {
        Intent intent = new Intent(context, ChargerActivity.class);
        // Needed because ChargerLogic starts the screen from an application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(ConfigUtil.addParam(intent, chance, slotId, config, configInfo, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        setContentView(R.layout.chargersdk_activity_charger);
        Bundle args = getIntent().getExtras();
        mChance = ConfigUtil.getChance(args);
        mConfigInfo = ConfigUtil.getConfigInfo(args);
        // After recreation the fragment manager restores the fragments, so adding them again would
        // duplicate them; commitNow makes the 'blank' fragment available by tag at once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chargersdk_layout_background, ChargerBlankFragment.newInstance(args), "blank")
                    .add(R.id.chargersdk_layout_panel, NotificationPanelFragment.newInstance(args), "panel")
                    .commitNow();
        }

        TextView title = findViewById(R.id.chargersdk_title);
        title.setVisibility(ConfigUtil.Charger.isShowTitle(mConfigInfo) ? View.VISIBLE : View.GONE);
        // A non-zero ChargerSdk title id takes priority over the server title; with neither, the
        // layout's own text stays.
        if (ChargerSdk.getTitleResId() != 0) {
            title.setText(ChargerSdk.getTitleResId());
        } else if (ConfigUtil.Charger.getTitle(mConfigInfo) != null) {
            title.setText(ConfigUtil.Charger.getTitle(mConfigInfo));
        }
        ImageView icon = findViewById(R.id.chargersdk_icon);
        // The icon shows only when the server allows it and the app supplies a non-zero icon id.
        icon.setVisibility(ConfigUtil.Charger.isShowIcon(mConfigInfo) && ChargerSdk.getIconResId() != 0 ? View.VISIBLE : View.GONE);
        if (ChargerSdk.getIconResId() != 0) {
            icon.setImageResource(ChargerSdk.getIconResId());
        }

        mSubscriptions.add(Binder.bind((TextView) findViewById(R.id.chargersdk_battery_level), CommonSdk.getBatterySubject(this),
                new Binder.BindAction<TextView, BatterySubject.BatteryInfo>() {
                    @Override
                    public void bind(TextView view, BatterySubject.BatteryInfo data) {
                        // For example, a level of 87 is shown as '87%'.
                        view.setText(data.level + "%");
                    }
                }));
        mSubscriptions.add(Binder.bind((CircleProgressBar) findViewById(R.id.chargersdk_progress_battery_temperature), CommonSdk.getBatterySubject(this),
                new UIUtil.BatteryTemperatureCircleProgressBarViewBinder(60, Color.RED, Color.GREEN)));
        mSubscriptions.add(Binder.bind((CircleProgressBar) findViewById(R.id.chargersdk_progress_cpu_temperature), CommonSdk.getTemperatureSubject(this),
                new UIUtil.CpuTemperatureCircleProgressBarViewBinder(60, Color.RED, Color.GREEN)));
        mSubscriptions.add(Binder.bind((CircleProgressBar) findViewById(R.id.chargersdk_progress_memory), CommonSdk.getMemorySubject(this),
                new UIUtil.MemoryPercentageCircleProgressBarViewBinder(80, Color.RED, Color.GREEN)));

        final View root = findViewById(R.id.chargersdk_layout_content);
        findViewById(R.id.chargersdk_btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onChargerBtnSettingClicked(mChance, hasAd(), mConfigInfo);
                // The 'blank' fragment is looked up by the tag it was given at creation.
                Dialogs.show(getSupportFragmentManager().findFragmentByTag("blank"), ChargerSettingDialogFragment.class,
                        ChargerSettingWindowDialogFragment.class, "charger_setting", root);
            }
        });
        Analytics.onChargerLaunch(mChance, hasAd(), mAds.size(), mConfigInfo);
    }

    @Override
    protected void onDestroy() {
        for (Subject.Subscription subscription : mSubscriptions) {
            // Null entries are skipped because each result of Binder.bind is added without a
            // check.
            if (subscription != null) {
                subscription.cancel();
            }
        }
        // Only clears the pointer if no newer screen has replaced it.
        if (sInstance == this) {
            sInstance = null;
        }
        // super runs last, so the ads are released only after the subscriptions are cancelled.
        super.onDestroy();
    }
}
