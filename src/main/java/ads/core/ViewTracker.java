/*
 * Collects views in a copy-on-write list; tracking the same view twice keeps two entries.
 */
package ads.core;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewTracker {
    public final List<View> trackedViews = new CopyOnWriteArrayList<>();

    public void track(View view) {
        trackedViews.add(view);
    }
}
