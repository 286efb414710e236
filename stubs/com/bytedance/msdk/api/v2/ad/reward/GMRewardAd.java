/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the rewarded video. A ready ad shows, plays to the end,
 * verifies the reward and closes.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GMRewardAd extends GMBaseAd {

    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity) {
        if (takeForShow()) {
            Map<String, Object> customData = new HashMap<>();
            customData.put("adnName", "pangle");
            customData.put("transId", UUID.randomUUID().toString());
            play(listener::onRewardedAdShow, listener::onVideoComplete,
                    () -> listener.onRewardVerify(new RewardItem(customData)), listener::onRewardedAdClosed);
        }
    }
}
