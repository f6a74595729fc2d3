/*
 * An empty class with no state or behaviour of its own.
 */
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
