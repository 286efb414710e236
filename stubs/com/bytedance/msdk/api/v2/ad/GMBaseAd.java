/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): what its ads share. A load needs no server: an empty ad-unit id, or a
 * device with no network, fails; else the ad is ready. Callbacks come on the main looper, and a
 * ready ad shows once.
 */
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public abstract class GMBaseAd {

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Context context;
    private final String adUnitId;
    private boolean ready;
    private String loadInfo = "not loaded";

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    protected void load(Runnable onLoad, Consumer<AdError> onFail) {
        handler.post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            AdError error = adUnitId.isEmpty() ? new AdError(40001, "ad unit id is empty")
                    : network == null || !network.isConnected() ? new AdError(40002, "no network") : null;
            loadInfo = error == null ? "loaded" : error.message;
            if (error == null) {
                ready = true;
                onLoad.run();
            } else {
                onFail.accept(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * True once for a ready ad, which showing uses up.
     */
    protected boolean takeForShow() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    /**
     * Runs the steps of the ad's life one after another on the main looper.
     */
    protected void play(Runnable... steps) {
        for (Runnable step : steps) {
            handler.post(step);
        }
    }

    /**
     * The plain solid view that stands for the ad's creative.
     */
    protected View placeholder(int color) {
        TextView view = new TextView(context);
        view.setText("广告 " + adUnitId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(adUnitId + ": " + loadInfo);
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.singletonList(new GMAdEcpmInfo(getAdNetworkPlatformId(), adUnitId, getPreEcpm()));
    }
}
