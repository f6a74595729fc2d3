/*
 * Reports a boolean initialization status.
 */
package ads.core;

public interface InitializationStatusSource {
    boolean getStatus();
}
