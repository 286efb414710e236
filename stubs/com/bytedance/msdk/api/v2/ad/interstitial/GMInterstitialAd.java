/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the interstitial ad. A ready ad shows, then closes.
 */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {

    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        load(callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void showAd(Activity activity) {
        if (takeForShow()) {
            play(listener::onInterstitialShow, listener::onInterstitialClosed);
        }
    }
}
