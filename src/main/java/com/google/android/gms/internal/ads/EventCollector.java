/*
 * Keeps a concurrent map of event stamps keyed by integer, plus one event queue, and creates new
 * stamps from the elapsed-realtime clock.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import ads.core.EventQueue;
import ads.core.EventStamp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventCollector {
    public final Map<Integer, EventStamp> stamps = new ConcurrentHashMap<>();
    public final EventQueue events = new EventQueue();

    public EventStamp stamp() {
        // Uses time since boot, which keeps counting through sleep and ignores wall-clock changes.
        return new EventStamp(SystemClock.elapsedRealtime());
    }
}
