/*
 * Runs one of many small deferred actions on whatever thread executes it: the kind code chosen at
 * construction selects a branch of run(), and first, second and third hold that branch's
 * arguments, cast to the types it expects. Branches register camera capture listeners, forward
 * camera, media-source and session events, update the player's period queue and emit format
 * events, load emoji metadata, write stream messages, log remote-config personalization choices,
 * and hand off to Firebase and WebView plugin helpers. All four fields are final and set once by
 * the constructor; run() does not change them.
 */
package app.support;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.s3_2;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import analytics.EventCollector;
import analytics.EventSink;
import analytics.EventStamp;
import analytics.FormatEvent;
import analytics.PeriodQueueTracker;
import analyticsconnector.Connector;
import analyticsconnector.ConnectorImpl;
import appcore.AppHandle;
import cameraimpl.SessionCallbackAdapter;
import cameraimpl.SessionCallbackApi;
import collect.KeyedMap;
import common.Failures;
import configstore.FetchedConfig;
import dispatch.VideoEventRelay;
import emoji.EmojiConfig;
import emoji.ExecutorLoaderCallback;
import emoji.FontMetadataLoader;
import emojiconfig.ConfigFactory;
import emojiloader.BackgroundLoader;
import immutable.ItemList;
import immutable.ListCopies;
import immutable.ListSource;
import internal.PendingFailure;
import loadcallbacks.LoaderCallback;
import mediasource.ListenerEntry;
import mediasource.LoadData;
import mediasource.PeriodId;
import mediasource.SourceEventListener;
import personalization.ChoiceLogger;
import playback.PlayerCore;
import playback.PlayerEventBridge;
import playback.QueueUpdateSource;
import playback.ReuseEvaluation;
import playback.SourceList;
import playercommon.FormatInfo;
import playercommon.PlayerApi;
import remoteconfig.ConfigClient;
import remoteconfig.PersonalizationListener;
import runners.EntryConsumer;
import runners.SwitchingRunner;
import sessionevents.ListenerTarget;
import sessionevents.SessionListener;
import streaming.MessageSender;
import streaming.StreamPeriod;
import streaming.StreamSession;
import streaming.TrackInfo;
import streaming.TrackListener;
import streaming.TrackLoader;
import streaming.TransportInfo;
import video.OutputHandler;
import video.RenderTarget;
import video.VideoEventReceiver;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); a value without its own case, such as 2 or 17, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Arguments for the chosen branch; their run-time types must match what that branch casts them
     * to, or run() fails with ClassCastException before doing any work.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final CaptureController controller = (CaptureController) first;
                final Executor executor = (Executor) second;
                final androidx.camera.core.impl.i_2 listener = (androidx.camera.core.impl.i_2) third;
                // The registry keeps two linked structures: the listener goes into callbacks, and
                // its executor is stored in executors keyed by that same listener, so both writes
                // are needed to keep the pair together.
                CaptureCallbackRegistry registry = controller.captureCallbacks;
                registry.callbacks.add(listener);
                registry.executors.put(listener, executor);
                return;
            }
            case 1: {
                SessionCallbackAdapter adapter = (SessionCallbackAdapter) first;
                CameraCaptureSession session = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                // Forwards the surface-prepared notification to the callback wrapped by the
                // adapter, passing the session and surface unchanged.
                SessionCallbackApi.onSurfacePrepared(adapter.callback, session, surface);
                return;
            }
            case 3: {
                SwitchingRunner executable = (SwitchingRunner) first;
                Runnable primary = (Runnable) second;
                Runnable fallback = (Runnable) third;
                // The enabled flag is read when the task runs, not when it was built, so a change
                // between scheduling and running picks the other runnable.
                if (executable.enabled) {
                    primary.run();
                } else {
                    fallback.run();
                }
                return;
            }
            case 4:
                // The stored cause is passed to Failures.fail; this case never returns normally,
                // because a NullPointerException follows if fail itself returns.
                Failures.fail(((PendingFailure) first).cause);
                throw new NullPointerException();
            case 5:
                ((com.google.firebase.messaging.v_2) first).d((EntryConsumer) second, (Map.Entry) third);
                return;
            case 6: {
                BackgroundLoader loader = (BackgroundLoader) first;
                LoaderCallback callback = (LoaderCallback) second;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                // Calls to getClass() in run() serve only as null checks: a null object throws
                // NullPointerException before any later step.
                loader.getClass();
                try {
                    // Any Throwable from building or loading the config, including the
                    // RuntimeException thrown for a null config, lands in the catch, which reports
                    // it to the callback and shuts the executor down; on success the executor is
                    // left running for the loader.
                    EmojiConfig config = ConfigFactory.create(loader.configSource);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = config.metadataLoader;
                    // The executor is set under the metadata loader's own lock before load()
                    // starts, so the loader already holds it when loading begins.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    // The callback is wrapped together with the same executor that the catch shuts
                    // down on failure.
                    config.metadataLoader.load(new ExecutorLoaderCallback(callback, executor));
                } catch (Throwable throwable) {
                    callback.onFailed(throwable);
                    executor.shutdown();
                }
                return;
            }
            case 7: {
                ViewGroup viewGroup = (ViewGroup) first;
                View view = (View) second;
                androidx.fragment.app.f_2 effect = (androidx.fragment.app.f_2) third;
                // The null checks carry the names of the captured values; a null container or
                // effect throws before the transition is ended.
                Intrinsics.checkNotNullExpressionValue(viewGroup, "$container");
                Intrinsics.checkNotNullExpressionValue(effect, "this$0");
                // The view's pending transition is ended on its container before the effect is
                // passed on.
                viewGroup.endViewTransition(view);
                effect.c.a.c(effect);
                return;
            }
            case 8: {
                androidx.fragment.app.i2_2 inOperation = (androidx.fragment.app.i2_2) first;
                androidx.fragment.app.i2_2 outOperation = (androidx.fragment.app.i2_2) second;
                androidx.fragment.app.o_2 transitionEffect = (androidx.fragment.app.o_2) third;
                Intrinsics.checkNotNullExpressionValue(transitionEffect, "this$0");
                androidx.fragment.app.j0_2 inFragment = inOperation.c;
                androidx.fragment.app.j0_2 outFragment = outOperation.c;
                // isPop picks which fragment is asked for its enter-transition callback: the
                // outgoing fragment when popping, otherwise the incoming one.
                boolean isPop = transitionEffect.o;
                KeyedMap sharedElements = transitionEffect.n;
                androidx.fragment.app.v1_2 t = androidx.fragment.app.q1_2.a;
                Intrinsics.checkNotNullExpressionValue(inFragment, "inFragment");
                Intrinsics.checkNotNullExpressionValue(outFragment, "outFragment");
                Intrinsics.checkNotNullExpressionValue(sharedElements, "sharedElements");
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 9: {
                androidx.fragment.app.x1_2 impl = (androidx.fragment.app.x1_2) first;
                View epicenterView = (View) second;
                final Rect lastEpicenterRect = (Rect) third;
                Intrinsics.checkNotNullExpressionValue(impl, "$impl");
                Intrinsics.checkNotNullExpressionValue(lastEpicenterRect, "$lastInEpicenterRect");
                androidx.fragment.app.x1_2.g(epicenterView, lastEpicenterRect);
                return;
            }
            case 10: {
                QueueUpdateSource source = (QueueUpdateSource) first;
                ListSource list = (ListSource) second;
                PeriodId periodId = (PeriodId) third;
                source.getClass();
                // Example: items [A, B] with periodId B set the queue from [A, B], the playing
                // period to A and the reading period to B; an empty list only replaces the queue
                // and leaves both periods as they were.
                ItemList items = list.list();
                EventCollector collector = (EventCollector) source.analyticsCollector;
                PlayerApi player = collector.player;
                player.getClass();
                PeriodQueueTracker tracker = collector.queueTracker;
                tracker.getClass();
                tracker.queue = ListCopies.copyOf(items);
                if (!items.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) items.get(0);
                    periodId.getClass();
                    tracker.readingPeriod = periodId;
                }
                // The current period is resolved only while unset, from the player, the new queue,
                // the playing period and the period state; once set, this branch leaves it alone.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.resolveCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.periodState);
                }
                // The refresh runs on every call, using the timeline read from the player at that
                // moment.
                tracker.refresh(((PlayerCore) player).currentTimeline());
                return;
            }
            case 11: {
                s3_2 notifyEvent = (s3_2) first;
                Pair pair = (Pair) second;
                Exception e = (Exception) third;
                EventSink sink = ((SourceList) notifyEvent.c).eventSink;
                // The Pair holds the window index as a boxed Integer and the period id; unboxing a
                // null index would throw NullPointerException.
                int windowIndex = ((Integer) pair.first).intValue();
                PeriodId periodId = (PeriodId) pair.second;
                ((EventCollector) sink).onSessionError(windowIndex, periodId, e);
                return;
            }
            case 12: {
                s3_2 notifyEvent = (s3_2) first;
                FormatInfo format = (FormatInfo) second;
                ReuseEvaluation evaluation = (ReuseEvaluation) third;
                PlayerEventBridge bridge = (PlayerEventBridge) notifyEvent.c;
                PlayerCore player = bridge.player;
                player.getClass();
                EventCollector collector = (EventCollector) player.eventCollector;
                // The event time is taken once and used both as the send time and inside the
                // FormatEvent, so the two agree.
                EventStamp eventTime = collector.currentEventTime();
                // This sends code 1009 with a trailing 1; case 19 builds the same event shape with
                // 1017 and 0.
                collector.sendEvent(eventTime, 1009, new FormatEvent(eventTime, format, evaluation, 1));
                return;
            }
            case 13: {
                ListenerTarget target = (ListenerTarget) first;
                SessionListener listener = (SessionListener) second;
                Exception exception = (Exception) third;
                // Forwards the error with the window index and period id stored on the target.
                listener.onSessionError(target.windowIndex, target.periodId, exception);
                return;
            }
            case 14: {
                TrackLoader loader = (TrackLoader) first;
                String trackId = (String) second;
                TrackInfo track = (TrackInfo) third;
                TrackListener listener = (TrackListener) loader.owner.callback;
                // The track id is stored on the listener before outputs are checked, so it is set
                // even when the track reports none.
                listener.trackId = trackId;
                TransportInfo outputs = track.transportInfo();
                StreamSession session = listener.session;
                if (outputs != null) {
                    StreamPeriod period = session.period;
                    int index = track.index();
                    // Only when outputs exist are they stored under the track's index and the
                    // session marked prepared.
                    period.tracks.entries.put(index, outputs);
                    session.prepared = true;
                }
                // maybeFinishPrepare runs whether or not outputs were found, so the session checks
                // its state after every loaded track.
                session.maybeFinishPrepare();
                return;
            }
            case 15: {
                MessageSender sender = (MessageSender) first;
                byte[] message = (byte[]) second;
                try {
                    // The message bytes are written as given; any Exception from the write stays
                    // inside this case.
                    sender.output.write(message);
                } catch (Exception e) {
                    // Write failures are swallowed.
                    if (!sender.channel.closed) {
                        // The listener is touched only while the channel is not closed, and then
                        // only null-checked.
                        sender.channel.listener.getClass();
                    }
                }
                return;
            }
            case 16: {
                ListenerEntry entry = (ListenerEntry) first;
                SourceEventListener listener = (SourceEventListener) second;
                LoadData loadData = (LoadData) third;
                // Forwards the load data with the window index and period id stored on the entry.
                listener.onMediaEvent(entry.windowIndex, entry.periodId, loadData);
                return;
            }
            case 18: {
                OutputHandler handler = (OutputHandler) first;
                RenderTarget target = (RenderTarget) second;
                // Only the render target is acted on: it is invalidated.
                target.invalidate();
                return;
            }
            case 19: {
                VideoEventRelay relay = (VideoEventRelay) first;
                FormatInfo format = (FormatInfo) second;
                ReuseEvaluation evaluation = (ReuseEvaluation) third;
                VideoEventReceiver receiver = (VideoEventReceiver) relay.listener;
                PlayerCore player = ((PlayerEventBridge) receiver).player;
                // The player records the new video format before the event goes out.
                player.videoFormat = format;
                EventCollector collector = (EventCollector) player.eventCollector;
                EventStamp eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1017, new FormatEvent(eventTime, format, evaluation, 0));
                return;
            }
            case 20: {
                com.google.firebase.messaging.g_2 task = (com.google.firebase.messaging.g_2) first;
                Intent intent = (Intent) second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) third;
                int i = com.google.firebase.messaging.g_2.a;
                // The finally completes the task with null even when handleIntent throws, so
                // anyone waiting on the task is not left pending; the exception still propagates.
                try {
                    task.handleIntent(intent);
                } finally {
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            case 21: {
                PersonalizationListener personalizationListener = (PersonalizationListener) first;
                String configKey = (String) second;
                FetchedConfig config = (FetchedConfig) third;
                ChoiceLogger choiceLogger = personalizationListener.choiceLogger;
                // Logging needs all of these: a connector, at least one entry in both the
                // personalization metadata and the config values, a metadata object for this key
                // and a non-empty choiceId; failing any of them ends the task without logging.
                Connector connector = choiceLogger.connectorProvider.get();
                if (null != connector) {
                    JSONObject metadata = config.personalizationMetadata;
                    if (metadata.length() >= 1) {
                        JSONObject values = config.configValues;
                        if (values.length() >= 1) {
                            JSONObject choice = metadata.optJSONObject(configKey);
                            if (choice != null) {
                                String choiceId = choice.optString("choiceId");
                                if (choiceId.isEmpty()) {
                                    return;
                                }
                                Map loggedChoices = choiceLogger.loggedChoices;
                                // The check and the put share one lock, so two tasks for the same
                                // key and choice cannot both pass. Example: the first run for key
                                // k with choice c1 logs and records c1; another c1 returns here; a
                                // later c2 replaces it and logs again.
                                synchronized (loggedChoices) {
                                    // Each choice is logged only once per key.
                                    if (choiceId.equals(choiceLogger.loggedChoices.get(configKey))) {
                                        return;
                                    }
                                    choiceLogger.loggedChoices.put(configKey, choiceId);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("arm_key", configKey);
                                // The arm value comes from the config values under the same key;
                                // armIndex falls back to -1 when the metadata has none.
                                bundle.putString("arm_value", values.optString(configKey));
                                bundle.putString("personalization_id", choice.optString("personalizationId"));
                                bundle.putInt("arm_index", choice.optInt("armIndex", -1));
                                bundle.putString("group", choice.optString("group"));
                                ConnectorImpl logger = (ConnectorImpl) connector;
                                // Two events go out through the connector in this order, the
                                // assignment with its five fields first and then one carrying only
                                // the choice id; both use the same origin string.
                                logger.logEvent("fp", "personalization_assignment", bundle);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("_fpid", choiceId);
                                logger.logEvent("fp", "_fpc", bundle2);
                            }
                        }
                    }
                }
                return;
            }
            case 22:
                // Cases 22 to 28 and the default only cast the three values and pass them to a
                // static helper of the named plugin class.
                FlutterFirebaseAnalyticsPlugin.l((FlutterFirebaseAnalyticsPlugin) first, (String) second, (TaskCompletionSource) third);
                return;
            case 23:
                FlutterFirebaseAuthUser.p((GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp) first, (GeneratedAndroidFirebaseAuth.Result) second, (Boolean) third);
                return;
            case 24:
                FlutterFirebaseCorePlugin.g((FlutterFirebaseCorePlugin) first, (AppHandle) second, (TaskCompletionSource) third);
                return;
            case 25:
                FirebaseRemoteConfigPlugin.c((Map) first, (ConfigClient) second, (TaskCompletionSource) third);
                return;
            case 26:
                FirebaseRemoteConfigPlugin.b((FirebaseRemoteConfigPlugin) first, (AppHandle) second, (TaskCompletionSource) third);
                return;
            case 27:
                FlutterFirebaseMessagingPlugin.p((FlutterFirebaseMessagingPlugin) first, (Map) second, (TaskCompletionSource) third);
                return;
            case 28:
                WebViewClientProxyApi.WebViewClientCompatImpl.o((WebViewClientProxyApi.WebViewClientCompatImpl) first, (WebView) second, (WebResourceRequest) third);
                return;
            default:
                // Any kind without its own case ends here, and its values are cast as a WebView
                // client, a view and a client-certificate request.
                WebViewClientProxyApi.WebViewClientCompatImpl.A((WebViewClientProxyApi.WebViewClientCompatImpl) first, (WebView) second, (ClientCertRequest) third);
                return;
        }
    }
}
