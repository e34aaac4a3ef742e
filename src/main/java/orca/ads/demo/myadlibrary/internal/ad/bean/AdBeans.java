/*
 * Top-level ad configuration that Gson decodes from one JSON object: AdNode slot settings, per-SDK
 * switches and lifetimes, and interstitial settings whose flow holds AdItem entries.
 */
package orca.ads.demo.myadlibrary.internal.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdBeans {
    @SerializedName("refresh_frequence")
    public float refreshFrequency;
    /**
     * Read as a float, so an integer id such as 12 arrives as 12.0f and ids above 2^24 may lose
     * precision.
     */
    @SerializedName("segment_id")
    public float segmentId;
    @SerializedName("ADSlot_Config")
    public List<AdNode> adSlotConfig;
    @SerializedName("SDK_Config")
    public SdkConfig sdkConfig;
    @SerializedName("InterAd_Config")
    public InterAdConfig interAdConfig;
    //插屏配置
    public class InterAdConfig {
        @SerializedName("enable")
        public boolean enable;
        @SerializedName("max_show_time")
        public int maxShowTime;
        @SerializedName("interval_time")
        public int intervalTime;
        /**
         * Outer JSON array of inner arrays; each inner array is decoded into a list of AdItem
         * objects, keeping JSON order.
         */
        @SerializedName("inter_flow")
        public ArrayList<ArrayList<AdBeans.AdItem>> flow;
        @SerializedName("whitelist")
        public ArrayList<String> whitelist;

    }
    //SDK配置
    public class SdkConfig {
        @SerializedName("facebook_status")
        public boolean facebookStatus;
        @SerializedName("admob_status")
        public boolean admobStatus;
        @SerializedName("applovin_status")
        public boolean applovinStatus;
        @SerializedName("loopme_status")
        public boolean loopmeStatus;
        @SerializedName("facebook_lifetime")
        public long facebookLifetime;
        @SerializedName("admob_lifetime")
        public long admobLifetime;
        @SerializedName("mopub_status")
        public boolean mopubStatus;
        @SerializedName("baidu_lifetime")
        public long baiduLifetime;
        @SerializedName("mopub_lifetime")
        public long mopubLifetime;
    }
    //各平台对应的插屏广告位
    public class AdItem {
        @SerializedName("inter_platform")
        public String platform;
        @SerializedName("inter_slotId")
        public String slotId;
        @SerializedName("inter_slotName")
        public String slotName;
        /**
         * Key is spelled inter_wight, so the JSON must use that exact spelling for weight to be
         * filled; otherwise it stays 0.
         */
        @SerializedName("inter_wight")
        public int weight;
    }
}
