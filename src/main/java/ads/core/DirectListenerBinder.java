/*
 * Holds an ad loader reference, in the same shape as DelegatingListenerBinder.
 */
package ads.core;

public final class DirectListenerBinder {
    public final AdLoader loader;

    public DirectListenerBinder(AdLoader loader) {
        this.loader = loader;
    }
}
