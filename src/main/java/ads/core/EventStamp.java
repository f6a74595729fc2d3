/*
 * Holds one elapsed-realtime reading in milliseconds.
 */
package ads.core;

public final class EventStamp {
    public final long elapsedRealtimeMs;

    public EventStamp(long elapsedRealtimeMs) {
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
