/*
 * Holds the Context that an overlay is started from; the context is fixed at construction.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class OverlaySource {
    public final Context context;

    public OverlaySource(Context context) {
        this.context = context;
    }
}
