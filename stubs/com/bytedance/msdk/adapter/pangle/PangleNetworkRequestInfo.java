/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the network and slot that a splash load falls back to; the stand-in loads without it.
 */
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String slotId) {
    }
}
