/*
 * Delivers a queued message by calling its target with the message's type and payload; a
 * PlaybackFailure passes straight to the caller.
 */
package ads.core;

public final class PlayerInternal {
    public static void deliverMessage(QueuedMessage message) throws PlaybackFailure {
        message.target.handleMessage(message.type, message.payload);
    }
}
