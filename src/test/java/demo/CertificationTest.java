/*
 * Runs the real-name form and the minors' play-time rules against a local game backend with a
 * fixed clock, started for each test, while setLocalTime moves the device's local hour. Backend
 * replies arrive on other threads, so results are polled with await. Outcomes are read from the
 * overlays' visibility, the saved canShowCer and creisAdult preferences, the toasts, and whether
 * the process was killed.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import backend.GameBackend;
import layaair.game.config.config;

/** The real-name form and the minors' play time, against the game backend stand-in. */
public class CertificationTest extends AppTestBase {

    /**
     * Noon UTC on a Friday and on a Monday, used as the backend's today; minors pass the play-day
     * check on the Friday and not on the Monday.
     */
    private static final String FRIDAY = "2026-12-18T12:00:00Z";
    private static final String MONDAY = "2026-12-14T12:00:00Z";
    /**
     * Both numbers pass Utils.checkIDCard. For ADULT the weighted sum of the first 17 digits is
     * 174, and 174 mod 11 = 9 picks '3'. For MINOR the sum is 208, and 208 mod 11 = 10 picks '2'.
     */
    private static final String ADULT = "110101199003071233";
    private static final String MINOR = "310101201206154562";

    private HttpServer backend;

    @After
    public void stopBackend() {
        // Each test starts its own backend, so each one is stopped at once after its test.
        backend.stop(0);
    }

    /** Starts the game and points it at a backend stand-in whose today is the given day. */
    private void startGameWithBackendOn(String day) throws IOException {
        startGame();
        backend = GameBackend.start(0, Clock.fixed(Instant.parse(day), ZoneOffset.UTC));
        String setting = "GameBackendUrl=http://127.0.0.1:" + backend.getAddress().getPort();
        // Points the game's config at the backend after startup, so that the form's requests go to
        // it.
        config.GetInstance().init(new ByteArrayInputStream(setting.getBytes()));
    }

    private static void submit(String name, String number) {
        AbstractPlatformSDK.showCertificationView();
        idle();
        assertEquals(View.VISIBLE, MainActivity.mCertificationView.getVisibility());
        MainActivity.userName.setText(name);
        MainActivity.userIDCardNumber.setText(number);
        view(MainActivity.mCertificationView, "view_ad_click").performClick();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // The toast follows the backend's reply on another thread, so this polls instead of
        // checking once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void adultWithAListedIdentityIsVerifiedOnce() throws Exception {
        startGameWithBackendOn(MONDAY);
        submit("张伟", ADULT);
        awaitToast("实名认证成功!");
        assertEquals(View.INVISIBLE, MainActivity.mCertificationView.getVisibility());
        assertFalse(MainActivity.preferences.getBoolean("canShowCer", true));
        assertTrue(MainActivity.preferences.getBoolean("creisAdult", false));

        // Once the user is verified as an adult, asking again shows neither the form nor the
        // minors' dialog.
        AbstractPlatformSDK.showCertificationView();
        idle();
        assertEquals(View.INVISIBLE, MainActivity.mCertificationView.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.adultDialog.getVisibility());
    }

    @Test
    public void badInputAndUnlistedIdentitiesAreRefused() throws Exception {
        startGameWithBackendOn(FRIDAY);
        // Both fields are refused. The name is not Chinese characters, and under Utils.checkIDCard
        // the sum 160 mod 11 = 6 picks '7', not the final 'X'.
        submit("Zhang", "11010119900230123X");
        assertTrue(ShadowToast.showedToast("姓名输入有误，请重新输入！"));
        assertTrue(ShadowToast.showedToast("身份证号输入有误，请重新输入！"));

        // This number is well formed but the backend does not list it, so it is refused and the
        // form stays open for another try.
        submit("王五", "110101200001011232");
        awaitToast("身份信息不匹配");
        assertTrue(MainActivity.preferences.getBoolean("canShowCer", true));
        assertEquals(View.VISIBLE, MainActivity.mCertificationView.getVisibility());

        view(MainActivity.mCertificationView, "view_ad_close").performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void minorOutsidePlayTimeIsBlockedAndMayVerifyAgain() throws Exception {
        startGameWithBackendOn(FRIDAY);
        setLocalTime(10, 0);
        submit("李娜", MINOR);
        // The minors' dialog is checked straight away, with no await, at 10:00, outside the 20:00
        // hour.
        assertEquals(View.VISIBLE, MainActivity.adultDialog.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.mCertificationView.getVisibility());

        view(MainActivity.adultDialog, "reCer").performClick();
        assertEquals(View.VISIBLE, MainActivity.mCertificationView.getVisibility());
        // Closing the reopened form goes back to the minors' dialog and leaves the process
        // running; only the dialog's own confirm ends it.
        view(MainActivity.mCertificationView, "view_ad_close").performClick();
        assertEquals(View.VISIBLE, MainActivity.adultDialog.getVisibility());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        view(MainActivity.adultDialog, "view_ad_click").performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void minorInPlayTimeOnAPlayDayIsVerifiedTimedAndCheckedAgainLater() throws Exception {
        startGameWithBackendOn(FRIDAY);
        setLocalTime(20, 10);
        submit("李娜", MINOR);
        awaitToast("实名认证成功!");
        assertEquals(View.INVISIBLE, MainActivity.mCertificationView.getVisibility());
        assertFalse(MainActivity.preferences.getBoolean("creisAdult", true));
        // The play-time timer logs the local time once it runs.
        await(() -> logged(Constants.LogTag, "nowTime-> 20:10") == 1);

        setLocalTime(10, 0);
        // Later, outside the play hour, asking again shows the minors' dialog in place of the
        // form.
        AbstractPlatformSDK.showCertificationView();
        idle();
        assertEquals(View.INVISIBLE, MainActivity.mCertificationView.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.adultDialog.getVisibility());
    }

    @Test
    public void minorInPlayTimeOnAnotherDayIsBlocked() throws Exception {
        startGameWithBackendOn(MONDAY);
        setLocalTime(20, 10);
        submit("李娜", MINOR);
        // The hour is the same as before, but the backend's Monday is not a play day, so the
        // dialog appears after the reply.
        await(() -> MainActivity.adultDialog.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, MainActivity.mCertificationView.getVisibility());
    }

    @Test
    public void playTimeTimerWarnsAt2055AndStopsPlayAt2100() throws Exception {
        startGameWithBackendOn(FRIDAY);
        setLocalTime(20, 55);
        MainActivity.startCheckTime();
        await(() -> MainActivity.tips2055Dialog.getVisibility() == View.VISIBLE);
        view(MainActivity.tips2055Dialog, "view_ad_click").performClick();
        assertEquals(View.INVISIBLE, MainActivity.tips2055Dialog.getVisibility());

        setLocalTime(21, 0);
        MainActivity.startCheckTime();
        await(() -> MainActivity.tips2100Dialog.getVisibility() == View.VISIBLE);
        view(MainActivity.tips2100Dialog, "view_ad_click").performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
