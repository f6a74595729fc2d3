/*
 * Keeps session listeners in a copy-on-write list, so adding a listener does not disturb an
 * iteration already in progress.
 */
package ads.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionController {
    public final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }
}
