/*
 * Wraps a single immutable integer state value that is set at construction.
 */
package internal;

public final class AdapterState {
    public final int state;

    public AdapterState(int state) {
        this.state = state;
    }
}
