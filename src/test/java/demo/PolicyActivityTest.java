/*
 * Checks the privacy screen shown at launch. On first use it offers the policy page, saves the
 * agreement and moves on to the splash; on later launches it goes straight on, and disagreeing
 * ends the process.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

public class PolicyActivityTest extends AppTestBase {

    private static ActivityController<PolicyActivity> launch() {
        // A launcher intent, as the system sends when the app icon is tapped.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(PolicyActivity.class, launcher).setup();
    }

    @Test
    public void firstLaunchShowsPolicyAndAgreeOpensSplashOnce() {
        PolicyActivity activity = launch().get();
        WebView web = view(activity, "web_view");
        View back = view(activity, "btn_back");
        assertEquals(View.VISIBLE, view(activity, "view_ad_view").getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());

        // The policy button opens the page in the screen's own WebView with a back button, and
        // back hides both again.
        view(activity, "btn_policy").performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("https://policy.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        back.performClick();
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.INVISIBLE, back.getVisibility());

        view(activity, "btn_yes_click").performClick();
        // Agreeing stores isFirstUse as false in the preferences file of the same name, which
        // later launches read.
        assertFalse(activity.getSharedPreferences("isFirstUse", 0).getBoolean("isFirstUse", true));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second launch in the same test sees the saved flag, hides the panel and starts the
        // splash directly.
        PolicyActivity later = launch().get();
        assertEquals(View.INVISIBLE, view(later, "view_ad_view").getVisibility());
        assertEquals(SplashActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeEndsTheProcess() {
        view(launch().get(), "btn_no_click").performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
