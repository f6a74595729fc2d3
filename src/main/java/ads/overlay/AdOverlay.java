/*
 * Pairs the overlay activity with the info parcel it was started with.
 */
package ads.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlay {
    public final Activity activity;
    public final AdOverlayInfoParcel info;

    public AdOverlay(Activity activity, AdOverlayInfoParcel info) {
        this.activity = activity;
        this.info = info;
    }
}
