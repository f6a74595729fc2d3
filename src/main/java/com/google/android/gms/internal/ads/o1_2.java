package com.google.android.gms.internal.ads;

public interface o1_2 {
}
