/*
 * Binds native ad assets into views. It places either the primary or the fallback media view into
 * a container, and it sets layout rules that pin a view to one corner. mediaContainer is volatile
 * because MediaContainerTask can set it from another thread.
 */
package ads.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class NativeViewBinder {
    public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_INSIDE;
    public final NativeTemplate template;
    public final NativeAssets assets;
    public final AdChoicesOptions adChoicesOptions;
    public final Executor executor;
    public final Supplier<NativeImage> imageProvider;
    public volatile ViewGroup mediaContainer;

    public NativeViewBinder(NativeTemplate template, NativeAssets assets, AdChoicesOptions adChoicesOptions, Executor executor, Supplier<NativeImage> imageProvider) {
        this.template = template;
        this.assets = assets;
        this.adChoicesOptions = adChoicesOptions;
        this.executor = executor;
        this.imageProvider = imageProvider;
    }

    public boolean attachMediaView(ViewGroup container, boolean primary) {
        // primary picks the video view and otherwise the fallback; if the chosen view is null, the
        // container is left untouched and false is returned.
        View view = primary ? assets.getVideoView() : assets.getFallbackView();
        if (view == null) {
            return false;
        }
        // Clearing first lets the same view be added again: if it already sits in this container,
        // removeAllViews detaches it, so addView does not fail on a view that already has a
        // parent.
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    // Placements 0 to 3 are the top left, top right, bottom right and bottom left corners.
    public static void applyPlacement(RelativeLayout.LayoutParams params, int placement) {
        // For example, placement 2 gives bottom and right, and placement 3 gives bottom and left;
        // a value outside 0 to 3, such as 5, falls through to top and right.
        params.addRule(placement == 2 || placement == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(placement == 0 || placement == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }
}
