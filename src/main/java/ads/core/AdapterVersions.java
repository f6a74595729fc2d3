/*
 * Maps adapter class names to version strings; versionOf returns null for a class that has no
 * entry.
 */
package ads.core;

import java.util.HashMap;
import java.util.Map;

public final class AdapterVersions {
    public final Map<String, String> versions = new HashMap<>();

    public String versionOf(String adapterClass) {
        return versions.get(adapterClass);
    }
}
