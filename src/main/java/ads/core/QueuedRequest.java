/*
 * Empty request type held in the pending queue of QueueDispatcher.
 */
package ads.core;

public final class QueuedRequest {
}
