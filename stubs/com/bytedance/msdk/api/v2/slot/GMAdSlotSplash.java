/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the request for a splash ad.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash extends GMAdSlot {

    public static class Builder extends GMAdSlot.Builder<GMAdSlotSplash> {
        public Builder() {
            super(new GMAdSlotSplash());
        }
    }
}
