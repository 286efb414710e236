/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): told when the mediation config has loaded.
 */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
