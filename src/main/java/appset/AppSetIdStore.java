/*
 * Records when the app set ID was last used, in its own preferences file, and derives the expiry
 * as that time plus 390 days.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public final class AppSetIdStore {
    public static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(390);
    static final String LAST_ACCESS = "app_set_id_last_used_time";
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public long getExpiryMillis() {
        // With no stored time, the default of 0 puts the expiry 390 days after the epoch, a moment
        // already in the past.
        return getPreferences(context).getLong(LAST_ACCESS, 0L) + EXPIRY_MILLIS;
    }

    public static void updateLastAccess(Context context) throws AppSetIdException {
        // commit writes synchronously and returns whether it worked, which lets a failed write
        // surface as AppSetIdException.
        if (!getPreferences(context).edit().putLong(LAST_ACCESS, System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last access time.");
        }
    }
}
