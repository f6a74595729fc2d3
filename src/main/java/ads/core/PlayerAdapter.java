package ads.core;

import com.google.android.gms.internal.ads.o1_2;

public final class PlayerAdapter {
    public volatile o1_2 listener;
}
