/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the reward a rewarded video verifies, with its network's custom data.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {

    private final Map<String, Object> customData;

    public RewardItem(Map<String, Object> customData) {
        this.customData = customData;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
