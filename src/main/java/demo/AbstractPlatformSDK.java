/*
 * Static entry points that queue work onto the main thread and return at once. Only showVideoAd,
 * showToast, vibrate and showCertificationView forward to MainActivity; every other posted
 * runnable has an empty body. The three validity checks and initPlatform run directly on the
 * caller's thread. JSBridge redeclares many of these static methods, so the class named at the
 * call site decides which body runs.
 */
package demo;

import android.os.Handler;
import android.os.Looper;

public class AbstractPlatformSDK {

    /**
     * The handler is bound to the main looper, so each runnable posted here runs on the UI thread,
     * in the order it was posted, whatever thread the caller is on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * post only queues the runnable, so the caller never waits for the UI work to finish.
     */
    public static void showBannerAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void hideBannerAd() {
        m_Handler.post(new Runnable(){
            @Override
            public void run() {

            }
        });
    }

    public static void showIntersAd()
    {
        m_Handler.post(new Runnable(){
            @Override
            public void run(){

            }
        });
    }

    public static void showIntersVideoAd()
    {
        m_Handler.post(new Runnable(){
            @Override
            public void run(){

            }
        });
    }

    public static void showVideoAd()
    {
        m_Handler.post(new Runnable(){
            @Override
            public void run(){
                // Runs on the main thread because it is inside the posted runnable, not at the
                // time showVideoAd is called.
                MainActivity.showVideoAd();
            }
        });
    }

    public static void initNativeAds()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void loadNative()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void loadNativeIcon()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeAdReportShow()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeAdReportClick()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeIconAdReportShow()
    {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeIconAdReportClick()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Not posted: this answers at once on the caller's thread. It always returns false here, while
     * JSBridge.nativeIsValid returns true.
     */
    public static boolean nativeIsValid()
    {
        return false;
    }

    public static boolean nativeIconIsValid()
    {
        return false;
    }

    public static void jumpLeisureSubject()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void exitGame()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * msg is final so the runnable can capture it. The toast appears only once the main looper
     * reaches this message.
     */
    public static void showToast(final String msg)
    {
        m_Handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                MainActivity.showToast(msg);
            }
        });

    }

    /**
     * isLong is captured and passed through unchanged to MainActivity.vibrate.
     */
    public static void vibrate(final boolean isLong)
    {
        m_Handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                MainActivity.vibrate(isLong);
            }
        });

    }

    public static void loadNativeInterAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Returns false at once. JSBridge does not redeclare this method, so
     * JSBridge.nativeInterIsValid also resolves to this body.
     */
    public static boolean nativeInterIsValid() {
        return false;
    }

    public static void nativeInterAdReportShow() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeInterAdReportClick() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void showGameDoingSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Reads the string resource named "platform_str" through Constants. It needs
     * MyApplication.onCreate to have set mApplication first; a null application throws
     * NullPointerException inside getResourceId.
     */
    public static String initPlatform(){
        return Constants.getSdkConfigString(MyApplication.mApplication,"platform_str");
    }

    public static void showCertificationView() {
        m_Handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Like the other forwarding calls, this runs on the UI thread through m_Handler.
                MainActivity.showCertificationView();
            }
        });
    }
}
