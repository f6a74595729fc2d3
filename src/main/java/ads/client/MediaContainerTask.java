/*
 * Runnable that, when run, stores a given container in a binder's volatile mediaContainer field on
 * whatever thread runs it.
 */
package ads.client;

import android.view.ViewGroup;

import ads.core.NativeViewBinder;

public final class MediaContainerTask implements Runnable {
    private final NativeViewBinder binder;
    private final ViewGroup container;

    public MediaContainerTask(NativeViewBinder binder, ViewGroup container) {
        this.binder = binder;
        this.container = container;
    }

    @Override
    public void run() {
        binder.mediaContainer = container;
    }
}
