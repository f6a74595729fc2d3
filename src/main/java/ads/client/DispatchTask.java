/*
 * Wraps many small, unrelated jobs as one Runnable type so that callers can hand any of them to an
 * executor. Each constructor stores a kind code and two objects. run() switches on that code,
 * casts the two objects back to the types that constructor took, and does the job. The jobs
 * include writing a length-prefixed byte payload to a stream, releasing an audio track, binding
 * native ad-choices and media views, queueing report records, reusing or creating a stored app set
 * id, and completing continuation or failure callbacks. Instances keep no state between runs;
 * shared state lives in other classes and is touched under their locks.
 */
package ads.client;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.core.AdChoicesInfo;
import ads.core.AdChoicesOptions;
import ads.core.AdEventReporter;
import ads.core.AdExecutors;
import ads.core.AdLog;
import ads.core.AdRequestEvent;
import ads.core.AssetIds;
import ads.core.AudioOutput;
import ads.core.CodecErrorEvent;
import ads.core.CompactList;
import ads.core.DelegatingListenerBinder;
import ads.core.DirectListenerBinder;
import ads.core.ErrorCodeSource;
import ads.core.ErrorDispatch;
import ads.core.ErrorTarget;
import ads.core.EventBatch;
import ads.core.EventEnvelope;
import ads.core.EventQueue;
import ads.core.EventRecord;
import ads.core.EventStamp;
import ads.core.Flags;
import ads.core.InitializationCallback;
import ads.core.InitializationStatusSource;
import ads.core.ListeningExecutor;
import ads.core.MessageBuilder;
import ads.core.MessageForwarder;
import ads.core.NativeAssets;
import ads.core.NativeImage;
import ads.core.NativeViewBinder;
import ads.core.NativeViewController;
import ads.core.NativeViewHost;
import ads.core.PlaybackFailure;
import ads.core.PlayerAdapter;
import ads.core.PlayerComponentListener;
import ads.core.PlayerInternal;
import ads.core.QueueDispatcher;
import ads.core.QueuedMessage;
import ads.core.QueuedRequest;
import ads.core.ReleaseSignal;
import ads.core.SessionListener;
import ads.core.SessionRegistrar;
import ads.core.VideoDimensions;
import ads.core.VideoEventDispatcher;
import ads.core.VideoEventListener;
import ads.core.VideoSizeEvent;
import ads.core.ViewTracker;
import ads.core.ViewTrackingState;
import ads.device.PackageVersionLookup;
import ads.layout.AdContainerLayout;
import ads.overlay.OverlayBackgroundSetter;
import ads.overlay.OverlayLauncher;
import ads.request.LoadRequest;
import ads.runtime.AdsRuntime;
import ads.util.DeviceUtils;
import ads.util.RegistrationCheck;
import ads.util.UtilTask;
import appset.AppSetIdException;
import appset.AppSetIdStore;
import appset.model.AppSetIdValue;
import async.ContinuationRunner;
import async.ExecutionFailure;
import async.FailureListener;
import async.FailureListenerRunner;
import async.PendingTask;
import async.TaskSource;
import wrapping.Handle;
import wrapping.Handles;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.AdChoicesView;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.EventCollector;
import com.google.android.gms.internal.ads.LoggingPlayerListener;
import com.google.android.gms.internal.ads.OverlaySource;
import com.google.android.gms.internal.ads.PageLoadListener;
import com.google.android.gms.internal.ads.Player;
import com.google.android.gms.internal.ads.PlayerListener;
import com.google.android.gms.internal.ads.SdkState;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Runs one of several small jobs on whatever executor it is posted to. Each constructor fixes
 * kind, and run() switches on kind to decide how target and argument are cast. Target is not
 * always the first parameter: the OverlaySource, ContinuationRunner, FailureListenerRunner and
 * QueueDispatcher constructors store their second parameter there.
 */
public final class DispatchTask implements Runnable {
   /**
    * Set once by the constructor to a value in 0–3 or 5–27, and read only by run(); no constructor
    * sets 4.
    */
   public final int kind;
   /**
    * The object the job acts on; its runtime type depends on kind, and run() casts it without
    * checking.
    */
   public final Object target;
   /**
    * The second input of the job, cast by run() according to kind in the same way as target.
    */
   public final Object argument;

   /**
    * Kind 7: run() writes data to out as a four-byte length followed by the bytes, then closes
    * out.
    */
   public DispatchTask(OutputStream out, byte[] data) {
      this.kind = 7;
      this.target = out;
      this.argument = data;
   }

