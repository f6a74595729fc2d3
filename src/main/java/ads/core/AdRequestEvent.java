/*
 * Mutable holder for the outcome of one ad request, with the request-level fields that EventRecord
 * also carries.
 */
package ads.core;

public final class AdRequestEvent {
    public int eventType;
    public boolean success;
    public long timestamp;
    public int category;
    public int code;
    public int format;
    public String adUnitId;
    public String requestId;
    public String adapterClass;
    public String label;
    public String sessionId;
    public String message;
    public String domain;
    public long durationMs;
}
