/*
 * Gson maps each "native" entry here: a "pid" string and its "fbids" list.
 */
package orca.ads.demo.myadlibrary.internal.ad.bean.nativeresponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlacementInfo {

    @SerializedName("pid")
    public String placementId;

    @SerializedName("fbids")
    public ArrayList<String> facebookIds;
}
