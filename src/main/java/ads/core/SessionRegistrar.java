/*
 * Holds the session that a registrar works with.
 */
package ads.core;

public final class SessionRegistrar {
    public final Session session;

    public SessionRegistrar(Session session) {
        this.session = session;
    }
}
