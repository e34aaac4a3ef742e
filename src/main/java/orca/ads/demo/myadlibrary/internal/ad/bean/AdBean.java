/*
 * Holds one ad entry filled by Gson from a JSON object, each field read from the key in its
 * SerializedName annotation.
 */
package orca.ads.demo.myadlibrary.internal.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdBean
{
    @SerializedName("platform")
    public String platform;
    @SerializedName("key")
    public String key;

    @SerializedName("type")
    public String type;

    /**
     * A missing key leaves primitives at their defaults, so weight reads 0 and noCache false.
     */
    @SerializedName("weight")
    public int weight;
    @SerializedName("is_no_cache")
    public boolean noCache;
    @SerializedName("admob_type")
    public int admobType;
    @SerializedName("ad_clcik_enable")
    public int adClickEnable;

    @SerializedName("native_style")
    public int nativeStyle;

    @SerializedName("baidu_fbids")
    public ArrayList<String> baiduFbids;

}
