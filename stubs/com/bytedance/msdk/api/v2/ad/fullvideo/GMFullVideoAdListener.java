/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): what a full-screen video tells as it shows.
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdShowFail(AdError adError);

    void onFullVideoAdClosed();

    void onVideoError();

    void onFullVideoAdClick();

    void onSkippedVideo();

    void onVideoComplete();
}
