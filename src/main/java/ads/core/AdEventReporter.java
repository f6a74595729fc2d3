/*
 * Collects ad events in a batch builder, and each run hands the batch built so far to the sender
 * and starts a fresh one. The batchLock guards the swap of the builder. The reportingEnabled flag
 * gates reporting.
 */
package ads.core;

import android.content.Context;

import ads.client.FlagAccess;

import java.util.List;
import java.util.function.Consumer;

public final class AdEventReporter implements Runnable {
    public static final Object initLock = new Object();
    public static final Object batchLock = new Object();
    public final Context context;
    public final SdkInfo sdkInfo;
    public final AdapterVersions adapterVersions;
    public final List extras;
    public boolean started;
    public String appName;
    public long appVersionCode;
    public MessageBuilder<EventBatch> batch = EventBatch.newBuilder();
    private final Consumer<EventBatch> sender;

    public AdEventReporter(Context context, SdkInfo sdkInfo, AdapterVersions adapterVersions, List extras, Consumer<EventBatch> sender) {
        this.context = context;
        this.sdkInfo = sdkInfo;
        this.adapterVersions = adapterVersions;
        this.extras = extras;
        this.sender = sender;
    }

    /**
     * FlagAccess fills its map with every default when it is created, so this lookup finds a
     * Boolean unless the stored value was replaced with another type.
     */
    public static boolean isEnabled() {
        return (Boolean) FlagAccess.instance.store.get(Flags.reportingEnabled);
    }

    @Override
    public void run() {
        EventBatch sent;
        // The build and the swap happen together under batchLock, so no other holder of that lock
        // sees the old builder after it was built; sending happens outside the lock so a slow
        // sender does not hold it.
        synchronized (batchLock) {
            sent = batch.build();
            batch = EventBatch.newBuilder();
        }
        sender.accept(sent);
    }
}
