// Stand-in for the DU ad platform's ad-list filter: drops records without a package and repeats.
package com.duapps.ad.base;

import android.content.Context;
import android.text.TextUtils;

import com.duapps.ad.entity.AdData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdListFilter {
    public static List<AdData> filter(Context context, List<AdData> ads) {
        List<AdData> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (AdData ad : ads) {
            if (!TextUtils.isEmpty(ad.pkg) && seen.add(ad.pkg)) {
                result.add(ad);
            }
        }
        return result;
    }
}
