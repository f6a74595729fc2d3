/*
 * Message that carries one reported event: the request fields of AdRequestEvent plus the SDK
 * version, app name and version code, OS version, API level, adapter version and extras. The
 * static setters write straight into the record, so before editing the record of a MessageBuilder,
 * call copyOnWrite, or a record already returned by build changes too.
 */
package ads.core;

import java.util.List;

public final class EventRecord extends Message {
    /**
     * setDefaultSource writes this value into source; a record whose source was never set keeps
     * the int default of 0.
     */
    public static final int DEFAULT_SOURCE = 1;
    public int eventType;
    public boolean success;
    public long timestamp;
    public int source;
    public String sdkVersion;
    public String appName;
    public String osVersion;
    public int apiLevel;
    public int category;
    public int code;
    public long appVersionCode;
    public int format;
    public String adUnitId;
    public String requestId;
    public String adapterClass;
    public String adapterVersion;
    public String label;
    public String sessionId;
    public String message;
    public String domain;
    public long durationMs;
    /**
     * A raw list kept by reference: setExtras stores the caller's list as it is, so later changes
     * to that list show in the record.
     */
    public List extras;

    public static MessageBuilder<EventRecord> newBuilder() {
        return new MessageBuilder<>(new EventRecord());
    }

    /**
     * Each setter replaces one field and returns nothing; none of them checks its argument, so
     * null strings are stored as given.
     */
    public static void setEventType(EventRecord record, int value) { record.eventType = value; }
    public static void setSuccess(EventRecord record, boolean value) { record.success = value; }
    public static void setTimestamp(EventRecord record, long value) { record.timestamp = value; }
    public static void setDefaultSource(EventRecord record) { record.source = DEFAULT_SOURCE; }
    public static void setSdkVersion(EventRecord record, String value) { record.sdkVersion = value; }
    public static void setAppName(EventRecord record, String value) { record.appName = value; }
    public static void setOsVersion(EventRecord record, String value) { record.osVersion = value; }
    public static void setApiLevel(EventRecord record, int value) { record.apiLevel = value; }
    public static void setCategory(EventRecord record, int value) { record.category = value; }
    public static void setCode(EventRecord record, int value) { record.code = value; }
    public static void setAppVersionCode(EventRecord record, long value) { record.appVersionCode = value; }
    public static void setFormat(EventRecord record, int value) { record.format = value; }
    public static void setAdUnitId(EventRecord record, String value) { record.adUnitId = value; }
    public static void setRequestId(EventRecord record, String value) { record.requestId = value; }
    public static void setAdapterClass(EventRecord record, String value) { record.adapterClass = value; }
    public static void setAdapterVersion(EventRecord record, String value) { record.adapterVersion = value; }
    public static void setLabel(EventRecord record, String value) { record.label = value; }
    public static void setSessionId(EventRecord record, String value) { record.sessionId = value; }
    public static void setMessage(EventRecord record, String value) { record.message = value; }
    public static void setDomain(EventRecord record, String value) { record.domain = value; }
    public static void setDurationMs(EventRecord record, long value) { record.durationMs = value; }
    public static void setExtras(EventRecord record, List value) { record.extras = value; }
}
