/*
 * Drives the game's ad entry points through JSBridge and AbstractPlatformSDK on a started
 * MainActivity, and checks the results by counting log lines and reading the content view and the
 * latest toast. Each kind of full-screen ad follows one pattern: a call shows the ad loaded at
 * start, a call with none ready loads one, and closing an ad loads the next.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import layaair.game.Market.GameEngine;

public class AdsTest extends AppTestBase {

    /**
     * Ad callbacks are counted under this tag, while reward results reach the game as RunJS lines
     * under GameEngine.TAG.
     */
    private static final String TAG = Constants.LogTag;

    @Test
    public void adSdkSetUpAtAppStartRunsTheLoadsThatWaitedForIt() {
        // The ad SDK's config is not loaded before the activity starts, so a load asked for at
        // start has to wait for it.
        assertFalse(GMMediationAdSdk.configLoadSuccess());
        startGame();
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        // The interstitial load asked for at start logs once that it is waiting for the config,
        // and then succeeds once.
        assertEquals(1, logged(TAG, "load inters ad 当前config配置不存在，正在请求config配置...."));
        assertEquals(1, logged(TAG, "load interaction ad success ! "));
    }

    @Test
    public void bannerShowsAtTheBottomCentreAndHides() {
        FrameLayout content = startGame().findViewById(android.R.id.content);
        // The banner is appended after the game's own views, so its index is the count taken here.
        int gameViews = content.getChildCount();
        JSBridge.showBannerAd();
        idle();
        View banner = content.getChildAt(gameViews);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(MainActivity.adWidth, params.width);
        assertEquals(MainActivity.dp2px(90), params.height);

        JSBridge.hideBannerAd();
        idle();
        assertEquals(gameViews, content.getChildCount());

        JSBridge.showBannerAd();
        idle();
        // Two shows and one hide, with no idle between them, still leave no banner behind.
        JSBridge.showBannerAd();
        JSBridge.hideBannerAd();
        idle();
        assertEquals(gameViews, content.getChildCount());
    }

    @Test
    public void interstitialShowsTheReadyAdElseLoadsAndReloadsAfterClose() {
        startGame();
        JSBridge.showIntersAd();
        JSBridge.showNativeInterAd(true);
        idle();
        assertEquals(1, logged(TAG, "onInterstitialShow"));
        assertEquals(1, logged(TAG, "onInterstitialClosed"));
        // Three loads: the one at start, one for the second call that found no ad ready, and one
        // after the shown ad closed.
        assertEquals(3, logged(TAG, "load interaction ad success ! "));
        JSBridge.showNativeInterAd(false);
        idle();
        assertEquals(2, logged(TAG, "onInterstitialShow"));
    }

    @Test
    public void rewardedVideoRewardsTheGameElseToastsAndLoads() {
        startGame();
        JSBridge.showVideoAd();
        AbstractPlatformSDK.showVideoAd();
        idle();
        assertEquals(1, logged(GameEngine.TAG, "RunJS videoShowComplete(true);"));
        // The second call finds no video ready, so it toasts and loads one, and the third call
        // then rewards the game.
        assertEquals("暂无视频广告，请稍后...", ShadowToast.getTextOfLatestToast());
        AbstractPlatformSDK.showVideoAd();
        idle();
        assertEquals(2, logged(GameEngine.TAG, "RunJS videoShowComplete(true);"));
    }

    @Test
    public void rewardFromANetworkWithoutANameStillReachesTheGame() throws Exception {
        startGame();
        // The listener is a static field, hence get(null); the empty reward map carries no network
        // name.
        Field listener = MainActivity.class.getDeclaredField("mTTRewardedAdListener");
        listener.setAccessible(true);
        ((GMRewardedAdListener) listener.get(null)).onRewardVerify(new RewardItem(new HashMap<>()));
        idle();
        assertEquals(1, logged(GameEngine.TAG, "RunJS videoShowComplete(true);"));
    }

    @Test
    public void fullScreenVideoShowsTheReadyAdElseLoadsAndReloadsAfterClose() {
        startGame();
        JSBridge.showInsertVideoAd();
        JSBridge.showInsertVideoAd();
        idle();
        assertEquals(1, logged(TAG, "onFullVideoAdShow"));
        assertEquals(1, logged(TAG, "onFullVideoAdClosed"));
        assertEquals(3, logged(TAG, "onFullVideoAdLoad....加载成功！"));
        JSBridge.showInsertVideoAd();
        idle();
        assertEquals(2, logged(TAG, "onFullVideoAdShow"));
    }
}
