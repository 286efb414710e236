/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the request for a full-screen video.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo extends GMAdSlot {

    public static class Builder extends GMAdSlot.Builder<GMAdSlotFullVideo> {
        public Builder() {
            super(new GMAdSlotFullVideo());
        }
    }
}
