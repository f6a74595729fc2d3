package com.google.android.gms.internal.ads;

import ads.core.EventQueue;

public final class m8 {
    public final n8 p = new n8();
    public final EventQueue k = new EventQueue();
}
