/*
 * Base for client-side binder proxies. obtainRequest starts a Parcel tagged with the interface
 * descriptor. Subclasses write their arguments into it, then sendRequest sends it through the
 * remote binder with the fixed flags. The reply returned on success belongs to the caller.
 */
package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int flags;

    public BaseProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        // The token lets the receiving side check that the request is meant for this descriptor
        // before it reads any arguments.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    protected final Parcel sendRequest(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, flags);
            // Rethrows any exception the remote side wrote into the reply, so a failed call does
            // not look like a success.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            // The request is always recycled, whether the call succeeds or fails, so callers must
            // not touch it after this call.
            request.recycle();
        }
    }
}
