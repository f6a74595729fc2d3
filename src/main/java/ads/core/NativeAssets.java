/*
 * Holds a native ad's AdChoices info, a primary video view, a fallback view and a settable
 * adChoicesView. NativeViewBinder.attachMediaView chooses between the two media views. Either view
 * may be null, and when the chosen one is null nothing is attached.
 */
package ads.core;

import android.view.View;

import com.google.android.gms.internal.ads.AdWebView;

public final class NativeAssets {
    public View adChoicesView;
    private final AdChoicesInfo adChoicesInfo;
    private final AdWebView videoView;
    private final AdWebView fallbackView;

    public NativeAssets(AdChoicesInfo adChoicesInfo, AdWebView videoView, AdWebView fallbackView) {
        this.adChoicesInfo = adChoicesInfo;
        this.videoView = videoView;
        this.fallbackView = fallbackView;
    }

    public AdChoicesInfo getAdChoicesInfo() {
        return adChoicesInfo;
    }

    public AdWebView getVideoView() {
        return videoView;
    }

    public AdWebView getFallbackView() {
        return fallbackView;
    }
}
