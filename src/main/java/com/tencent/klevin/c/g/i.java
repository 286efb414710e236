package com.tencent.klevin.c.g;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Reads the connection's details; each is an empty string where the system gives none.
 */
public final class i {

    /**
     * The connected Wi-Fi's SSID, without the quotes the system puts around it.
     */
    public static String f(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    /**
     * The mobile network operator's name.
     */
    public static String b(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        return telephonyManager == null ? "" : orEmpty(telephonyManager.getNetworkOperatorName());
    }

    /**
     * The network operator code, MCC and MNC.
     */
    public static String c(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        return telephonyManager == null ? "" : orEmpty(telephonyManager.getNetworkOperator());
    }

    /**
     * The network's ISO country code.
     */
    public static String d(Context context) {
        TelephonyManager telephonyManager = telephony(context);
        return telephonyManager == null ? "" : orEmpty(telephonyManager.getNetworkCountryIso());
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
