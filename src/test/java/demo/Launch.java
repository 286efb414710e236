/*
 * Prints the visible view tree of each screen in the launch sequence, so a developer can see what
 * each one shows. Each step builds the next activity from the intent the previous one started, so
 * the order of policy, splash and game follows the app's own navigation.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URI;
import java.time.Clock;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.GameBackend;
import layaair.game.config.config;

/**
 * The start, with Robolectric as Android: the game backend stand-in at config.ini's address, then
 * the launcher activity as a first-time user, who agrees, and each screen that follows.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Reads the packaged config from the test classpath, so the backend listens on the same
        // address the game will call.
        config.GetInstance().init(Launch.class.getResourceAsStream("/assets/config.ini"));
        URI backend = URI.create(config.GetInstance().getProperty("GameBackendUrl", ""));
        // Unlike the unit tests, the backend here uses the real clock, so its play-day answers
        // depend on the day the test runs.
        GameBackend.start(backend.getPort(), Clock.systemDefaultZone());
        System.out.println("game backend stand-in on " + backend);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity policy = Robolectric.buildActivity(PolicyActivity.class, launcher).setup().get();
        print(policy);
        System.out.println("-- tap agree");
        ((View) AppTestBase.view(policy, "btn_yes_click")).performClick();

        // Built from the intent that the agree tap started; idling lets queued main-thread work
        // run before printing.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(policy).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(splash);
        System.out.println("-- the splash ad runs its time");
        // Advances the main looper's clock by three seconds, so the splash's delayed work runs and
        // starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity game = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(game);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.findViewById(android.R.id.content), "");
    }

    /** Each shown view: its class, id, text and size. */
    private static void print(View view, String indent) {
        // A hidden view's whole subtree is skipped, because children are printed only through
        // their parent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no id part.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
