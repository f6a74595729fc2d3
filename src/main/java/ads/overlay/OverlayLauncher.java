/*
 * Starts AdOverlayActivity with the info parcel put under EXTRA_INFO. The newTask flag adds
 * FLAG_ACTIVITY_NEW_TASK, which Android needs when the context is not an Activity.
 */
package ads.overlay;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher {
    public static void launch(Context context, AdOverlayInfoParcel info, boolean newTask) {
        Intent intent = new Intent(context, AdOverlayActivity.class).putExtra(AdOverlayActivity.EXTRA_INFO, info);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
