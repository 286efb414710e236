/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the request for a rewarded video.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo extends GMAdSlot {

    public static class Builder extends GMAdSlot.Builder<GMAdSlotRewardVideo> {
        public Builder() {
            super(new GMAdSlotRewardVideo());
        }
    }
}
