/*
 * Holds pending requests in an unbounded blocking queue that several threads can share.
 */
package ads.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueDispatcher {
    public final BlockingQueue<QueuedRequest> pendingQueue = new LinkedBlockingQueue<>();
}
