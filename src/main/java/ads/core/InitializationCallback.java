/*
 * Callback that receives whether initialization completed and may throw RemoteException.
 */
package ads.core;

import android.os.RemoteException;

public interface InitializationCallback {
    void onInitializationComplete(boolean initialized) throws RemoteException;
}
