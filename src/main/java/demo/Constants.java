/*
 * Looks up app resources by name at runtime and holds the log tag shared by the demo classes.
 */
package demo;

import android.app.Application;
import android.content.res.Resources;

public final class Constants {

    public static String LogTag = "QDDSDK";

    /**
     * getIdentifier returns 0 when no resource has that name and type, and getString(0) then
     * throws Resources.NotFoundException, so a missing key fails loudly.
     */
    public static String getSdkConfigString(Application application, String name) {
        return application.getString(getResourceId(application, name, "string"));
    }

    public static int getResourceId(Application application, String name, String type) {
        Resources resources = application.getResources();
        return resources.getIdentifier(name, type, application.getPackageName());
    }

}
