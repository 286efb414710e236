/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the request for a banner.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner extends GMAdSlot {

    public static class Builder extends GMAdSlot.Builder<GMAdSlotBanner> {
        public Builder() {
            super(new GMAdSlotBanner());
        }
    }
}
