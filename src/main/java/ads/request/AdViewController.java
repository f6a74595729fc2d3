/*
 * Stores an ad request bundle, and throws IllegalStateException until an ad unit ID has been set.
 */
package ads.request;

import android.os.Bundle;

public final class AdViewController {
    public volatile String adUnitId;
    public volatile Bundle request;

    public void loadAd(Bundle data) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        request = data;
    }
}
