// Stand-in for the DU ad platform's ad-list filter: drops records without a package and repeats.
package com.duapps.ad.base;

import android.content.Context;
import android.text.TextUtils;

import com.duapps.ad.entity.ClickRecordFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdListFilter {
    public static List<ClickRecordFactory> filter(Context context, List<ClickRecordFactory> ads) {
        List<ClickRecordFactory> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ClickRecordFactory ad : ads) {
            if (!TextUtils.isEmpty(ad.pkg) && seen.add(ad.pkg)) {
                result.add(ad);
            }
        }
        return result;
    }
}
