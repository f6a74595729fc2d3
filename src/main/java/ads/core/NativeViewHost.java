/*
 * Holds the views of a native ad: asset views looked up by id, registered views with an optional
 * clickable mark, the container view, the overlay frame and the media scale type handle. The maps
 * and the set are a plain HashMap and HashSet, so writers on several threads need outside locking.
 */
package ads.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import wrapping.Handle;

public class NativeViewHost {
    public final Map<String, View> assetViews = new HashMap<>();
    public final Map<String, View> registeredViews = new HashMap<>();
    public final Set<String> clickableIds = new HashSet<>();
    public volatile ViewGroup mediaContainer;
    private final View containerView;
    private final FrameLayout overlayFrame;
    private final Handle mediaScaleType;

    public NativeViewHost(View containerView, FrameLayout overlayFrame, Handle mediaScaleType) {
        this.containerView = containerView;
        this.overlayFrame = overlayFrame;
        this.mediaScaleType = mediaScaleType;
    }

    /**
     * Returns null for an id that has no asset view.
     */
    public View findView(String assetId) {
        return assetViews.get(assetId);
    }

    public View getContainerView() {
        return containerView;
    }

    public FrameLayout getOverlayFrame() {
        return overlayFrame;
    }

    public void registerView(String assetId, View view, boolean clickable) {
        // Registering an id again replaces its view, but a later non-clickable registration does
        // not remove an earlier clickable mark from clickableIds.
        registeredViews.put(assetId, view);
        if (clickable) {
            clickableIds.add(assetId);
        }
    }

    public String getAdChoicesId() {
        return "3011";
    }

    public Handle getMediaScaleType() {
        return mediaScaleType;
    }
}
