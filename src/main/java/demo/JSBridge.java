/*
 * Static bridge whose methods post work onto the main thread, mostly forwarding to static methods
 * of MainActivity. Several methods post empty runnables. It redeclares many static methods of
 * AbstractPlatformSDK, and static methods are hidden, not overridden, so a call through JSBridge
 * runs these bodies. Methods it does not redeclare, such as showCertificationView or loadNative,
 * still run the parent's bodies with the parent's handler. Both handlers use the main looper, so
 * all the work shares one UI queue.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge extends AbstractPlatformSDK {

    /**
     * Hides AbstractPlatformSDK.m_Handler rather than replacing it. Methods inherited from the
     * parent keep posting through the parent's field.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void setFontColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * tips is captured by reference and read only when the runnable runs, so any change made to
     * the array before then is seen. A JSONException stops the copy partway through and is only
     * printed.
     */
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] tipsStr = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        tipsStr[i] = tips.getString(i);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void loading(double n) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Hides the parent's empty showBannerAd. Through JSBridge this forwards to
     * MainActivity.showBannerAd.
     */
    public static void showBannerAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showBannerAd();
            }
        });
    }

    public static void hideBannerAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.hideBannerAd();
            }
        });
    }

    public static void showBannerNativeAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void hideBannerNativeAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    /**
     * The "insert video" request maps to MainActivity.showFullVideoAd, not to showVideoAd.
     */
    public static void showInsertVideoAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showFullVideoAd();
            }
        });
    }

    /**
     * Both values of isInter lead to the same call, MainActivity.showIntersAd, exactly as
     * showIntersAd does.
     */
    public static void showNativeInterAd(boolean isInter) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showIntersAd();
            }
        });
    }


    public static void showIntersAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showIntersAd();
            }
        });
    }

    public static void showVideoAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showVideoAd();
            }
        });
    }

    public static void showNativeAd(double x, double y, double w, double h) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void hideNativeAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeAdReportShow() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeAdReportClick() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeIconAdReportShow() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void nativeIconAdReportClick() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void jumpLeisureSubject() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void exitGame() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void exitApp() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * The same forwarding as the parent's showToast, but queued through this class's handler.
     */
    public static void showToast(final String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showToast(msg);
            }
        });

    }

    public static void vibrate(final boolean isLong) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.vibrate(isLong);
            }
        });

    }

    /**
     * Forwards to MainActivity.openPolicy on the UI thread.
     */
    public static void openPolicy() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.openPolicy();
            }
        });
    }

    public static void login() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void onUserAgreed() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void registerEvent() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void purchaseEvent(final String productId, final String price, final boolean isSuccess) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Same lookup as the parent's method, with the same need for MyApplication.mApplication to be
     * set beforehand.
     */
    public static String initPlatform() {
        return Constants.getSdkConfigString(MyApplication.mApplication, "platform_str");
    }

    /**
     * Returns true, while AbstractPlatformSDK.nativeIconIsValid returns false. Which answer a
     * caller gets depends on the class named in the call.
     */
    public static boolean nativeIconIsValid() {
        return true;
    }

    public static boolean nativeIsValid() {
        return true;
    }
}
