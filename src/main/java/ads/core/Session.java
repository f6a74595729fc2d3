/*
 * Owns one session controller, created together with the session.
 */
package ads.core;

public final class Session {
    public final SessionController controller = new SessionController();
}
