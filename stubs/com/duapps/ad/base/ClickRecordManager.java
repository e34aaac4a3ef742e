// Stand-in for the DU ad platform's click-record store (kept in memory).
package com.duapps.ad.base;

import android.content.Context;

import com.duapps.ad.entity.AdData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClickRecordManager {
    private static ClickRecordManager instance;
    private final Map<Long, AdData> records = new LinkedHashMap<>();

    public static synchronized ClickRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new ClickRecordManager();
        }
        return instance;
    }

    public synchronized void addRecords(List<AdData> list) {
        for (AdData record : list) {
            records.put(record.id, record);
        }
    }
}
