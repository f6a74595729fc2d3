package ads.runtime;

import ads.core.SdkInfo;

import com.google.android.gms.internal.ads.k1_2;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Registrations registrations = new Registrations();
    public final k1_2 sdkState = new k1_2(new SdkInfo("1.0"));
}
