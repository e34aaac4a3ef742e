/*
 * Copies a string map into a Bundle of string values and logs it as a Firebase Analytics event; a
 * null map sends the event with an empty Bundle.
 */
package net.evroto.applock.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker {

    public static void logEvent(Context context,String eventName,Map<String,String> map){
        Bundle params = new Bundle();
        if(map!=null){
            for(String key : map.keySet()){
                params.putString(key,map.get(key));
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }
}
