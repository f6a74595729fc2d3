/*
 * Robolectric tests for native ad view binding, AdChoices placement, media container setup, view
 * tracking, listener wiring, error and session callbacks, message toasts and URL loading, each
 * driven by DispatchTask. Before each test the host gets the shared media frame under key 2003,
 * and its scale type is passed wrapped in a Handle. Flags and the shared view-tracking state are
 * reset after each test because they are static. bind runs a NativeViewBinder against the host
 * with a same-thread executor and an image supplier that returns the red test image.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.core.AdChoicesInfo;
import ads.core.AdChoicesOptions;
import ads.core.AdLoader;
import ads.core.DelegatingListenerBinder;
import ads.core.DirectListenerBinder;
import ads.core.ErrorCodeSource;
import ads.core.ErrorTarget;
import ads.core.Flags;
import ads.core.ListenerForwarder;
import ads.core.MessageClient;
import ads.core.MessageForwarder;
import ads.core.NativeAssets;
import ads.core.NativeImage;
import ads.core.NativeTemplate;
import ads.core.NativeViewBinder;
import ads.core.NativeViewController;
import ads.core.NativeViewHost;
import ads.core.Session;
import ads.core.SessionListener;
import ads.core.SessionRegistrar;
import ads.core.ViewTracker;
import ads.core.ViewTrackingState;
import ads.layout.AdContainerLayout;
import wrapping.Handles;

import com.google.android.gms.internal.ads.AdChoicesView;
import com.google.android.gms.internal.ads.AdWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout overlayFrame = new FrameLayout(app);
    private final FrameLayout media = new FrameLayout(app);
    private final NativeViewHost host = new NativeViewHost(new FrameLayout(app), overlayFrame, Handles.wrap(ImageView.ScaleType.FIT_XY));
    private final NativeImage image = new NativeImage(new ColorDrawable(Color.RED));

    @Before
    public void addMediaContainer() {
        host.assetViews.put("2003", media);
    }

    @After
    public void resetFlags() {
        for (Flags flag : Flags.values()) {
            FlagAccess.instance.store.put(flag, flag.defaultValue);
        }
        ViewTrackingState.instance.active = false;
    }

    private NativeViewBinder bind(NativeTemplate template, NativeAssets assets) {
        // Runnable::run runs posted work immediately on the test thread, so binding has finished
        // by the time bind returns.
        NativeViewBinder binder = new NativeViewBinder(template, assets, new AdChoicesOptions(3), Runnable::run, () -> image);
        new DispatchTask(binder, host).run();
        return binder;
    }

    @Test
    public void existingAdChoicesViewFillsContainerWithoutPlacement() {
        FrameLayout adChoicesContainer = new FrameLayout(app);
        adChoicesContainer.addView(new View(app));
        // An existing container under key 1098 is expected to receive the supplied AdChoices view,
        // with no RelativeLayout placement rules.
        host.assetViews.put("1098", adChoicesContainer);
        NativeAssets assets = new NativeAssets(null, null, null);
        assets.adChoicesView = new View(app);
        bind(NativeTemplate.CUSTOM, assets);
        assertEquals(1, adChoicesContainer.getChildCount());
        assertSame(assets.adChoicesView, adChoicesContainer.getChildAt(0));
        assertFalse(assets.adChoicesView.getLayoutParams() instanceof RelativeLayout.LayoutParams);
        // The view should also be registered and made clickable under key 3011.
        assertSame(assets.adChoicesView, host.registeredViews.get("3011"));
        assertTrue(host.clickableIds.contains("3011"));
    }

    @Test
    public void builtAdChoicesViewGoesToOverlayWithPlacement() {
        // With no 1098 container, the built AdChoicesView should go into an AdContainerLayout on
        // the overlay frame, aligned to the parent's bottom left, with the info's text and an "Ad
        // Choices" content description.
        host.assetViews.put("3011", new FrameLayout(app));
        bind(NativeTemplate.LEGACY, new NativeAssets(new AdChoicesInfo("Why this ad", 3), null, null));
        AdChoicesView view = (AdChoicesView) ((AdContainerLayout) overlayFrame.getChildAt(0)).getChildAt(0);
        assertEquals("Why this ad", view.getText().toString());
        assertEquals("Ad Choices", view.getContentDescription());
        int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        assertSame(view, host.registeredViews.get("3011"));
    }

    @Test
    public void mediaContainerGetsVideoViewAndPageLoadTellsHost() {
        AdWebView video = new AdWebView(app);
        NativeViewBinder binder = bind(NativeTemplate.UNIFIED, new NativeAssets(null, video, new AdWebView(app)));
        assertSame(media, binder.mediaContainer);
        assertSame(video, media.getChildAt(0));
        // Finishing a page load in the video web view should hand the media frame to the host,
        // which PageLoadListener.onPageLoaded does by writing the host's mediaContainer field.
        shadowOf((WebView) video).getWebViewClient().onPageFinished(video, "about:blank");
        assertSame(media, host.mediaContainer);
    }

    @Test
    public void fallbackViewOnlyWithItsFlag() {
        AdWebView fallback = new AdWebView(app);
        // With the fallback flag at its default, the fallback web view fills the media frame; with
        // the flag off, the main image is shown instead.
        bind(NativeTemplate.UNIFIED, new NativeAssets(null, null, fallback));
        assertSame(fallback, media.getChildAt(0));
        FlagAccess.instance.store.put(Flags.fallbackMediaViewEnabled, false);
        bind(NativeTemplate.UNIFIED, new NativeAssets(null, null, fallback));
        assertTrue(media.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void mainImageTakesHostScaleTypeOnlyWithFlag() {
        bind(NativeTemplate.UNIFIED, new NativeAssets(null, null, null));
        ImageView shown = (ImageView) media.getChildAt(0);
        // The host's wrapped FIT_XY scale type should be applied while the custom scale flag is
        // on.
        assertEquals(ImageView.ScaleType.FIT_XY, shown.getScaleType());
        assertEquals(Color.RED, ((ColorDrawable) shown.getDrawable()).getColor());
        FlagAccess.instance.store.put(Flags.customScaleTypeEnabled, false);
        bind(NativeTemplate.UNIFIED, new NativeAssets(null, null, null));
        // Rebinding should replace the frame's child rather than add a second one, and without the
        // flag the binder's default scale type is used.
        assertEquals(1, media.getChildCount());
        assertEquals(NativeViewBinder.defaultScaleType, ((ImageView) media.getChildAt(0)).getScaleType());
    }

    @Test
    public void controllerAttachesToHost() {
        NativeViewController controller = new NativeViewController();
        new DispatchTask(controller, host).run();
        assertSame(host, controller.host);
    }

    @Test
    public void viewTrackedOnlyWithFlagAndActiveTracking() {
        ViewTracker tracker = new ViewTracker();
        View view = new View(app);
        // The first run happens with tracking inactive and the second with the flag off; neither
        // should track the view.
        new DispatchTask(tracker, view).run();
        ViewTrackingState.instance.active = true;
        FlagAccess.instance.store.put(Flags.viewTrackingEnabled, false);
        new DispatchTask(tracker, view).run();
        assertTrue(tracker.trackedViews.isEmpty());
        FlagAccess.instance.store.put(Flags.viewTrackingEnabled, true);
        new DispatchTask(tracker, view).run();
        assertEquals(List.of(view), tracker.trackedViews);
    }

    @Test
    public void listenersSetOnDelegateAndOnForwarder() {
        AdLoader loader = new AdLoader(new ListenerForwarder(new ListenerForwarder(null)));
        List<Integer> direct = new ArrayList<>();
        List<Integer> delegated = new ArrayList<>();
        // The delegating binder should set its listener on the forwarder's delegate and the direct
        // binder on the forwarder itself, so each listener gets only the code sent to its own
        // level.
        new DispatchTask(new DelegatingListenerBinder(loader), delegated::add).run();
        new DispatchTask(new DirectListenerBinder(loader), direct::add).run();
        loader.forwarder.onAdFailedToLoad(1);
        loader.forwarder.delegate.onAdFailedToLoad(2);
        assertEquals(List.of(1), direct);
        assertEquals(List.of(2), delegated);
    }

    @Test
    public void errorCodeReachesCallback() {
        List<Integer> codes = new ArrayList<>();
        // The source's code 3 is expected to reach the target's callback.
        new DispatchTask(new ErrorCodeSource(3), new ErrorTarget(codes::add)).run();
        assertEquals(List.of(3), codes);
    }

    @Test
    public void sessionControllerGetsListener() {
        Session session = new Session();
        SessionListener listener = new SessionListener() {
        };
        // Registering should add the listener to the session controller's listener list.
        new DispatchTask(new SessionRegistrar(session), listener).run();
        assertEquals(List.of(listener), session.controller.listeners);
    }

    @Test
    public void forwardedMessageIsShownWithHolderFact() {
        MessageForwarder forwarder = new MessageForwarder(new MessageClient(new ValueHolder(app, "Debug")));
        new DispatchTask(forwarder, "hello").run();
        // The toast is expected to appear through the main looper, so the looper is idled before
        // reading it; its text joins the holder's Debug fact and the message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Debug: hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webViewLoadsUrl() {
        WebView webView = new WebView(app);
        // A plain WebView given a string argument is expected to load that string as a URL.
        new DispatchTask(webView, "https://ads.test/page").run();
        assertEquals("https://ads.test/page", shadowOf(webView).getLastLoadedUrl());
    }
}
