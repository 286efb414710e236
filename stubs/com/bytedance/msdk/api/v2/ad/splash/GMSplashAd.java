/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the splash ad. A ready ad shows a plain view in the
 * container, and is dismissed three seconds later.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {

    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo info, GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        if (takeForShow()) {
            container.addView(placeholder(Color.rgb(200, 90, 20)));
            listener.onAdShow();
            handler.postDelayed(listener::onAdDismiss, 3000);
        }
    }

    /**
     * A dismiss still to come is dropped.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
