// Stand-in for the remote ad manager creator service, which lives in another app: it reads
// transaction 2 as the proxy writes it and answers with a manager binder made for that unit ID.
package ads.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public final class AdManagerCreatorService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdManagerCreator";

    public static final class Manager extends Binder {
        public IBinder context;
        public int width;
        public int height;
        public String unitId;
        public IBinder source;
        public int clientVersion;
        public int some;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        Manager manager = new Manager();
        manager.context = data.readStrongBinder();
        if (data.readInt() != 0) {
            manager.width = data.readInt();
            manager.height = data.readInt();
        }
        manager.unitId = data.readString();
        manager.source = data.readStrongBinder();
        manager.clientVersion = data.readInt();
        manager.some = data.readInt();
        if (manager.unitId == null || manager.unitId.isEmpty()) {
            reply.writeException(new IllegalArgumentException("An ad unit ID is required."));
            return true;
        }
        reply.writeNoException();
        reply.writeStrongBinder(manager);
        return true;
    }
}
