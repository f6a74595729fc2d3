/*
 * An empty interface that player listeners such as LoggingPlayerListener implement.
 */
package com.google.android.gms.internal.ads;

public interface PlayerListener {
}
