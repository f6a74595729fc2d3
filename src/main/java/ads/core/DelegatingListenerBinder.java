/*
 * Holds the ad loader that listener calls are delegated to.
 */
package ads.core;

public final class DelegatingListenerBinder {
    public final AdLoader loader;

    public DelegatingListenerBinder(AdLoader loader) {
        this.loader = loader;
    }
}
