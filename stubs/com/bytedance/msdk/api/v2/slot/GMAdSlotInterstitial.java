/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the request for an interstitial.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial extends GMAdSlot {

    public static class Builder extends GMAdSlot.Builder<GMAdSlotInterstitial> {
        public Builder() {
            super(new GMAdSlotInterstitial());
        }
    }
}
