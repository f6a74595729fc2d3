/*
 * Holds SDK info that is fixed at construction, and a volatile context that can be set later from
 * any thread.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.SdkInfo;

public final class SdkState {
    public volatile Context context;
    public final SdkInfo sdkInfo;

    public SdkState(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}
