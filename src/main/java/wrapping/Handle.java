/*
 * An IInterface with no added methods, used as the type for wrapped objects.
 */
package wrapping;

import android.os.IInterface;

public interface Handle extends IInterface {
}
