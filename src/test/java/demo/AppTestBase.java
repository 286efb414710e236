package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts screens as Android would and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity startGame() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static <T extends View> T view(Activity activity, String id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    static <T extends View> T view(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    /** Moves the default time zone so that the local time is now hour:minute (and a few seconds). */
    static void setLocalTime(int hour, int minute) throws InterruptedException {
        if (System.currentTimeMillis() % 60000 > 55000) {
            Thread.sleep(5000);
        }
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        long offset = Math.floorMod(hour * 60 + minute - utcMinute, 1440);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
    }

    /** How often the line was logged under the tag; the engine and the game log under GameEngine.TAG. */
    static long logged(String tag, String line) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(line)).count();
    }

    /** Runs the main looper until the condition holds, for work that comes back from other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 5 s");
        }
        idle();
    }
}
