/*
 * Releases audio tracks away from the caller's thread. Each track and its signal go to a
 * DispatchTask on one lazily created single-thread executor, so releases run one at a time in the
 * order they were submitted.
 */
package ads.core;

import android.media.AudioTrack;

import ads.client.DispatchTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    /**
     * Incremented once per call to release, while releaseLock is held.
     */
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;

    public static void release(AudioTrack track, ReleaseSignal signal) {
        synchronized (releaseLock) {
            // Creating the executor inside the lock means that concurrent first calls share one
            // executor instead of each making its own.
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleases++;
            releaseExecutor.execute(new DispatchTask(track, signal));
        }
    }
}
