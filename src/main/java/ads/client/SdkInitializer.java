/*
 * Saves the application context into the shared runtime state, then marks the SDK initialized and
 * reports that flag as its status.
 */
package ads.client;

import android.content.Context;

import ads.core.InitializationStatusSource;
import ads.runtime.AdsRuntime;

public final class SdkInitializer implements InitializationStatusSource {
    public final Object lock = new Object();
    private volatile boolean initialized;

    public void initialize(Context context) {
        // The context is written before the volatile flag, so a thread that sees getStatus return
        // true also sees the stored context.
        AdsRuntime.instance.sdkState.context = context.getApplicationContext();
        initialized = true;
    }

    @Override
    public boolean getStatus() {
        return initialized;
    }
}
