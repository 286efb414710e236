/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): its logger.
 */
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
