/*
 * Message addressed to a target, with an integer type and a payload that
 * PlayerInternal.deliverMessage passes to target.handleMessage.
 */
package ads.core;

public final class QueuedMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailure;
    }

    public final Target target;
    public final int type;
    public final Object payload;

    public QueuedMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
