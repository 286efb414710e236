/*
 * Drives SplashActivity under Robolectric and checks each path that must hand over to
 * MainActivity: the splash ad being dismissed, the ad failing to load, and the user returning
 * after the activity was stopped. assertOpensGame holds the check they share.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTestBase {

    /**
     * The game counts as opened only when MainActivity was the next activity started and the
     * splash is finishing.
     */
    private static void assertOpensGame(SplashActivity splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsInTheContainerAndItsDismissOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertEquals(1, ((FrameLayout) view(splash, "splash_container")).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Back is consumed while the ad shows and does not close the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());

        // GMSplashAd posts its dismiss 3000 ms after showing, so moving the main looper's clock on
        // by 3 s delivers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensGame(splash);
    }

    @Test
    public void loadFailureOpensTheGame() {
        // With no active network, GMBaseAd.load reports a no-network error, so this runs the
        // load-failure path.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertOpensGame(splash);
    }

    @Test
    public void comingBackAfterStopOpensTheGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop();
        // Stopping alone must not open the game; only the return through restart to resume must.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().start().resume();
        assertOpensGame(controller.get());
    }
}
