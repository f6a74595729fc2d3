/*
 * Message that holds an ordered list of event envelopes and is built through MessageBuilder. copy
 * gives the copied batch a new ArrayList, so envelopes added to the copy leave the original's list
 * unchanged; the envelope objects themselves stay shared.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch extends Message {
    public List<EventEnvelope> envelopes = new ArrayList<>();

    public static MessageBuilder<EventBatch> newBuilder() {
        return new MessageBuilder<>(new EventBatch());
    }

    public static void addEnvelope(EventBatch batch, EventEnvelope envelope) {
        batch.envelopes.add(envelope);
    }

    public int getEnvelopeCount() {
        return envelopes.size();
    }

    @Override
    Message copy() {
        EventBatch copy = (EventBatch) super.copy();
        copy.envelopes = new ArrayList<>(envelopes);
        return copy;
    }
}
