/*
 * Checked exception for playback failures, carrying a message.
 */
package ads.core;

public final class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
