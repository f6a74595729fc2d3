/*
 * Robolectric tests that run DispatchTask with different pairs of target and argument and check
 * the effect of each pairing. The pairings cover SDK startup, overlay opening, registration
 * checks, ad loading, queued requests, response piping, player errors and active-view updates.
 * Each test builds its target, runs the task synchronously on the test thread, then inspects
 * state, logs or shadows. Log checks go through logged, so both the order and the exact text of
 * each line matter.
 */
package ads.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;

import ads.core.AdLog;
import ads.core.ListeningExecutor;
import ads.core.PlayerAdapter;
import ads.core.QueueDispatcher;
import ads.core.QueuedRequest;
import ads.overlay.AdOverlayActivity;
import ads.overlay.OverlayBackgroundSetter;
import ads.request.LoadRequest;
import ads.runtime.AdsRuntime;
import ads.util.RegistrationCheck;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.LoggingPlayerListener;
import com.google.android.gms.internal.ads.OverlaySource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Flattens each AdLog line to its message, plus " / " and the throwable's message when one was
     * logged. For example, an empty message with a RemoteException "client gone" gives " / client
     * gone".
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag(AdLog.TAG).stream()
                .map(log -> log.msg + (log.throwable == null ? "" : " / " + log.throwable.getMessage()))
                .collect(Collectors.toList());
    }

    @Test
    public void startupLeavesContextThenReportsInitialised() {
        SdkInitializer initializer = new SdkInitializer();
        boolean[] status = new boolean[1];
        // The task given a Context is expected to store it in the shared runtime state, and the
        // task given a callback is expected to report true.
        new DispatchTask(initializer, (Context) app).run();
        new DispatchTask(initializer, initialized -> status[0] = initialized).run();
        assertSame(app, AdsRuntime.instance.sdkState.context);
        assertTrue(status[0]);
    }

    @Test
    public void startupCallbackFailureIsLogged() {
        new DispatchTask(new SdkInitializer(), initialized -> {
            throw new RemoteException("client gone");
        }).run();
        // A throwing status callback is expected to be logged with an empty message, so only the
        // exception text follows the separator.
        assertEquals(List.of(" / client gone"), logged());
    }

    @Test
    public void overlayOpensWithParcelAndTakesBackground() {
        new DispatchTask(new OverlaySource(app), new AdOverlayInfoParcel("https://ads.test/overlay")).run();
        // The overlay task should start an activity; its intent is replayed into a real activity
        // to check that the parcel's URL arrived intact.
        Intent started = shadowOf(app).getNextStartedActivity();
        AdOverlayActivity activity = Robolectric.buildActivity(AdOverlayActivity.class, started).setup().get();
        assertEquals("https://ads.test/overlay", activity.overlay.info.url);
        ColorDrawable background = new ColorDrawable(Color.BLACK);
        // A second task given the activity's overlay should set the window background to this
        // exact drawable.
        new DispatchTask(new OverlayBackgroundSetter(activity.overlay), background).run();
        assertSame(background, activity.getWindow().getDecorView().getBackground());
    }

    @Test
    public void repeatedRegistrationRunsUtilTask() throws Exception {
        RegistrationCheck check = new RegistrationCheck(app, "install", "v1");
        ListeningExecutor executor = new ListeningExecutor(1);
        // The first run is expected to store the version under the install key in the
        // ads_registrations preferences.
        new DispatchTask(check, executor).run();
        assertEquals("v1", app.getSharedPreferences("ads_registrations", 0).getString("install", null));
        // A second run with the same version should submit one task to the executor. Shutting down
        // and awaiting termination makes the completed count final before it and the seen
        // timestamp are checked.
        new DispatchTask(check, executor).run();
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, executor.getCompletedTaskCount());
        assertTrue(app.getSharedPreferences("ads_registrations", 0).getLong("install.seen", 0) > 0);
    }

    @Test
    public void adLoadKeepsRequestOnlyWithUnitId() {
        BaseAdView view = new BaseAdView(app);
        LoadRequest request = new LoadRequest(new Bundle());
        // Without an ad unit ID, the request is expected to be dropped and the error logged with
        // the place and SDK version.
        new DispatchTask(view, request).run();
        assertNull(view.controller.request);
        assertEquals(List.of("BaseAdView.loadAd (SDK 1.0) / The ad unit ID must be set before loadAd is called."), logged());
        view.controller.adUnitId = "unit";
        // Once the ID is set, the controller is expected to keep the request's own bundle object.
        new DispatchTask(view, request).run();
        assertSame(request.data, view.controller.request);
    }

    @Test
    public void interruptedPutLeavesItemOut() {
        QueueDispatcher dispatcher = new QueueDispatcher();
        QueuedRequest item = new QueuedRequest();
        // Setting the interrupt flag first makes the put fail and leaves the queue empty.
        // Thread.interrupted confirms the flag is still set and also clears it, so the second run
        // can enqueue the item.
        Thread.currentThread().interrupt();
        new DispatchTask(dispatcher, item).run();
        assertTrue(Thread.interrupted());
        assertTrue(dispatcher.pendingQueue.isEmpty());
        new DispatchTask(dispatcher, item).run();
        assertSame(item, dispatcher.pendingQueue.peek());
    }

    @Test
    public void responsePipeWritesLengthThenBytesAndCloses() {
        boolean[] closed = new boolean[2];
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Three bytes are expected to be written as a four-byte length with the high bytes first,
        // 0,0,0,3, followed by the data itself.
        new DispatchTask(out, new byte[]{7, 8, 9}).run();
        assertArrayEquals(new byte[]{0, 0, 0, 3, 7, 8, 9}, out.toByteArray());
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("pipe broken");
            }

            @Override
            public void close() {
                closed[1] = true;
            }
        };
        // A stream whose writes throw must still be closed, and the failure logged twice: once as
        // a transport error and once with its place and SDK version.
        new DispatchTask(broken, new byte[]{1}).run();
        assertArrayEquals(new boolean[]{true, true}, closed);
        assertEquals(List.of("Error transporting the ad response / pipe broken",
                "LargeParcelTeleporter.pipeData.1 (SDK 1.0) / pipe broken"), logged());
    }

    @Test
    public void playerErrorReachesListenerOnlyWhenSet() {
        PlayerAdapter adapter = new PlayerAdapter();
        // With no listener set, the error is dropped, so only the second message shows up in the
        // log.
        new DispatchTask(adapter, "dropped").run();
        adapter.listener = new LoggingPlayerListener();
        new DispatchTask(adapter, "decoder failed").run();
        assertEquals(List.of("ExoPlayerAdapter error: decoder failed"), logged());
    }

    @Test
    public void activeViewUpdateCallsPageFunction() throws Exception {
        AdWebView webView = new AdWebView(app);
        // The JSON object is expected to become the argument of a page function call, in the same
        // function(json); form that AdWebView.callJavaScript builds.
        new DispatchTask(webView, new JSONObject().put("visible", true)).run();
        assertEquals("AFMA_updateActiveView({\"visible\":true});", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
