/*
 * Immutable app set ID string with an integer scope.
 */
package appset.model;

public final class AppSetIdValue {
    public final String id;
    public final int scope;

    public AppSetIdValue(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
