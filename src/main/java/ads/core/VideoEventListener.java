/*
 * Marker interface for video event listeners; it declares no methods.
 */
package ads.core;

public interface VideoEventListener {
}
