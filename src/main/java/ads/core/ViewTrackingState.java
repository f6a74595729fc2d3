/*
 * Process-wide volatile active flag, shared through a single instance.
 */
package ads.core;

public final class ViewTrackingState {
    public static final ViewTrackingState instance = new ViewTrackingState();
    public volatile boolean active;
}
