/*
 * Stores the running Application in a static field and starts the ad manager when the process
 * launches.
 */
package demo;

import android.app.Application;

public class MyApplication extends Application{
    public static Application mApplication;
    @Override
    public void onCreate() {
        // Assigned first, so anything run after this point can use Constants lookups that go
        // through mApplication.
        mApplication = this;
        super.onCreate();
        GMAdManagerHolder.init(this);
    }

}
