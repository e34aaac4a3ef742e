/*
 * Settings for a single ad slot, decoded by Gson from one element of the ADSlot_Config array that
 * AdBeans reads into its adSlotConfig list; the nested flow holds the AdBean entries for that
 * slot.
 */
package orca.ads.demo.myadlibrary.internal.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AdNode implements Serializable {

    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /**
     * JSON key is camel-case isNotCache, unlike the snake-case keys around it, and must match
     * exactly.
     */
    @SerializedName("isNotCache")
    public boolean notCache;
    @SerializedName("transparent")
    public boolean transparent;
    @SerializedName("slot_name")
    public String slotName;
    @SerializedName("slot_id")
    public String slotId;
    @SerializedName("daily_times")
    public float dailyTimes;
    @SerializedName("frequency")
    public float frequency;
    @SerializedName("is_outside_ad")
    public boolean outsideAd;
    @SerializedName("request_chance")
    public int requestChance;
    @SerializedName("show_chance")
    public int showChance;
    @SerializedName("cache_size")
    public int cacheSize;
    @SerializedName("show_priority")
    public int showPriority;
    @SerializedName("is_auload")
    public boolean autoLoad;
    /**
     * Boxed Boolean, so an absent open_status stays null rather than false; unboxing it without a
     * null check throws NullPointerException.
     */
    @SerializedName("open_status")
    public Boolean openStatus;
    @SerializedName("show_ad_time")
    public int showAdTime;

    @SerializedName("ctaBackground")
    public int ctaBackground;
    @SerializedName("mButtonColor")
    public int buttonColor;
    @SerializedName("mSubTitleColor")
    public int subTitleColor;
    @SerializedName("mTilteColor")
    public int titleColor;
    @SerializedName("calltoaction_move_view_status")
    public int calltoactionMoveViewStatus;

    @SerializedName("burst_protect_time")
    public int burstProtectTime;
    @SerializedName("burst_load_num")
    public int burstLoadNum;

    @SerializedName("flow_daily_times")
    public float flowDailyTimes;

    /**
     * Outer array of inner arrays, each inner array decoded into a list of AdBean objects in JSON
     * order.
     */
    @SerializedName("flow")
    public ArrayList<ArrayList<AdBean>> flow;
}
