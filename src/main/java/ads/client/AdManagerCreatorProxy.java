/*
 * Sends a remote "create ad manager" request over a binder and returns the binder the remote side
 * replies with; the fields are written in a fixed order that the receiving side must read back the
 * same way.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import internal.AdapterFactory;
import internal.BaseProxy;
import internal.ParcelHelper;

import wrapper.BinderWrapper;

public final class AdManagerCreatorProxy extends BaseProxy{

    public AdManagerCreatorProxy(IBinder iBinder){
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    public final IBinder createAdManager(BinderWrapper context, SizeSpec size, String unitId, AdapterFactory source, int some) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeInterface(parcel, context);
        ParcelHelper.writeParcelable(parcel, size);
        parcel.writeString(unitId);
        ParcelHelper.writeInterface(parcel, source);
        // This constant always goes between the adapter factory and the caller's int.
        parcel.writeInt(232400000);
        parcel.writeInt(some);
        // Transaction code 2 selects the remote method, and the returned reply parcel is read
        // from.
        parcel = sendRequest(2, parcel);
        IBinder manager = parcel.readStrongBinder();
        // The parcel is recycled only after the binder has been read from it.
        parcel.recycle();
        return manager;
    }
}
