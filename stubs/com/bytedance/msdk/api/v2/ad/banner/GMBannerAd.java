/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the banner ad. A loaded banner's view is a plain solid view.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {

    private GMBannerAdListener listener;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        if (!takeForShow()) {
            return null;
        }
        play(listener::onAdShow);
        return placeholder(Color.rgb(30, 140, 60));
    }
}
