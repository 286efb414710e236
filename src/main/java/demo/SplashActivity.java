/*
 * Loads one splash ad as soon as the screen is created and shows it in a container once it loads,
 * then moves on to MainActivity. Load failure, load timeout, skip and dismiss all lead to
 * goToMainActivity. A show failure starts a new load instead. Lifecycle flags cover leaving the
 * screen: after onStop, the next onResume goes to the main screen. For a clicked Baidu ad, the
 * move is deferred from onAdDismiss to onResume.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class SplashActivity extends Activity {
    /**
     * Set only in onStop. If it is true when onResume runs, the user is sent to MainActivity
     * instead of coming back to the splash.
     */
    private boolean mForceGoMain;
    private boolean mHasLoaded;
    private FrameLayout mSplashContainer;
    /**
     * Passed to the ad slot as the load timeout in milliseconds (4000 ms = 4 s); running past it
     * triggers onAdLoadTimeout.
     */
    private static final int AD_TIME_OUT = 4000;
    private static final int MSG_GO_MAIN = 1;

    private GMSplashAd mTTSplashAd;

    private boolean isBaiduSplashAd = false; //记录当前开屏广告是否为百度的
    private boolean baiduSplashAdClicked = false; //百度开屏是否被点击
    private boolean onPaused = false; //activity是否onPause了

    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            // Set for a click on any network's ad. It only has an effect when combined with
            // isBaiduSplashAd and onPaused.
            baiduSplashAdClicked = true;
            Log.d(Constants.LogTag, "splash onAdClicked");
        }

        @Override
        public void onAdShow() {
            Log.d(Constants.LogTag, "splash onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(Constants.LogTag, "splash onAdShowFail: " + adError);
            // A show failure destroys the ad and starts a new load with a new ad object, which
            // replaces mTTSplashAd.
            mTTSplashAd.destroy();
            loadSplashAd();
        }

        @Override
        public void onAdSkip() {
            Log.d(Constants.LogTag, "splash onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d(Constants.LogTag, "splash onAdDismiss");
            if (isBaiduSplashAd && onPaused) { //当前开屏广告为百度广告 并且page已经onPause
                if (baiduSplashAdClicked) { //百度开屏点击后，goToMainActivity将在onResume中被调用。
                    return;
                }
            }
            goToMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Constants.getResourceId(getApplication(), "activity_splash", "layout"));
        mSplashContainer = findViewById(Constants.getResourceId(getApplication(), "splash_container", "id"));

        // On API 28 and above, the fullscreen flags are ORed into the current visibility, so any
        // flags already set are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

        Intent intent = getIntent();
        // With no intent, the method returns before loading, so no ad is requested and nothing
        // moves on from this screen.
        if (intent == null) {
            return;
        }

        loadSplashAd();

    }

    /**
     * Each call creates a new GMSplashAd and overwrites mTTSplashAd. The callbacks read the field,
     * so they act on the newest ad object.
     */
    private void loadSplashAd() {
        //创建开屏广告加载的实例
        mTTSplashAd = new GMSplashAd(this, Constants.getSdkConfigString(getApplication(), "ad_splash"));
        //设置广告状态监听
        mTTSplashAd.setAdSplashListener(mSplashAdListener);

        //创建开屏广告请求参数AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                //广告期望素材宽高
                .setImageAdSize(1080, 1920)
                //广告加载超时时间,单位ms
                .setTimeOut(AD_TIME_OUT)
                //设置开屏按钮类型
                .setSplashButtonType(1)
                //设置下载类型
                .setDownloadType(1)
                .build();
        //开始加载广告
        PangleNetworkRequestInfo info = new PangleNetworkRequestInfo(Constants.getSdkConfigString(getApplication(), "app_id"), Constants.getSdkConfigString(getApplication(), "ad_splash_slot_id"));
        // On success the ad is shown right away in mSplashContainer. Failure and timeout both set
        // mHasLoaded and go straight to the main screen.
        mTTSplashAd.loadAd(adSlot, info, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // The null check guards the show call. The platform id is read after showAd, so
                // isBaiduSplashAd is set once the ad has been displayed.
                if (mTTSplashAd != null) {
                    //加载后就直接展示
                    mTTSplashAd.showAd(mSplashContainer);
                    // 平台ID 6 为百度
                    isBaiduSplashAd = (mTTSplashAd.getAdNetworkPlatformId() == 6);
                    Logger.e(Constants.LogTag, "adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getPreEcpm());
                    if (mTTSplashAd != null) {
                        Log.d(Constants.LogTag, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                    }
                }
                Log.e(Constants.LogTag, "load splash ad success ");
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(Constants.LogTag, adError.message);
                mHasLoaded = true;
                Log.e(Constants.LogTag, "load splash ad error : " + adError.code + ", " + adError.message);
                if (mTTSplashAd != null) {
                    Log.d(Constants.LogTag, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                // A load failure does not retry; only onAdShowFail starts a new load.
                goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout() {
                mHasLoaded = true;
                Log.i(Constants.LogTag, "开屏广告加载超时.......");
                if (mTTSplashAd != null) {
                    Log.d(Constants.LogTag, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }

                goToMainActivity();
            }
        });

    }

    @Override
    protected void onResume() {
        // mForceGoMain is set only after onStop, so this runs when the user comes back after
        // leaving the screen.
        if (mForceGoMain) {
            goToMainActivity();
        }
        // This picks up the case that onAdDismiss skipped: a Baidu ad that was clicked while the
        // page was paused.
        if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once set, onPaused stays true for the rest of the activity's life, because nothing here
        // resets it.
        onPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever ad object mTTSplashAd currently holds.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Clears the ad views from the container and finishes, so pressing back in MainActivity
        // does not show the splash again.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

    //屏蔽掉广告页面的返回键和Home键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot close the splash. Every other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
