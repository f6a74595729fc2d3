package ads.core;

import com.google.android.gms.internal.ads.m8;

public final class PlayerComponentListener implements VideoEventListener {
    public final m8 player;

    public PlayerComponentListener(m8 player) {
        this.player = player;
    }
}
