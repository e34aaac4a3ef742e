package orca.ads.demo.myadlibrary.internal.ad.bean.nativeresponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * JSON格式数据解析器
 */
public class NativeAdsResponse {

    /**
     * 对应 JSONObject 对象的名字
     */
    @SerializedName("native")
    public ArrayList<PlacementInfo> nativeAds;

}
