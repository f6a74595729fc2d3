/*
 * Holds the listener forwarder that an ad load reports through.
 */
package ads.core;

public final class AdLoader {
    public final ListenerForwarder forwarder;

    public AdLoader(ListenerForwarder forwarder) {
        this.forwarder = forwarder;
    }
}
