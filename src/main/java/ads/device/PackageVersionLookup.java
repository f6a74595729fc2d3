/*
 * Returns the running app's version code as a long, read from its own package info. If the package
 * is not found, the NameNotFoundException is rethrown as an unchecked IllegalStateException.
 */
package ads.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionLookup {
    public static final PackageVersionLookup instance = new PackageVersionLookup();

    public long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
