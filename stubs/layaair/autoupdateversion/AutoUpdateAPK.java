/*
 * Stand-in for the LayaAir engine's APK update check: with no update server to ask, it answers
 * 1 (nothing to update).
 */
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

import layaair.game.Market.GameEngine;

public class AutoUpdateAPK {

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i(GameEngine.TAG, "update check: nothing to update");
        callback.onReceiveValue(1);
    }
}
