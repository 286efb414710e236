/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): its set-up. With no server to ask, the mediation config counts as
 * loaded once the main looper runs after initialize; callbacks registered before that run then,
 * later ones at once.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {

    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();
    private static boolean configLoaded;

    public static void initialize(Context context, String appId) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (GMSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            callback.configLoad();
        } else {
            waiting.add(callback);
        }
    }

    public static void requestPermissionIfNecessary(Context context) {
    }
}
