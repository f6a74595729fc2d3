/*
 * Passes a string to its handler and returns the handler's boolean result.
 */
package ads.core;

import internal.MessageHandler;

public final class MessageClient {
    private final MessageHandler handler;

    public MessageClient(MessageHandler handler) {
        this.handler = handler;
    }

    public boolean send(String message) {
        return handler.onMessage(message);
    }
}