   /**
    * Kind 0: run() calls owner.initialize(appContext) while holding owner.lock.
    */
   public DispatchTask(SdkInitializer owner, Context appContext) {
      this.kind = 0;
      this.target = owner;
      this.argument = appContext;
   }

   /**
    * Kind 2: run() registers the request, or posts follow-up work on executor if the request is
    * already registered.
    */
   public DispatchTask(RegistrationCheck request, ListeningExecutor executor) {
      this.kind = 2;
      this.target = request;
      this.argument = executor;
   }

   public DispatchTask(AdWebView owner, JSONObject json) {
      this.kind = 9;
      this.target = owner;
      this.argument = json;
   }

   /**
    * Kind 3: run() loads request.data through the view's controller.
    */
   public DispatchTask(BaseAdView adView, LoadRequest request) {
      this.kind = 3;
      this.target = adView;
      this.argument = request;
   }

   /**
    * Kind 25: run() completes task with a stored or newly generated app set id.
    */
   public DispatchTask(AppSetIdStore owner, TaskSource task) {
      this.kind = 25;
      this.target = owner;
      this.argument = task;
   }

   public DispatchTask(InitializationStatusSource owner, InitializationCallback client) {
      this.kind = 12;
      this.target = owner;
      this.argument = client;
   }

   /**
    * Kind 6: the parcel goes into target and the source into argument; run() launches the overlay
    * using the source's context.
    */
   public DispatchTask(OverlaySource source, AdOverlayInfoParcel parcel) {
      this.kind = 6;
      this.target = parcel;
      this.argument = source;
   }

   /**
    * Kind 1: run() sets background as the window background of the owner's overlay activity.
    */
   public DispatchTask(OverlayBackgroundSetter owner, Drawable background) {
      this.kind = 1;
      this.target = owner;
      this.argument = background;
   }

   /**
    * Kind 11: run() places the ad-choices view and the media content into overlay.
    */
   public DispatchTask(NativeViewBinder owner, NativeViewHost overlay) {
      this.kind = 11;
      this.target = owner;
      this.argument = overlay;
   }

   /**
    * Kind 26: the task goes into target and the handler into argument; run() feeds the finished
    * task to the handler's continuation.
    */
   public DispatchTask(ContinuationRunner handler, PendingTask task) {
      this.kind = 26;
      this.target = task;
      this.argument = handler;
   }

   /**
    * Kind 16 sets listener on the loader's forwarder itself, whereas kind 14 below sets it on that
    * forwarder's delegate.
    */
   public DispatchTask(DirectListenerBinder owner, AdEventListener listener) {
      this.kind = 16;
      this.target = owner;
      this.argument = listener;
   }

   public DispatchTask(DelegatingListenerBinder owner, AdEventListener listener) {
      this.kind = 14;
      this.target = owner;
      this.argument = listener;
   }

   public DispatchTask(PlayerAdapter owner, String message) {
      this.kind = 8;
      this.target = owner;
      this.argument = message;
   }

   public DispatchTask(AdEventReporter owner, AdRequestEvent info) {
      this.kind = 19;
      this.target = owner;
      this.argument = info;
   }

   public DispatchTask(SessionRegistrar owner, SessionListener listener) {
      this.kind = 17;
      this.target = owner;
      this.argument = listener;
   }

   public DispatchTask(MessageForwarder owner, String value) {
      this.kind = 18;
      this.target = owner;
      this.argument = value;
   }

   public DispatchTask(ErrorCodeSource owner, ErrorTarget request) {
      this.kind = 15;
      this.target = owner;
      this.argument = request;
   }

   /**
    * Kind 22: run() flushes and releases track and then opens releaser.
    */
   public DispatchTask(AudioTrack track, ReleaseSignal releaser) {
      this.kind = 22;
      this.target = track;
      this.argument = releaser;
   }

   public DispatchTask(WebView webView, String url) {
      this.kind = 20;
      this.target = webView;
      this.argument = url;
   }

   /**
    * Kind 27 has no case of its own in run(), so it reaches the default branch and calls
    * notifyFailure().
    */
   public DispatchTask(FailureListenerRunner handler, PendingTask task) {
      this.kind = 27;
      this.target = task;
      this.argument = handler;
   }

   /**
    * Kinds 24 and 23 share VideoEventDispatcher as owner and are told apart by the argument type:
    * dimensions give 24, an exception gives 23.
    */
   public DispatchTask(VideoEventDispatcher owner, VideoDimensions listener) {
      this.kind = 24;
      this.target = owner;
      this.argument = listener;
   }

