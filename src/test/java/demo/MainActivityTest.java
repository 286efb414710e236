/*
 * Covers MainActivity's start with and without a network, how it passes the lifecycle to the
 * engine, its toast from another thread, and the handled APK update path. Engine calls are checked
 * by counting lines logged under GameEngine.TAG, and Robolectric's connectivity shadow turns the
 * network off and back on.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivityTest extends AppTestBase {

    @Test
    public void onlineStartPutsTheEngineViewWithHiddenOverlaysAndForwardsTheLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The engine's view is the content view's first child, and all four overlays are added to
        // it, hidden.
        ViewGroup game = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        for (View overlay : new View[] {MainActivity.adultDialog, MainActivity.tips2055Dialog, MainActivity.tips2100Dialog, MainActivity.mCertificationView}) {
            assertSame(game, overlay.getParent());
            assertEquals(View.INVISIBLE, overlay.getVisibility());
        }
        assertTrue(logged(GameEngine.TAG, "option localize=true") > 0);
        assertTrue(logged(GameEngine.TAG, "option gameUrl=http://stand.alone.version/index.js") > 0);
        assertTrue(logged(GameEngine.TAG, "resume") > 0);
        // Pausing and destroying the activity must reach the engine as pause and destroy.
        controller.pause().destroy();
        assertTrue(logged(GameEngine.TAG, "pause") > 0);
        assertTrue(logged(GameEngine.TAG, "destroy") > 0);
    }

    @Test
    public void offlineStartAsksForNetworkSettingsAndStartsOnceBack() {
        // Kept so that the same network can be restored when the user returns from the settings
        // screen.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
        // With no network the game view is not added, and only the failure dialog shows.
        assertNull(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // Delivering the settings result with the network back starts the game, which shows
        // because the overlays' parent is now the first child.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertSame(MainActivity.mCertificationView.getParent(),
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void offlineNoClosesTheActivity() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button finishes the activity instead of killing the process.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastFromAWorkerThreadShowsAndLetsTheThreadEnd() throws Exception {
        startGame();
        Thread worker = new Thread(() -> MainActivity.showToast("认证失败"));
        worker.start();
        // A bounded join: the worker must finish within five seconds instead of staying blocked
        // after asking for the toast.
        worker.join(5000);
        assertFalse(worker.isAlive());
        // The toast appears only once the main looper runs, so it is handed to the main thread.
        idle();
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handledUpdateGoesThroughAutoUpdateApk() {
        MainActivity activity = startGame();
        // Turns on the handled-update setting, so checkApkUpdate goes through the path that
        // reports nothing to update and answers 1.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        AtomicInteger answer = new AtomicInteger();
        activity.checkApkUpdate(activity, answer::set);
        assertEquals(1, answer.get());
        assertTrue(logged(GameEngine.TAG, "update check: nothing to update") > 0);
    }
}
