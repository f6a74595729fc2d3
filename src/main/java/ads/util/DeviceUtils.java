/*
 * Returns the app's label as loaded from its application info.
 */
package ads.util;

import android.content.Context;

public final class DeviceUtils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
