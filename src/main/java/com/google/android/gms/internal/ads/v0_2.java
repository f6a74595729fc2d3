package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.AdLog;
import ads.core.SdkInfo;
import ads.runtime.AdsRuntime;

public final class v0_2 {
    private final SdkInfo sdkInfo;

    private v0_2(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public static v0_2 b(Context context) {
        return d(context, AdsRuntime.instance.sdkState.f);
    }

    public static v0_2 d(Context context, SdkInfo sdkInfo) {
        return new v0_2(sdkInfo);
    }

    public void a(Throwable error, String place) {
        AdLog.error(place + " (SDK " + sdkInfo.version + ")", error);
    }
}