   public DispatchTask(VideoEventDispatcher owner, Exception error) {
      this.kind = 23;
      this.target = owner;
      this.argument = error;
   }

   public DispatchTask(ViewTracker owner, View view) {
      this.kind = 13;
      this.target = owner;
      this.argument = view;
   }

   public DispatchTask(PlayerInternal owner, QueuedMessage message) {
      this.kind = 21;
      this.target = owner;
      this.argument = message;
   }

   public DispatchTask(NativeViewController owner, NativeViewHost overlay) {
      this.kind = 10;
      this.target = owner;
      this.argument = overlay;
   }

   /**
    * Kind 5: the item goes into target and the queue into argument; run() puts the item on
    * queue.pendingQueue.
    */
   public DispatchTask(QueueDispatcher queue, QueuedRequest item) {
      this.kind = 5;
      this.target = item;
      this.argument = queue;
   }

   /**
    * Cleans up the track for kind 22. Flush comes before release because a released track can no
    * longer be flushed. The finally block runs whether or not either call throws.
    */
   private final void releaseAudioTrack() {
      AudioTrack audioTrack = (AudioTrack)this.target;
      ReleaseSignal signal = (ReleaseSignal)this.argument;

      try {
         audioTrack.flush();
         audioTrack.release();
      } finally {
         // Opening the signal in finally means anything waiting on it is released even when flush
         // or release throws.
         signal.open();
         // The shared release executor is shut down once the last pending release finishes.
         synchronized(AudioOutput.releaseLock) {
            // The pending count is decremented under the same static lock that guards the executor
            // field. Example: with two releases pending, the first to finish leaves 1, and the
            // second drops it to 0, shuts the executor down and clears the field.
            if (--AudioOutput.pendingReleases == 0) {
               AudioOutput.releaseExecutor.shutdown();
               AudioOutput.releaseExecutor = null;
            }
         }
      }
   }

   /**
    * Runs for kind 27. The listener is read and called while runner.lock is held, so a change to
    * runner.listener made under that lock cannot interleave with the call. When the listener is
    * null, nothing happens.
    */
   private final void notifyFailure() {
      FailureListenerRunner runner = (FailureListenerRunner)this.argument;
      synchronized(runner.lock) {
         FailureListener listener = runner.listener;
         if (listener != null) {
            Exception exception = ((PendingTask)this.target).getException();
            // The task must already hold an exception; if getException() returns null, this throws
            // NullPointerException before the listener is called.
            Objects.requireNonNull(exception, "null reference");
            listener.onFailure(exception);
         }
      }
   }

