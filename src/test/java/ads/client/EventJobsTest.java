/*
 * Robolectric tests for event reporting, player message delivery, audio track release and video
 * event forwarding, each run through DispatchTask. Reports go through an AdEventReporter that
 * hands every sent batch to the sent list. Its periodic job runs on the shared
 * AdExecutors.scheduled pool. Tests write flags into FlagAccess's store, and after each test the
 * flags are restored to their defaults and the scheduler queue is cleared, because both are static
 * state that would otherwise leak into the next test.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import ads.core.AdEventReporter;
import ads.core.AdExecutors;
import ads.core.AdRequestEvent;
import ads.core.AdapterVersions;
import ads.core.AudioOutput;
import ads.core.CodecErrorEvent;
import ads.core.EventBatch;
import ads.core.EventRecord;
import ads.core.Flags;
import ads.core.PlaybackFailure;
import ads.core.PlayerComponentListener;
import ads.core.PlayerInternal;
import ads.core.QueuedMessage;
import ads.core.ReleaseSignal;
import ads.core.SdkInfo;
import ads.core.VideoDimensions;
import ads.core.VideoEventDispatcher;
import ads.core.VideoSizeEvent;

import com.google.android.gms.internal.ads.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<EventBatch> sent = new ArrayList<>();
    private final AdapterVersions versions = new AdapterVersions();
    /**
     * The sink appends each batch the reporter sends to sent, so tests can inspect exactly what
     * one report run sends.
     */
    private final AdEventReporter reporter = new AdEventReporter(app, new SdkInfo("9.9"), versions, List.of("extra"), sent::add);
    /**
     * The shared pool is cast to its concrete type so its queue can be peeked at and cleared.
     */
    private final ScheduledThreadPoolExecutor scheduler = (ScheduledThreadPoolExecutor) AdExecutors.scheduled;

    @After
    public void reset() {
        for (Flags flag : Flags.values()) {
            FlagAccess.instance.store.put(flag, flag.defaultValue);
        }
        scheduler.getQueue().clear();
    }

    private void report(AdRequestEvent event) {
        new DispatchTask(reporter, event).run();
    }

    private int queued() {
        // Counts the envelopes waiting in the reporter's current, unsent batch.
        return reporter.batch.instance.getEnvelopeCount();
    }

    @Test
    public void firstEventSchedulesReportAndRecordsEveryField() {
        // The package version code 42 and the label Demo are set so the test can check that the
        // record picks them up from the app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(42);
        app.getApplicationInfo().nonLocalizedLabel = "Demo";
        versions.versions.put("ads.Adapter", "3.1");
        // With a 5000 ms interval, the first event should schedule a periodic report whose
        // remaining delay, when peeked, is just under 5000 ms.
        FlagAccess.instance.store.put(Flags.reportIntervalMs, 5000);
        AdRequestEvent e = new AdRequestEvent();
        e.eventType = 1;
        e.success = true;
        e.timestamp = 2;
        e.category = 3;
        e.code = 4;
        e.format = 5;
        e.adUnitId = "unit";
        e.requestId = "request";
        e.adapterClass = "ads.Adapter";
        e.label = "label";
        e.sessionId = "session";
        e.message = "message";
        e.domain = "domain";
        e.durationMs = 6;
        report(e);

        RunnableScheduledFuture<?> report = (RunnableScheduledFuture<?>) scheduler.getQueue().peek();
        assertTrue(report.isPeriodic());
        long delay = report.getDelay(TimeUnit.MILLISECONDS);
        assertTrue(delay > 4000 && delay <= 5000);
        EventRecord r = reporter.batch.instance.envelopes.get(0).record;
        // Every record field is compared in one list, so a mismatch shows all the values at once.
        // Fields the event does not carry come from the SDK info, app info, OS build and adapter
        // version map, and extras stays null while its flag is at the default.
        assertEquals(Arrays.asList(1, true, 2L, EventRecord.DEFAULT_SOURCE, "9.9", "Demo", Build.VERSION.RELEASE,
                        Build.VERSION.SDK_INT, 3, 4, 42L, 5, "unit", "request", "ads.Adapter", "3.1", "label", "session",
                        "message", "domain", 6L, null),
                Arrays.asList(r.eventType, r.success, r.timestamp, r.source, r.sdkVersion, r.appName, r.osVersion,
                        r.apiLevel, r.category, r.code, r.appVersionCode, r.format, r.adUnitId, r.requestId,
                        r.adapterClass, r.adapterVersion, r.label, r.sessionId, r.message, r.domain, r.durationMs,
                        r.extras));

        // Running the report sends the batch holding the one queued record. The next event then
        // starts a fresh batch, which leaves one record queued.
        reporter.run();
        report(new AdRequestEvent());
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getEnvelopeCount());
        assertSame(r, sent.get(0).envelopes.get(0).record);
        assertEquals(1, queued());
    }

    @Test
    public void fullBatchDropsEventAndExtrasFollowFlag() {
        // With a limit of one queued report, the second event is expected to be dropped.
        FlagAccess.instance.store.put(Flags.maxQueuedReports, 1);
        FlagAccess.instance.store.put(Flags.includeExtraFields, true);
        report(new AdRequestEvent());
        report(new AdRequestEvent());
        assertEquals(1, queued());
        // With extra fields turned on, the record takes the reporter's extras list.
        assertEquals(List.of("extra"), reporter.batch.instance.envelopes.get(0).record.extras);
    }

    @Test
    public void nullEventOnlyStartsReport() {
        // A null event is expected to trigger the first-use scheduling while adding nothing to the
        // batch.
        report(null);
        assertEquals(1, scheduler.getQueue().size());
        assertEquals(0, queued());
    }

    @Test
    public void reporterDisabledAtFirstUseIsNeverScheduled() {
        // Reporting is off at the first event, so no report is scheduled. Turning it on later does
        // not schedule one either, but events still queue.
        FlagAccess.instance.store.put(Flags.reportingEnabled, false);
        report(new AdRequestEvent());
        FlagAccess.instance.store.put(Flags.reportingEnabled, true);
        report(new AdRequestEvent());
        assertTrue(scheduler.getQueue().isEmpty());
        assertEquals(1, queued());
    }

    @Test
    public void playerMessageReachesTargetAndFailureIsUnchecked() {
        List<Object> delivered = new ArrayList<>();
        // The message's target should receive the type and payload, here 7 and seek.
        new DispatchTask(new PlayerInternal(), new QueuedMessage((type, payload) -> delivered.add(type + ":" + payload), 7, "seek")).run();
        assertEquals(List.of("7:seek"), delivered);
        PlaybackFailure failure = new PlaybackFailure("renderer gone");
        DispatchTask failing = new DispatchTask(new PlayerInternal(), new QueuedMessage((type, payload) -> {
            throw failure;
        }, 1, null));
        // A failure thrown by the target is expected to surface from run wrapped in an unchecked
        // exception whose cause is that same failure.
        assertSame(failure, assertThrows(RuntimeException.class, failing::run).getCause());
    }

    @Test
    public void lastOfSeveralReleasesShutsExecutorDown() throws Exception {
        List<AudioTrack> tracks = new ArrayList<>();
        List<ReleaseSignal> signals = new ArrayList<>();
        ExecutorService executor;
        // All three releases are queued, and the shared executor and pending count are read,
        // inside one section locked on releaseLock, where the test expects all three still
        // pending.
        synchronized (AudioOutput.releaseLock) {
            for (int i = 0; i < 3; i++) {
                tracks.add(new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM));
                signals.add(new ReleaseSignal());
                AudioOutput.release(tracks.get(i), signals.get(i));
            }
            executor = AudioOutput.releaseExecutor;
            assertEquals(3, AudioOutput.pendingReleases);
        }
        // The executor is expected to shut itself down once the last pending release finishes;
        // after that each signal opens and each track is uninitialized.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        for (int i = 0; i < 3; i++) {
            assertTrue(signals.get(i).block(1000));
            assertEquals(AudioTrack.STATE_UNINITIALIZED, tracks.get(i).getState());
        }
        // Afterwards the static executor field is cleared and the pending counter is back to zero.
        assertNull(AudioOutput.releaseExecutor);
        assertEquals(0, AudioOutput.pendingReleases);
    }

    @Test
    public void videoEventsReachPlayerListeners() {
        Player player = new Player();
        List<Object> events = new ArrayList<>();
        // Listeners on both queues append (id, event) pairs to one list, so the test sees, in
        // order, everything either queue dispatched.
        player.collector.events.addListener((id, event) -> events.add(List.of(id, event)));
        player.events.addListener((id, event) -> events.add(List.of(id, event)));
        VideoEventDispatcher dispatcher = new VideoEventDispatcher(new PlayerComponentListener(player));
        Exception error = new IllegalStateException("codec");
        new DispatchTask(dispatcher, error).run();
        VideoDimensions size = new VideoDimensions(640, 360);
        new DispatchTask(dispatcher, size).run();

        // The codec error should arrive first under id 1030, carry the original exception, and use
        // the same stamp the collector stored for that id.
        CodecErrorEvent codec = (CodecErrorEvent) ((List<?>) events.get(0)).get(1);
        assertEquals(List.of(1030, codec), events.get(0));
        assertSame(error, codec.error);
        assertSame(codec.stamp, player.collector.stamps.get(1030));
        // The size change should follow under id 25 and keep the original dimensions object.
        VideoSizeEvent resized = (VideoSizeEvent) ((List<?>) events.get(1)).get(1);
        assertEquals(List.of(25, resized), events.get(1));
        assertSame(size, resized.dimensions);
    }
}
