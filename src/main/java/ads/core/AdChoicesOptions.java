/*
 * Holds the requested AdChoices placement as an integer.
 */
package ads.core;

public final class AdChoicesOptions {
    public final int placement;

    public AdChoicesOptions(int placement) {
        this.placement = placement;
    }
}
