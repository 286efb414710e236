package demo;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Sets the ad SDK up once at app start, with the app id from the string resources.
 */
public class GMAdManagerHolder {

    public static void init(Context context) {
        GMMediationAdSdk.initialize(context, Constants.getSdkConfigString(MyApplication.mApplication, "app_id"));
    }
}
