/*
 * Wraps objects into Handles and unwraps them again through BinderWrapper.
 */
package wrapping;

import wrapper.BinderWrapper;

public final class Handles {
    public static Handle wrap(Object value) {
        return new BinderWrapper(value);
    }

    public static Object unwrap(Handle handle) {
        // Works only for handles whose binder is a BinderWrapper; any other binder fails the cast.
        return ((BinderWrapper) handle.asBinder()).value;
    }
}
