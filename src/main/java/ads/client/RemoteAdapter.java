/*
 * Interface for an adapter whose description is read across a remote boundary and may throw
 * RemoteException.
 */
package ads.client;

import android.os.RemoteException;

public interface RemoteAdapter {
    String getDescription() throws RemoteException;
}
