package com.google.android.gms.internal.ads;

import android.util.Log;

public final class d3_2 {
    public static void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