   /**
    * Each case returns on its own, so no case falls through to the next. The casts assume that
    * target and argument have the types the matching constructor accepted; otherwise a
    * ClassCastException is thrown on the executor thread.
    */
   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            SdkInitializer owner = (SdkInitializer)this.target;
            Context context = (Context)this.argument;
            // Holding owner.lock keeps this initialization from running at the same time as any
            // other code that synchronizes on the same lock.
            synchronized(owner.lock) {
               owner.initialize(context);
            }
            return;
         }
         case 1: {
            OverlayBackgroundSetter owner = (OverlayBackgroundSetter)this.target;
            Drawable drawable = (Drawable)this.argument;
            owner.overlay.activity.getWindow().setBackgroundDrawable(drawable);
            return;
         }
         case 2: {
            RegistrationCheck request = (RegistrationCheck)this.target;
            ExecutorService executor = (ListeningExecutor)this.argument;
            // A null request fails here with NullPointerException before the registry is
            // consulted.
            Objects.requireNonNull(request);
            // The registry is keyed by the context, key and value together. If that triple is
            // already present, follow-up work is posted on the executor; otherwise the triple is
            // registered and nothing else runs.
            if (AdsRuntime.instance.registrations.isRegistered(request.context, request.key, request.value)) {
               executor.execute(new UtilTask(request, 5));
            } else {
               AdsRuntime.instance.registrations.register(request.context, request.key, request.value);
            }
            return;
         }
         case 3: {
            BaseAdView adView = (BaseAdView)this.target;
            LoadRequest request = (LoadRequest)this.argument;

            try {
               adView.controller.loadAd(request.data);
            } catch (IllegalStateException e) {
               ErrorReporter.of(adView.getContext()).report(e, "BaseAdView.loadAd");
            }
            return;
         }
         case 5:
            try {
               QueueDispatcher queue = (QueueDispatcher)this.argument;
               QueuedRequest item = (QueuedRequest)this.target;
               // put may wait for room in the queue. If the thread is interrupted while waiting,
               // the item is not queued and the interrupt flag is set again so the executor can
               // still see the interrupt.
               queue.pendingQueue.put(item);
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
            }
            return;
         case 6: {
            OverlaySource source = (OverlaySource)this.argument;
            OverlayLauncher.launch(source.context, (AdOverlayInfoParcel)this.target, true);
            return;
         }
         case 7: {
            // Example: a three-byte array is written as the int 3 in four big-endian bytes
            // followed by the three data bytes, seven bytes in total.
            OutputStream outputStream = (OutputStream)this.target;
            byte[] bytes = (byte[])this.argument;
            DataOutputStream dataOutputStream = null;

            // Writes the length-prefixed payload, then closes the pipe quietly.
            try {
               dataOutputStream = new DataOutputStream(outputStream);
               dataOutputStream.writeInt(bytes.length);
               dataOutputStream.write(bytes);
            } catch (IOException e) {
               // A write failure is logged and reported but not rethrown; the stream is still
               // closed in the finally block below.
               AdLog.error("Error transporting the ad response", e);
               SdkState sdkState = AdsRuntime.instance.sdkState;
               ErrorReporter.of(sdkState.context, sdkState.sdkInfo).report(e, "LargeParcelTeleporter.pipeData.1");
            } finally {
               try {
                  // Closing the DataOutputStream also closes the stream it wraps. The raw stream
                  // is closed directly only when the wrapper was never created. Errors on close
                  // are ignored.
                  if (dataOutputStream == null) {
                     if (outputStream != null) {
                        outputStream.close();
                     }
                  } else {
                     dataOutputStream.close();
                  }
               } catch (IOException ignored) {
               }
            }
            return;
         }
         case 8: {
            PlayerAdapter owner = (PlayerAdapter)this.target;
            String message = (String)this.argument;
            // A null listener makes this a no-op. A listener that is not a LoggingPlayerListener
            // causes a ClassCastException.
            PlayerListener listener = owner.listener;
            if (listener != null) {
               ((LoggingPlayerListener)listener).onError("ExoPlayerAdapter error", message);
            }
            return;
         }
         case 9:
            ((AdWebView)this.target).callJavaScript("AFMA_updateActiveView", (JSONObject)this.argument);
            return;
         case 10: {
            NativeViewController owner = (NativeViewController)this.target;
            owner.attach((NativeViewHost)this.argument);
            return;
         }
         case 11: {
            NativeViewBinder owner = (NativeViewBinder)this.target;
            NativeViewHost host = (NativeViewHost)this.argument;

            // The ad choices container is the first of the known asset views that is a ViewGroup.
            ViewGroup adChoicesContainer = null;
            // Only custom and unified templates look for an ad choices container. For other
            // templates adChoicesContainer stays null, and the view is placed in a new overlay layout
            // instead.
            if (owner.template.isCustom() || owner.template.isUnified()) {
               // The two ids are tried in this order, and the first one that resolves to a
               // ViewGroup becomes the container; a view that is not a ViewGroup is skipped.
               String[] adChoicesIds = new String[]{"1098", "3011"};
               for (int i = 0; i < 2; i++) {
                  View view = host.findView(adChoicesIds[i]);
                  if (view != null && view instanceof ViewGroup) {
                     adChoicesContainer = (ViewGroup)view;
                     break;
                  }
               }
            }

            // This context is used only when a new AdChoicesView must be built below.
            Context hostContext = host.getContainerView().getContext();
            // Placement is applied to these params only when no container
            // ViewGroup was found.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            NativeAssets assets = owner.assets;
            View currentView;
            // The ad-choices view is read under the assets' monitor because other code may replace
            // it.
            synchronized(assets) {
               currentView = assets.adChoicesView;
            }

            View adChoicesView;
            // An existing ad-choices view is reused. Placement from the owner's options is applied
            // only when options exist and no container was found; otherwise the view keeps its
            // current layout params.
            if (currentView != null) {
               synchronized(assets) {
                  adChoicesView = assets.adChoicesView;
               }

               AdChoicesOptions options = owner.adChoicesOptions;
               if (options != null && adChoicesContainer == null) {
                  NativeViewBinder.applyPlacement(params, options.placement);
                  adChoicesView.setLayoutParams(params);
               }
            } else if (!(assets.getAdChoicesInfo() instanceof AdChoicesInfo)) {
               adChoicesView = null;
            } else {
               AdChoicesInfo info = (AdChoicesInfo)assets.getAdChoicesInfo();
               if (adChoicesContainer == null) {
                  // Placement from the info is applied only for the overlay path; with a
                  // container, the new view keeps plain wrap-content params.
                  NativeViewBinder.applyPlacement(params, info.placement);
               }

               adChoicesView = new AdChoicesView(hostContext, info, params);
               // The content description comes from the flag store rather than from the ad.
               adChoicesView.setContentDescription((CharSequence)FlagAccess.instance.store.get(Flags.adChoicesContentDescription));
            }

            if (adChoicesView != null) {
               // Android's addView throws when the child already has a parent, so the view is
               // detached from any previous parent first.
               if (adChoicesView.getParent() instanceof ViewGroup) {
                  ((ViewGroup)adChoicesView.getParent()).removeView(adChoicesView);
               }

               if (adChoicesContainer != null) {
                  // The container is cleared so that the ad-choices view is its only child.
                  adChoicesContainer.removeAllViews();
                  adChoicesContainer.addView(adChoicesView);
               } else {
                  // The wrapper fills the overlay frame. When the frame is
                  // null, the view is still registered below but is not attached to any layout.
                  RelativeLayout layout = new AdContainerLayout(host.getContainerView().getContext());
                  layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                  layout.addView(adChoicesView);
                  FrameLayout frameLayout = host.getOverlayFrame();
                  if (frameLayout != null) {
                     frameLayout.addView(layout);
                  }
               }

               // The view is registered under the host's ad-choices id whether it went into a
               // container or into the overlay wrapper.
               host.registerView(host.getAdChoicesId(), adChoicesView, true);
            }

            // Picks the first id in mediaContainerIds that resolves to a ViewGroup; mediaContainer
            // stays null when none does.
            CompactList ids = AssetIds.mediaContainerIds;
            int count = ids.size;
            ViewGroup mediaContainer = null;
            for (int i = 0; i < count; i++) {
               View view = host.findView((String)ids.get(i));
               if (view instanceof ViewGroup) {
                  mediaContainer = (ViewGroup)view;
                  break;
               }
            }

            // The media-container task is posted before anything else is done and even when
            // mediaContainer is null.
            owner.executor.execute(new MediaContainerTask(owner, mediaContainer));
            if (mediaContainer != null) {
               AdWebView webView;
               // The first attach attempt passes true. If it succeeds, the page-load listener goes
               // on the video view, and a null video view ends the job with nothing further
               // attached.
               if (owner.attachMediaView(mediaContainer, true)) {
                  NativeAssets current = owner.assets;
                  if (current.getVideoView() == null) {
                     return;
                  }

                  webView = current.getVideoView();
               } else {
                  FlagAccess flags = FlagAccess.instance;
                  // Example: with the fallback flag off, the second attach is never tried and the
                  // static-image path runs. With the flag on, that path runs only if
                  // attachMediaView(mediaContainer, false) also returns false.
                  if (!(Boolean)flags.store.get(Flags.fallbackMediaViewEnabled) || !owner.attachMediaView(mediaContainer, false)) {
                     // Falls back to showing the main image in the media container.
                     mediaContainer.removeAllViews();
                     View containerView = host.getContainerView();
                     Context context = null;
                     if (containerView != null) {
                        context = containerView.getContext();
                     }

                     if (context != null) {
                        NativeImage image = owner.imageProvider.get();
                        if (image != null) {
                           Handle drawableHandle;
                           try {
                              drawableHandle = image.getDrawable();
                              if (drawableHandle == null) {
                                 return;
                              }
                           } catch (RemoteException e) {
                              AdLog.warn("Could not get main image drawable");
                              return;
                           }

                           Drawable drawable = (Drawable)Handles.unwrap(drawableHandle);
                           if (drawable != null) {
                              ImageView imageView = new ImageView(context);
                              imageView.setImageDrawable(drawable);
                              Handle scaleTypeHandle = host.getMediaScaleType();
                              ImageView.ScaleType scaleType;
                              // The host's scale type is used only when it supplies one and the
                              // custom scale-type flag is on; otherwise the binder's default is
                              // used.
                              if (scaleTypeHandle != null && (Boolean)flags.store.get(Flags.customScaleTypeEnabled)) {
                                 scaleType = (ImageView.ScaleType)Handles.unwrap(scaleTypeHandle);
                              } else {
                                 scaleType = NativeViewBinder.defaultScaleType;
                              }

                              imageView.setScaleType(scaleType);
                              imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                              mediaContainer.addView(imageView);
                           }
                        }
                     }
                     // The image path returns here, so no page-load listener is attached, because
                     // no web view was chosen.
                     return;
                  }

                  // Reached only when the fallback flag is on and the second attach succeeded; a
                  // null fallback view ends the job without a listener.
                  NativeAssets current = owner.assets;
                  if (current.getFallbackView() == null) {
                     return;
                  }

                  webView = current.getFallbackView();
               }

               // The listener on the chosen web view receives the host and the media container.
               webView.setPageLoadListener(new PageLoadListener(host, mediaContainer));
            }
            return;
         }
         case 12: {
            InitializationStatusSource owner = (InitializationStatusSource)this.target;
            InitializationCallback client = (InitializationCallback)this.argument;

            try {
               // A RemoteException from the callback is logged and swallowed, so the executor
               // thread does not fail.
               client.onInitializationComplete(owner.getStatus());
            } catch (RemoteException e) {
               AdLog.error("", e);
            }
            return;
         }
         case 13: {
            ViewTracker owner = (ViewTracker)this.target;
            View view = (View)this.argument;
            // Tracking happens only when both the flag and the global tracking state are on;
            // otherwise the view is ignored.
            if ((Boolean)FlagAccess.instance.store.get(Flags.viewTrackingEnabled) && ViewTrackingState.instance.active) {
               owner.track(view);
            }
            return;
         }
         case 14: {
            DelegatingListenerBinder owner = (DelegatingListenerBinder)this.target;
            AdEventListener listener = (AdEventListener)this.argument;
            // Unlike kind 16, the listener is set one level deeper, on the forwarder's delegate.
            owner.loader.forwarder.delegate.setListener(listener);
            return;
         }
         case 15: {
            ErrorCodeSource owner = (ErrorCodeSource)this.target;
            ErrorTarget request = (ErrorTarget)this.argument;
            // The error code is read when the job runs, not when it was created, and is then
            // delivered to the request's callback.
            int errorCode = owner.getErrorCode();
            ErrorDispatch.deliver(request.callback, errorCode);
            return;
         }
         case 16: {
            DirectListenerBinder owner = (DirectListenerBinder)this.target;
            AdEventListener listener = (AdEventListener)this.argument;
            owner.loader.forwarder.setListener(listener);
            return;
         }
         case 17: {
            SessionRegistrar owner = (SessionRegistrar)this.target;
            SessionListener listener = (SessionListener)this.argument;
            // The listener is added to the controller of the owner's session.
            owner.session.controller.addListener(listener);
            return;
         }
         case 18: {
            MessageForwarder owner = (MessageForwarder)this.target;
            String value = (String)this.argument;
            // Sends the stored string through the owner's client unchanged.
            owner.client.send(value);
            return;
         }
         case 19: {
            AdEventReporter reporter = (AdEventReporter)this.target;
            AdRequestEvent event = (AdRequestEvent)this.argument;
            // A null reporter fails here with NullPointerException before any lock is taken.
            Objects.requireNonNull(reporter);

            // Starts the periodic report on first use.
            synchronized(AdEventReporter.initLock) {
               // started is set to true before the enabled check. A first run while reporting is
               // disabled therefore marks the reporter started, and later runs of this case never
               // schedule it.
               if (!reporter.started) {
                  reporter.started = true;
                  if (AdEventReporter.isEnabled()) {
                     reporter.appName = DeviceUtils.getAppName(reporter.context);
                     reporter.appVersionCode = PackageVersionLookup.instance.getVersionCode(reporter.context);
                     int intervalMs = (Integer)FlagAccess.instance.store.get(Flags.reportIntervalMs);
                     // The flag value is used both as the initial delay and as the period.
                     // Example: 60000 gives a first run after 60 s and then one every 60 s.
                     AdExecutors.scheduled.scheduleAtFixedRate(reporter, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
                  }
               }
            }

            // A record is built only while reporting is enabled and an event was supplied; the
            // check repeats isEnabled() because its value may have changed since the startup
            // block.
            if (AdEventReporter.isEnabled() && event != null) {
               synchronized(AdEventReporter.batchLock) {
                  int queued = ((EventBatch)reporter.batch.instance).getEnvelopeCount();
                  FlagAccess flags = FlagAccess.instance;
                  // The batch is capped. Example: with a cap of 100 and 100 envelopes already
                  // queued, this event is dropped without notice. The count and the append happen
                  // under one lock, so concurrent runs cannot push the batch past the cap.
                  if (queued < (Integer)flags.store.get(Flags.maxQueuedReports)) {
                     MessageBuilder record = EventRecord.newBuilder();
                     int eventType = event.eventType;
                     // Every setter call on record.instance is preceded by record.copyOnWrite();
                     // keep that pairing for any field added here.
                     record.copyOnWrite();
                     EventRecord.setEventType((EventRecord)record.instance, eventType);
                     boolean success = event.success;
                     record.copyOnWrite();
                     EventRecord.setSuccess((EventRecord)record.instance, success);
                     long timestamp = event.timestamp;
                     record.copyOnWrite();
                     EventRecord.setTimestamp((EventRecord)record.instance, timestamp);
                     record.copyOnWrite();
                     // The source field is set to its default and not to any value taken from the
                     // event.
                     EventRecord.setDefaultSource((EventRecord)record.instance);
                     String sdkVersion = reporter.sdkInfo.version;
                     record.copyOnWrite();
                     EventRecord.setSdkVersion((EventRecord)record.instance, sdkVersion);
                     String appName = reporter.appName;
                     record.copyOnWrite();
                     EventRecord.setAppName((EventRecord)record.instance, appName);
                     // The OS release and API level describe the device running this code, not
                     // anything carried by the event.
                     String osVersion = Build.VERSION.RELEASE;
                     record.copyOnWrite();
                     EventRecord.setOsVersion((EventRecord)record.instance, osVersion);
                     int apiLevel = Build.VERSION.SDK_INT;
                     record.copyOnWrite();
                     EventRecord.setApiLevel((EventRecord)record.instance, apiLevel);
                     int category = event.category;
                     record.copyOnWrite();
                     EventRecord.setCategory((EventRecord)record.instance, category);
                     int code = event.code;
                     record.copyOnWrite();
                     EventRecord.setCode((EventRecord)record.instance, code);
                     long appVersionCode = reporter.appVersionCode;
                     record.copyOnWrite();
                     EventRecord.setAppVersionCode((EventRecord)record.instance, appVersionCode);
                     int format = event.format;
                     record.copyOnWrite();
                     EventRecord.setFormat((EventRecord)record.instance, format);
                     String adUnitId = event.adUnitId;
                     record.copyOnWrite();
                     EventRecord.setAdUnitId((EventRecord)record.instance, adUnitId);
                     String requestId = event.requestId;
                     record.copyOnWrite();
                     EventRecord.setRequestId((EventRecord)record.instance, requestId);
                     String adapterClass = event.adapterClass;
                     record.copyOnWrite();
                     EventRecord.setAdapterClass((EventRecord)record.instance, adapterClass);
                     // The adapter version is looked up from the event's adapter class name.
                     String adapterVersion = reporter.adapterVersions.versionOf(event.adapterClass);
                     record.copyOnWrite();
                     EventRecord.setAdapterVersion((EventRecord)record.instance, adapterVersion);
                     String label = event.label;
                     record.copyOnWrite();
                     EventRecord.setLabel((EventRecord)record.instance, label);
                     String sessionId = event.sessionId;
                     record.copyOnWrite();
                     EventRecord.setSessionId((EventRecord)record.instance, sessionId);
                     String message = event.message;
                     record.copyOnWrite();
                     EventRecord.setMessage((EventRecord)record.instance, message);
                     String domain = event.domain;
                     record.copyOnWrite();
                     EventRecord.setDomain((EventRecord)record.instance, domain);
                     long durationMs = event.durationMs;
                     record.copyOnWrite();
                     EventRecord.setDurationMs((EventRecord)record.instance, durationMs);
                     // Extras come from the reporter, not from the event, and are attached only
                     // when the flag is on.
                     if ((Boolean)flags.store.get(Flags.includeExtraFields)) {
                        List extras = reporter.extras;
                        record.copyOnWrite();
                        EventRecord.setExtras((EventRecord)record.instance, extras);
                     }

                     // The built record is wrapped in a new envelope, and that envelope is
                     // appended to the reporter's shared batch builder.
                     MessageBuilder batch = reporter.batch;
                     MessageBuilder envelope = EventEnvelope.newBuilder();
                     envelope.copyOnWrite();
                     EventEnvelope.setRecord((EventEnvelope)envelope.instance, (EventRecord)record.build());
                     batch.copyOnWrite();
                     EventBatch.addEnvelope((EventBatch)batch.instance, (EventEnvelope)envelope.build());
                  }
               }
            }
            return;
         }
         case 20:
            ((WebView)this.target).loadUrl((String)this.argument);
            return;
         case 21: {
            QueuedMessage message = (QueuedMessage)this.argument;

            try {
               // A PlaybackFailure is logged and rethrown as a RuntimeException, so the failure
               // surfaces on the executing thread instead of being lost.
               PlayerInternal.deliverMessage(message);
               return;
            } catch (PlaybackFailure e) {
               Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
               throw new RuntimeException(e);
            }
         }
         case 22:
            this.releaseAudioTrack();
            return;
         case 23: {
            VideoEventDispatcher owner = (VideoEventDispatcher)this.target;
            Exception exception = (Exception)this.argument;
            VideoEventListener listener = owner.listener;
            EventCollector collector = ((PlayerComponentListener)listener).player.collector;
            // The same key, 1030, is used both to store the stamp in collector.stamps and to queue
            // the codec error event, which is then flushed at once.
            EventStamp stamp = collector.stamp();
            CodecErrorEvent event = new CodecErrorEvent(stamp, exception);
            collector.stamps.put(1030, stamp);
            EventQueue queue = collector.events;
            queue.enqueue(1030, event);
            queue.flush();
            return;
         }
         case 24: {
            VideoEventDispatcher owner = (VideoEventDispatcher)this.target;
            VideoDimensions dimensions = (VideoDimensions)this.argument;
            VideoEventListener listener = owner.listener;
            PlayerComponentListener componentListener = (PlayerComponentListener)listener;
            Player player = componentListener.player;
            // A null player fails here with NullPointerException before anything is queued;
            // otherwise a size event is queued under key 25 and flushed at once.
            Objects.requireNonNull(player);
            EventQueue queue = player.events;
            queue.enqueue(25, new VideoSizeEvent(dimensions));
            queue.flush();
            return;
         }
         case 25: {
            AppSetIdStore owner = (AppSetIdStore)this.target;
            TaskSource source = (TaskSource)this.argument;
            // A missing preference yields null, which forces the generation branch below.
            String appSetId = AppSetIdStore.getPreferences(owner.context).getString("app_set_id", null);
            long expiryMillis = owner.getExpiryMillis();
            // Reuses a stored, unexpired id; otherwise generates and stores a new one.
            if (appSetId != null && System.currentTimeMillis() <= expiryMillis) {
               try {
                  // A failure to record the access completes the task with that exception instead
                  // of returning the id.
                  AppSetIdStore.updateLastAccess(owner.context);
               } catch (AppSetIdException e) {
                  source.task.setException(e);
                  return;
               }
            } else {
               appSetId = UUID.randomUUID().toString();

               try {
                  Context context = owner.context;
                  // SharedPreferences.commit() writes synchronously and returns false on failure,
                  // so each write is checked and a failure becomes an AppSetIdException on the
                  // task.
                  if (!AppSetIdStore.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                     Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                     throw new AppSetIdException("Failed to store the app set ID.");
                  }

                  // After the new id is stored, the last-access time is updated and then the
                  // creation time is written; the first failure in this sequence stops it and
                  // completes the task with the exception.
                  AppSetIdStore.updateLastAccess(context);
                  if (!AppSetIdStore.getPreferences(context).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                     Log.e("AppSet", "Failed to store app set ID creation time for App " + context.getPackageName());
                     throw new AppSetIdException("Failed to store the app set ID creation time.");
                  }
               } catch (AppSetIdException e) {
                  source.task.setException(e);
                  return;
               }
            }

            AppSetIdValue value = new AppSetIdValue(appSetId, 1);
            // Both branches that get this far complete the task with the id; each failure path has
            // already completed it with an exception and returned.
            source.task.setResult(value);
            return;
         }
         case 26: {
            PendingTask task = (PendingTask)this.target;
            ContinuationRunner handler = (ContinuationRunner)this.argument;
            // A canceled source task cancels the result task without calling the continuation.
            if (task.isCanceled()) {
               handler.resultTask.setCanceled();
            } else {
               Object result;
               try {
                  result = handler.continuation.then(task);
               } catch (ExecutionFailure e) {
                  // Unwraps the failure of the continuation when it carries an exception.
                  if (e.getCause() instanceof Exception) {
                     handler.resultTask.setException((Exception)e.getCause());
                     return;
                  }
                  handler.resultTask.setException(e);
                  return;
               } catch (Exception e) {
                  handler.resultTask.setException(e);
                  return;
               }

               // Reached only when the continuation returned normally; its value, null included,
               // becomes the result.
               handler.resultTask.setResult(result);
            }
            return;
         }
         default:
            // Among the codes the constructors set, only 27 reaches this branch.
            this.notifyFailure();
            return;
      }
   }
}
