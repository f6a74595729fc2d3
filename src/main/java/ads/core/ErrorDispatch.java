/*
 * Delivers an error code to a listener by calling onAdFailedToLoad directly.
 */
package ads.core;

import ads.client.AdEventListener;

public final class ErrorDispatch {
    public static void deliver(AdEventListener callback, int errorCode) {
        callback.onAdFailedToLoad(errorCode);
    }
}
