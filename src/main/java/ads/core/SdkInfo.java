/*
 * Holds the SDK version string.
 */
package ads.core;

public final class SdkInfo {
    public final String version;

    public SdkInfo(String version) {
        this.version = version;
    }
}
