/*
 * Stand-in for the LayaAir engine's script bridge: the stand-in game logs each script it is
 * handed under the engine's tag.
 */
package layaair.game.browser;

import android.util.Log;

import layaair.game.Market.GameEngine;

public class ConchJNI {

    public static void RunJS(String script) {
        Log.i(GameEngine.TAG, "RunJS " + script);
    }
}
