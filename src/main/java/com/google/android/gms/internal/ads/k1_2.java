package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.SdkInfo;

public final class k1_2 {
    public volatile Context e;
    public final SdkInfo f;

    public k1_2(SdkInfo f) {
        this.f = f;
    }
}
