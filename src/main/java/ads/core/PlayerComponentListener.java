/*
 * Video event listener bound to a single player instance.
 */
package ads.core;

import com.google.android.gms.internal.ads.Player;

public final class PlayerComponentListener implements VideoEventListener {
    public final Player player;

    public PlayerComponentListener(Player player) {
        this.player = player;
    }
}
