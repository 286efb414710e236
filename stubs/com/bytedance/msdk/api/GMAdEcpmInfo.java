/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the price information of one bidding level.
 */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {

    private final int adNetworkPlatformId;
    private final String adNetworkRitId;
    private final String preEcpm;

    public GMAdEcpmInfo(int adNetworkPlatformId, String adNetworkRitId, String preEcpm) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }
}
