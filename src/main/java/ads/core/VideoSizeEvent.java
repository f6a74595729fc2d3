/*
 * Carries one set of video dimensions.
 */
package ads.core;

public final class VideoSizeEvent {
    public final VideoDimensions dimensions;

    public VideoSizeEvent(VideoDimensions dimensions) {
        this.dimensions = dimensions;
    }
}
