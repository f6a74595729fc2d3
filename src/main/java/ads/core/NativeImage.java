/*
 * Wraps a drawable, and each getDrawable call returns Handles.wrap applied to it, which may throw
 * RemoteException.
 */
package ads.core;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import wrapping.Handle;
import wrapping.Handles;

public final class NativeImage {
    private final Drawable drawable;

    public NativeImage(Drawable drawable) {
        this.drawable = drawable;
    }

    public Handle getDrawable() throws RemoteException {
        return Handles.wrap(drawable);
    }
}
