package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import ads.core.NativeViewHost;

public final class w1_2 {
    private final NativeViewHost host;
    private final ViewGroup mediaContainer;

    public w1_2(NativeViewHost host, ViewGroup mediaContainer) {
        this.host = host;
        this.mediaContainer = mediaContainer;
    }

    public void a() {
        host.mediaContainer = mediaContainer;
    }
}
