/*
 * A Handler bound to the main looper, so any work posted to it runs on the UI thread.
 */
package internal;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
