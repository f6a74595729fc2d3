/*
 * Activity that builds an AdOverlay on creation from the info parcel passed under EXTRA_INFO; if
 * that extra is missing, the info is null.
 */
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

public class AdOverlayActivity extends Activity {
    static final String EXTRA_INFO = "ads.overlay.info";
    public AdOverlay overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = new AdOverlay(this, getIntent().getParcelableExtra(EXTRA_INFO));
    }
}
