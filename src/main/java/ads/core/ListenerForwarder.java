/*
 * Forwards load failures to whichever listener is set at that moment; when no listener is set, the
 * failure is dropped.
 */
package ads.core;

import ads.client.AdEventListener;

public final class ListenerForwarder implements AdEventListener {
    public final ListenerForwarder delegate;
    private volatile AdEventListener listener;

    public ListenerForwarder(ListenerForwarder delegate) {
        this.delegate = delegate;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Reading the volatile field once into a local keeps a concurrent setListener(null) from
        // clearing it between the null check and the call.
        AdEventListener current = listener;
        if (current != null) {
            current.onAdFailedToLoad(errorCode);
        }
    }
}
