/*
 * Remembers a host and a media container. When a page finishes loading, it hands the container
 * over by writing it into the host's mediaContainer field.
 */
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import ads.core.NativeViewHost;

public final class PageLoadListener {
    private final NativeViewHost host;
    private final ViewGroup mediaContainer;

    public PageLoadListener(NativeViewHost host, ViewGroup mediaContainer) {
        this.host = host;
        this.mediaContainer = mediaContainer;
    }

    public void onPageLoaded() {
        host.mediaContainer = mediaContainer;
    }
}
