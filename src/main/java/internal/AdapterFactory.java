/*
 * A binder interface that adds no methods beyond asBinder from IInterface.
 */
package internal;

import android.os.IInterface;

public interface AdapterFactory extends IInterface {
}
