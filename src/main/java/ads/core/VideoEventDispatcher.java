/*
 * Holds the listener that video events are dispatched to.
 */
package ads.core;

public final class VideoEventDispatcher {
    public final VideoEventListener listener;

    public VideoEventDispatcher(VideoEventListener listener) {
        this.listener = listener;
    }
}
