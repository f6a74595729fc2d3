/*
 * Holds the native view host, which any thread can replace through the volatile field.
 */
package ads.core;

public final class NativeViewController {
    public volatile NativeViewHost host;

    public void attach(NativeViewHost host) {
        this.host = host;
    }
}
