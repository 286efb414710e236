/*
 * Stand-in for the LayaAir engine (not rebuilt): a plain solid view in place of the game, and a
 * log line under the tag LayaEngine for each call, so that a run can see what the engine was told.
 */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {

    public static final String TAG = "LayaEngine";

    private final FrameLayout view;

    public GameEngine(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(32, 96, 160));
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        Log.i(TAG, "runtime proxy " + proxy.getClass().getName());
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        Log.i(TAG, "option " + key + "=" + value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }
}
