/*
 * Robolectric tests for the app set ID store, task continuations, failure listeners, the ad
 * manager creator proxy and ValueHolder descriptions. PendingTask results are read straight after
 * DispatchTask runs, so each step is expected to complete its task synchronously. done builds an
 * already-completed task to feed into continuation runners.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import ads.remote.AdManagerCreatorService;
import appset.AppSetIdException;
import appset.AppSetIdStore;
import appset.model.AppSetIdValue;
import async.ContinuationRunner;
import async.ExecutionFailure;
import async.FailureListenerRunner;
import async.PendingTask;
import async.TaskSource;
import internal.AdapterFactory;
import wrapper.BinderWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PendingTask appSetIdTask() {
        TaskSource source = new TaskSource();
        // Running the store with a TaskSource is expected to complete the source's task with
        // either the ID or an exception.
        new DispatchTask(new AppSetIdStore(app), source).run();
        return source.task;
    }

    private String appSetId() {
        return ((AppSetIdValue) appSetIdTask().getResult()).id;
    }

    private static PendingTask done(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    @Test
    public void appSetIdIsStoredReusedAndRenewedAfterExpiry() {
        long before = System.currentTimeMillis();
        String first = appSetId();
        SharedPreferences preferences = AppSetIdStore.getPreferences(app);
        assertEquals(first, preferences.getString("app_set_id", null));
        assertTrue(preferences.getLong("app_set_id_creation_time", 0) >= before);
        // A last-used time one minute inside the expiry window keeps the same ID.
        preferences.edit().putLong("app_set_id_last_used_time", before - AppSetIdStore.EXPIRY_MILLIS + 60000).commit();
        assertEquals(first, appSetId());
        // A last-used time one millisecond past the expiry window makes the store create a new ID.
        preferences.edit().putLong("app_set_id_last_used_time", before - AppSetIdStore.EXPIRY_MILLIS - 1).commit();
        assertNotEquals(first, appSetId());
    }

    @Test
    public void failedCommitCompletesTaskWithException() throws Exception {
        File preferencesDir = new File(app.getDataDir(), "shared_prefs");
        // Replacing the preferences directory with a plain file makes the commit fail. That
        // failure should end the task with an AppSetIdException and no result.
        preferencesDir.delete();
        assertTrue(preferencesDir.createNewFile());
        PendingTask task = appSetIdTask();
        assertTrue(task.getException() instanceof AppSetIdException);
        assertNull(task.getResult());
    }

    @Test
    public void continuationResultCompletesResultTask() {
        // The continuation multiplies the previous result by ten, so an input of 2 gives 20.
        ContinuationRunner runner = new ContinuationRunner(task -> (Integer) task.getResult() * 10);
        new DispatchTask(runner, done(2)).run();
        assertEquals(20, runner.resultTask.getResult());
    }

    @Test
    public void continuationCancellationAndFailures() {
        PendingTask canceled = new PendingTask();
        canceled.setCanceled();
        // A canceled input is expected to cancel the result task without running the continuation,
        // which would throw here if it ran.
        ContinuationRunner skipped = new ContinuationRunner(task -> {
            throw new AssertionError("ran after cancel");
        });
        new DispatchTask(skipped, canceled).run();
        assertTrue(skipped.resultTask.isCanceled());

        IOException failure = new IOException("read failed");
        ContinuationRunner thrown = new ContinuationRunner(task -> {
            throw failure;
        });
        // A checked exception thrown by the continuation becomes the result task's exception
        // unchanged.
        new DispatchTask(thrown, done(1)).run();
        assertSame(failure, thrown.resultTask.getException());
        ContinuationRunner wrapped = new ContinuationRunner(task -> {
            throw new ExecutionFailure(failure);
        });
        // An ExecutionFailure is unwrapped, so the result task holds its cause rather than the
        // wrapper.
        new DispatchTask(wrapped, done(1)).run();
        assertSame(failure, wrapped.resultTask.getException());
    }

    @Test
    public void failureListenerGetsExceptionUnlessCleared() {
        PendingTask failed = new PendingTask();
        IOException failure = new IOException("load failed");
        failed.setException(failure);
        List<Exception> received = new ArrayList<>();
        FailureListenerRunner runner = new FailureListenerRunner(received::add);
        new DispatchTask(runner, failed).run();
        // Clearing the listener means the second run delivers nothing, so only one exception is
        // received.
        runner.listener = null;
        new DispatchTask(runner, failed).run();
        assertEquals(List.of(failure), received);
    }

    @Test
    public void createAdManagerReturnsManagerForUnitId() throws Exception {
        AdManagerCreatorProxy proxy = new AdManagerCreatorProxy(new AdManagerCreatorService());
        BinderWrapper context = new BinderWrapper(app);
        IBinder factoryBinder = new Binder();
        AdapterFactory factory = () -> factoryBinder;
        // The manager is expected to echo the wrapped context, the 320 by 50 size, the unit ID,
        // the factory's binder, the client version 232400000 and the last argument.
        AdManagerCreatorService.Manager manager = (AdManagerCreatorService.Manager)
                proxy.createAdManager(context, new SizeSpec(320, 50), "unit-1", factory, 4);
        assertEquals(Arrays.asList(context, 320, 50, "unit-1", factoryBinder, 232400000, 4),
                Arrays.asList(manager.context, manager.width, manager.height, manager.unitId, manager.source,
                        manager.clientVersion, manager.some));
        // A call with a null size and a null unit ID is expected to be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> proxy.createAdManager(context, null, null, factory, 4));
    }

    @Test
    public void adapterDescriptionOrNullWhenRemoteCallFails() {
        assertEquals("Adapter 1.2", new ValueHolder(() -> "Adapter 1.2").toString());
        // A RemoteException from the supplier should make toString return null instead of
        // throwing.
        assertNull(new ValueHolder(() -> {
            throw new RemoteException("adapter gone");
        }).toString());
    }
}
