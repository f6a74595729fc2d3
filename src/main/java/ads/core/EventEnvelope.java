/*
 * Message wrapping a single event record; setRecord replaces it, and a copied envelope shares the
 * same record object.
 */
package ads.core;

public final class EventEnvelope extends Message {
    public EventRecord record;

    public static MessageBuilder<EventEnvelope> newBuilder() {
        return new MessageBuilder<>(new EventEnvelope());
    }

    public static void setRecord(EventEnvelope envelope, EventRecord record) {
        envelope.record = record;
    }
}
