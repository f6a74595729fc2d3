/*
 * Holds a reference to an overlay.
 */
package ads.overlay;

public final class OverlayBackgroundSetter {
    public final AdOverlay overlay;

    public OverlayBackgroundSetter(AdOverlay overlay) {
        this.overlay = overlay;
    }
}
