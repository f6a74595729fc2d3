/*
 * RelativeLayout subclass that adds only a constructor taking a context.
 */
package ads.layout;

import android.content.Context;
import android.widget.RelativeLayout;

public final class AdContainerLayout extends RelativeLayout {
    public AdContainerLayout(Context context) {
        super(context);
    }
}
