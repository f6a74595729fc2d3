/*
 * Immutable pair of AdChoices text and an integer placement.
 */
package ads.core;

public final class AdChoicesInfo {
    public final String text;
    public final int placement;

    public AdChoicesInfo(String text, int placement) {
        this.text = text;
        this.placement = placement;
    }
}
