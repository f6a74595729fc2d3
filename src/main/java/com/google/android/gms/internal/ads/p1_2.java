package com.google.android.gms.internal.ads;

import ads.core.AdLog;

public final class p1_2 implements o1_2 {
    public void e(String what, String message) {
        AdLog.warn(what + ": " + message);
    }
}
