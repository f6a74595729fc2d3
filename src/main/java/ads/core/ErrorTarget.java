/*
 * Holds the listener that an error should be delivered to.
 */
package ads.core;

import ads.client.AdEventListener;

public final class ErrorTarget {
    public final AdEventListener callback;

    public ErrorTarget(AdEventListener callback) {
        this.callback = callback;
    }
}
