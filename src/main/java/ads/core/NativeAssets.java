package ads.core;

import android.view.View;

import com.google.android.gms.internal.ads.r1_2;

public final class NativeAssets {
    public View adChoicesView;
    private final AdChoicesInfo adChoicesInfo;
    private final r1_2 videoView;
    private final r1_2 fallbackView;

    public NativeAssets(AdChoicesInfo adChoicesInfo, r1_2 videoView, r1_2 fallbackView) {
        this.adChoicesInfo = adChoicesInfo;
        this.videoView = videoView;
        this.fallbackView = fallbackView;
    }

    public AdChoicesInfo getAdChoicesInfo() {
        return adChoicesInfo;
    }

    public r1_2 getVideoView() {
        return videoView;
    }

    public r1_2 getFallbackView() {
        return fallbackView;
    }
}
