/*
 * Turns player error reports into warning log lines of the form "what: message".
 */
package com.google.android.gms.internal.ads;

import ads.core.AdLog;

public final class LoggingPlayerListener implements PlayerListener {
    public void onError(String what, String message) {
        AdLog.warn(what + ": " + message);
    }
}
