/*
 * Calls JSBridge's simple device helpers on a started game, and checks the toast text, the
 * vibration length, the view intent for the policy page and the platform name.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JSBridgeTest extends AppTestBase {

    @Test
    public void showToastShowsTheText() {
        startGame();
        JSBridge.showToast("金币 +3");
        idle();
        assertEquals("金币 +3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateBuzzesLongOrShort() {
        Vibrator vibrator = (Vibrator) startGame().getSystemService(Context.VIBRATOR_SERVICE);
        JSBridge.vibrate(true);
        idle();
        // A long buzz lasts 400 ms and a short one 50 ms.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrate(false);
        idle();
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void openPolicyViewsThePolicyUrl() {
        MainActivity game = startGame();
        JSBridge.openPolicy();
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policy.example/privacy.html", intent.getDataString());
    }

    @Test
    public void initPlatformReturnsThePlatformName() {
        // No game is started in this test, so the platform name is returned without any activity.
        assertEquals("android", JSBridge.initPlatform());
        assertEquals("android", AbstractPlatformSDK.initPlatform());
    }
}
