/*
 * Named settings, each with a boolean, number or string default typed as Object. FlagAccess fills
 * its store from defaultValue, so readers cast to the type of the default, such as Boolean for
 * reportingEnabled.
 */
package ads.core;

public enum Flags {
    reportingEnabled(true),
    reportIntervalMs(60000),
    maxQueuedReports(100),
    includeExtraFields(false),
    adChoicesContentDescription("Ad Choices"),
    fallbackMediaViewEnabled(true),
    customScaleTypeEnabled(true),
    viewTrackingEnabled(true);

    public final Object defaultValue;

    Flags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
