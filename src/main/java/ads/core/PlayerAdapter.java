/*
 * Holds a player listener in a volatile field, so a value set on one thread is seen by the others.
 */
package ads.core;

import com.google.android.gms.internal.ads.PlayerListener;

public final class PlayerAdapter {
    public volatile PlayerListener listener;
}
