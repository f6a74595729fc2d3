package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import ads.core.EventQueue;
import ads.core.EventStamp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n8 {
    public final Map<Integer, EventStamp> i = new ConcurrentHashMap<>();
    public final EventQueue j = new EventQueue();

    public EventStamp C() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }
}
