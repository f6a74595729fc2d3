/*
 * Wraps a single immutable integer state value that is set at construction.
 */
package internal;

public final class ConfigState {
    public final int state;

    public ConfigState(int state) {
        this.state = state;
    }
}
