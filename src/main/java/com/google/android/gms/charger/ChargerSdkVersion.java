/*
 * Holds build constants; BUILD_VERSION evaluates to "1.0.2".
 */
package com.google.android.gms.charger;

public class ChargerSdkVersion {
    public static final String BUILD = "2";
    public static final String BUILD_VERSION = "1.0." + BUILD;
}
