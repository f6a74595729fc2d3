package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbql {
    public final Context a;

    public zzbql(Context a) {
        this.a = a;
    }
}
