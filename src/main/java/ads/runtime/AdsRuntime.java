/*
 * Singleton runtime that holds the registrations and an SdkState built with SdkInfo version "1.0".
 */
package ads.runtime;

import ads.core.SdkInfo;

import com.google.android.gms.internal.ads.SdkState;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Registrations registrations = new Registrations();
    public final SdkState sdkState = new SdkState(new SdkInfo("1.0"));
}
