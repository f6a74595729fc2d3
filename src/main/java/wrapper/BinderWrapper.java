/*
 * Wraps any object in a local Binder that also serves as its own Handle, so the object can be
 * passed where an IInterface is expected and recovered later.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;

import wrapping.Handle;

public final class BinderWrapper extends Binder implements Handle {
    public final Object value;

    public BinderWrapper(Object value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
