/*
 * Pairs a codec exception with the stamp of when it was recorded.
 */
package ads.core;

public final class CodecErrorEvent {
    public final EventStamp stamp;
    public final Exception error;

    public CodecErrorEvent(EventStamp stamp, Exception error) {
        this.stamp = stamp;
        this.error = error;
    }
}
