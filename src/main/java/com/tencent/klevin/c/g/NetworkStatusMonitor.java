/*
 * Tracks the device's connectivity type and tells registered listeners when it changes. The
 * constructor reads the starting type with a() and registers a receiver for connectivity
 * broadcasts. Each broadcast reads the type again; only when it differs from the stored one are
 * all listeners called, and the new type is stored after that. b() builds a text summary from the
 * stored type and values taken from i.
 */
package com.tencent.klevin.c.g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusMonitor implements g {
    private final Context context;
    /**
     * Both registration and notification lock this list, so a listener cannot be added while the
     * list is being walked.
     */
    private final List<g.a> listeners = new ArrayList<>();
    private ConnectivityManager connectivityManager;
    /**
     * Holds the last type reported. It starts as the value of a() at construction and is changed
     * only in handleConnectivityChange, after the listeners have run.
     */
    private h currentType;

    private class ConnectivityReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            handleConnectivityChange(intent);
        }
    }

    public NetworkStatusMonitor(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Must come after connectivityManager is assigned, because a() returns UNKNOWN while the
        // manager is null.
        this.currentType = a();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each monitor registers its own receiver instance on the given context for
        // CONNECTIVITY_ACTION broadcasts.
        this.context.registerReceiver(new ConnectivityReceiver(), intentFilter);
    }

    /**
     * Returns UNKNOWN when there is no ConnectivityManager or when the query throws. Otherwise it
     * returns NO_NETWORK, WIFI or MOBILE.
     */
    public h a() {
        if (this.connectivityManager == null) {
            return h.UNKNOWN;
        }
        try {
            NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
            // Any connected type other than Wi-Fi is reported as MOBILE, and a missing or
            // disconnected network as NO_NETWORK.
            return (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) ? h.NO_NETWORK : activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ? h.WIFI : h.MOBILE;
        } catch (Exception e) {
            e.printStackTrace();
            return h.UNKNOWN;
        }
    }

    /**
     * Duplicates are dropped by the contains check, which uses equals, so adding the same listener
     * twice registers it once.
     */
    public void a(g.a listener) {
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    /**
     * Joins four parts with "_" and ends with "#": the stored type, a detail part, i.c and i.d.
     * The detail part is i.f when the type is WIFI and i.b for every other type. For a WIFI state
     * the result has the shape "WIFI_<f>_<c>_<d>#".
     */
    public String b() {
        String detail;
        if (this.currentType == h.WIFI) {
            detail = i.f(this.context);
        } else {
            detail = i.b(this.context);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.currentType);
        sb.append("_");
        sb.append(detail);
        sb.append("_");
        sb.append(i.c(this.context));
        sb.append("_");
        sb.append(i.d(this.context));
        sb.append("#");
        return sb.toString();
    }

    private void handleConnectivityChange(Intent intent) {
        if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            h newType = a();
            // Listeners are called before currentType is updated, so a listener that calls b()
            // during the callback still sees the old type.
            if (newType != this.currentType) {
                synchronized (this.listeners) {
                    for (g.a listener : this.listeners) {
                        listener.a(newType);
                    }
                }
                this.currentType = newType;
            }
        }
    }
}
