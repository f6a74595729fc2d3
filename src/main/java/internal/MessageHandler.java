/*
 * Accepts one message string and returns a boolean reporting the outcome.
 */
package internal;

public interface MessageHandler {
    boolean onMessage(String message);
}
