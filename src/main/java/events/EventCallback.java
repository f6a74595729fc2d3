/*
 * Declares an empty interface with no methods for implementers to satisfy.
 */
package events;

public interface EventCallback {
}
