/*
 * Marker interface for session listeners; it declares no methods.
 */
package ads.core;

public interface SessionListener {
}
