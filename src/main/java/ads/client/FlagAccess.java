/*
 * Process-wide table of flag values, filled with every Flags default when the singleton is
 * created.
 */
package ads.client;

import ads.core.Flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagAccess {
    public static final FlagAccess instance = new FlagAccess();
    /**
     * A ConcurrentHashMap lets threads read and replace values at the same time, but it rejects
     * null values, so no flag can be set to null.
     */
    public final Map<Flags, Object> store = new ConcurrentHashMap<>();

    private FlagAccess() {
        for (Flags flag : Flags.values()) {
            store.put(flag, flag.defaultValue);
        }
    }
}
