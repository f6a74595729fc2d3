/*
 * Logs errors with the place they came from and the SDK version. The version comes from an SdkInfo
 * that is either taken from the shared runtime state or passed in directly.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.AdLog;
import ads.core.SdkInfo;
import ads.runtime.AdsRuntime;

public final class ErrorReporter {
    private final SdkInfo sdkInfo;

    private ErrorReporter(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public static ErrorReporter of(Context context) {
        return of(context, AdsRuntime.instance.sdkState.sdkInfo);
    }

    public static ErrorReporter of(Context context, SdkInfo sdkInfo) {
        return new ErrorReporter(sdkInfo);
    }

    public void report(Throwable error, String place) {
        // Appends the version to the place, so place "load" with version 1.0 gives "load (SDK
        // 1.0)", and passes the error on unchanged.
        AdLog.error(place + " (SDK " + sdkInfo.version + ")", error);
    }
}
