/*
 * Groups an EventCollector and a separate EventQueue, both created along with the player.
 */
package com.google.android.gms.internal.ads;

import ads.core.EventQueue;

public final class Player {
    public final EventCollector collector = new EventCollector();
    public final EventQueue events = new EventQueue();
}
