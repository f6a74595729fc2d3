/*
 * Holds the message client that messages are forwarded through.
 */
package ads.core;

public final class MessageForwarder {
    public final MessageClient client;

    public MessageForwarder(MessageClient client) {
        this.client = client;
    }
}
