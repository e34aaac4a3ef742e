package orca.ads.demo.myadlibrary.internal.ad.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import orca.ads.demo.myadlibrary.internal.storage.Prefs;

/**
 * Shows of one slot, kept in the library's prefs: at least {@code hours} between two shows and at
 * most {@code dailyTimes} shows in 24 hours.
 */
public class AdLimitAdInfo {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private Context context;
    private float hours;
    private float dailyTimes;
    private String key;

    /**
     * Must run before isWithinLimit or apply, which both read the context and key set here.
     */
    public void setLimitParams(Context context, float hours, float dailyTimes, String slotId) {
        this.context = context;
        this.hours = hours;
        this.dailyTimes = dailyTimes;
        this.key = "ad_limit_" + slotId;
    }

    /**
     * Both the gap and the daily count are checked against shows of the last 24 hours only.
     */
    public boolean isWithinLimit() {
        List<Long> shows = loadShows();
        // Hours may be fractional, e.g. 0.5 gives a gap of 1,800,000 ms. With 0 hours the gap
        // check passes for any show not stamped in the future.
        if (!shows.isEmpty() && System.currentTimeMillis() - shows.get(shows.size() - 1) < hours * 60 * 60 * 1000) {
            return false;
        }
        // dailyTimes 3 allows a show while fewer than 3 are stored, so the third show is the last
        // one in a day.
        return dailyTimes <= 0 || shows.size() < dailyTimes;
    }

    /**
     * Records one show now.
     */
    public void apply() {
        // Loading first drops entries older than 24 hours, so each write also prunes the stored
        // list.
        List<Long> shows = loadShows();
        shows.add(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        for (Long time : shows) {
            sb.append(sb.length() == 0 ? "" : ",").append(time);
        }
        Prefs.putString(context, key, sb.toString());
    }

    /**
     * Show times of the last 24 hours, oldest first.
     */
    private List<Long> loadShows() {
        List<Long> shows = new ArrayList<>();
        long now = System.currentTimeMillis();
        // A stored entry that is not a number makes parseLong throw NumberFormatException.
        for (String time : Prefs.getString(context, key, "").split(",")) {
            if (!time.isEmpty() && now - Long.parseLong(time) < DAY_MILLIS) {
                shows.add(Long.parseLong(time));
            }
        }
        return shows;
    }
}
