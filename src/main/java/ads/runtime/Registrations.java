/*
 * Stores registration values and last-seen times in one private SharedPreferences file, using
 * apply so that writes finish in the background. isRegistered compares the stored string with
 * value: a missing key gives false, and value must not be null.
 */
package ads.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public final class Registrations {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ads_registrations", Context.MODE_PRIVATE);
    }

    public boolean isRegistered(Context context, String key, String value) {
        return value.equals(preferences(context).getString(key, null));
    }

    public void register(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    // Records when a stored registration was last seen again.
    public void markSeen(Context context, String key) {
        // For key "a", the time is stored under "a.seen" in milliseconds since the epoch.
        preferences(context).edit().putLong(key + ".seen", System.currentTimeMillis()).apply();
    }
}
