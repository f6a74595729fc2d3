/*
 * Bundles a context, a key and a value for a registration check.
 */
package ads.util;

import android.content.Context;

public final class RegistrationCheck {
    public final Context context;
    public final String key;
    public final String value;

    public RegistrationCheck(Context context, String key, String value) {
        this.context = context;
        this.key = key;
        this.value = value;
    }
}
