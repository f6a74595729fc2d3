/*
 * Buffers events as id and payload pairs, and flush drains them in arrival order, delivering each
 * one to every listener in the order the listeners were added. Both methods lock the queue. An
 * enqueue from another thread waits for a running flush, while an enqueue made by a listener on
 * the flushing thread is delivered within that same flush.
 */
package ads.core;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventQueue {
    public interface Listener {
        void onEvent(int eventId, Object event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Object[]> queued = new ArrayDeque<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void enqueue(int eventId, Object event) {
        queued.add(new Object[]{eventId, event});
    }

    public synchronized void flush() {
        for (Object[] entry; (entry = queued.poll()) != null; ) {
            for (Listener listener : listeners) {
                listener.onEvent((Integer) entry[0], entry[1]);
            }
        }
    }
}
