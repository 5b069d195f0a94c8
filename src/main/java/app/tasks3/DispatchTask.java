/*
 * Runs one deferred action per instance, chosen by an integer kind that the constructors fix
 * together with two untyped references. run() casts those references to the types its case
 * expects, so the objects passed in must match the kind, or a ClassCastException is thrown. The
 * branches cover several areas: delivering future results to callbacks, camera and GL texture
 * setup, measurement client calls, view transition names and item animations, file explorer roots,
 * a password dialog, billing results and playback. The task keeps no state of its own beyond its
 * three final fields; some branches change shared static fields such as ExplorerActivity.q0's
 * dependents and PasswordPrompt.dialog.
 */
package app.tasks3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.supportv1.v4.media.MediaBrowserServiceCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.n0_2;

import com.android.billingclient.api.D_2;
import com.android.billingclient.api.L_2;
import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.SplashActivity;
import com.artifex.sonui.editor.SOEditText;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.I0_2;
import com.google.android.gms.internal.ads.J1_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzazo;
import com.google.android.gms.internal.ads.zzazt;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbj;
import com.google.android.gms.measurement.internal.zzbl;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzhw;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzkf;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzmr;
import com.google.android.gms.measurement.internal.zznu;
import com.google.android.gms.measurement.internal.zzpy;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.measurement.internal.zzqd;

import app.adapter.FutureAdapter;
import app.analytics.MeasurementPreferences;
import app.analytics.ServiceTask;
import app.analyticsaccess.MeasurementHelper;
import app.camera.CameraRenderer;
import app.collection.IndexedMap;
import app.common.IntroRouter;
import app.common.ListenableFuture;
import app.customtabs.TabsCallbackProxy;
import app.explorer.AppFile;
import app.explorer.DocumentFileFilter;
import app.explorer.FileListAdapter;
import app.explorer.FileListItem;
import app.explorer.LocalAppFile;
import app.filter.TwoInputFilter;
import app.function.ValueConsumer;
import app.glutil.TextureLoader;
import app.listing.ListResultHandler;
import app.media.MessengerCallbacks;
import app.playback.PlaybackController;
import app.relay.ResultRelay;
import app.resources.ResourceIds;
import app.startup.StartupTracker;
import app.startupdraw.FirstDrawListener;
import app.state.ValueHolder;
import app.text.TextJoin;
import app.threads.ThreadChecks;
import app.work.ForegroundUpdater;
import app.workfuture.SettableResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.editor2.EditorIds;
import app.editor2.EditorLayouts;
import app.editor2.EditorStrings;
import app.editor2.EditorStyles;
import app.editor2.PasswordButtonListener;
import app.editor2.PasswordPrompt;

/**
 * Runnable that performs one of several small deferred actions, chosen by {@link #kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Object acted on by the chosen case; run() casts it to a different type for each kind.
     */
    public final Object target;
    /**
     * Payload for the chosen case, such as a future, a camera, a bitmap, a list or an activity; it
     * may be null only where the case allows it, as in kind 8.
     */
    public final Object arg;
    /**
     * Selects the branch in run(); values 0 to 24 have their own case, and any other value falls
     * to the default branch, which completes a chained future.
     */
    public final int kind;

    /**
     * General constructor; it takes the arguments in the order (kind, arg, target), unlike the
     * four-argument constructor, which puts target first.
     */
    public DispatchTask(int kind, Object arg, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Dispatches once per call on kind; nothing here guards against running the same task twice,
     * so repeated runs repeat the side effects.
     */
    @Override
    public final void run() {
        // Loop counter shared by the loops in kinds 13 and 19; it starts at 0 on every run.
        int i = 0;
        switch (this.kind) {
            case 0:
                IapNavigationAction iapNavigationAction = (IapNavigationAction) this.target;
                Object result;
                try {
                    // Reads the result of the future held in arg. The catches below turn any
                    // failure into one onFailure call, and onSuccess runs after the try, so an
                    // exception thrown by onSuccess itself propagates instead of being reported as
                    // a failure.
                    result = FutureResults.getDone((ListenableFuture) this.arg);
                } catch (ExecutionException e) {
                    // The cause is preferred so the callback sees the original failure; the
                    // wrapping ExecutionException is passed on only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        iapNavigationAction.onFailure(e);
                    } else {
                        iapNavigationAction.onFailure(cause);
                    }
                    return;
                } catch (Error | RuntimeException e) {
                    iapNavigationAction.onFailure(e);
                    return;
                }
                iapNavigationAction.onSuccess(result);
                return;
            case 1:
                // glGenTextures needs a current GL context on the calling thread, so this case
                // must run on the renderer's GL thread.
                int[] textures = new int[1];
                Camera camera = (Camera) this.arg;
                GLES20.glGenTextures(1, textures, 0);
                SurfaceTexture surfaceTexture = new SurfaceTexture(textures[0]);
                CameraRenderer renderer = (CameraRenderer) this.target;
                // Stored on the renderer before the camera is attached, so the renderer holds the
                // same SurfaceTexture that receives preview frames.
                renderer.surfaceTexture = surfaceTexture;
                try {
                    // The renderer is registered both as the preview callback and as owner of the
                    // texture; startPreview runs only if setPreviewTexture did not throw.
                    camera.setPreviewTexture(renderer.surfaceTexture);
                    camera.setPreviewCallback(renderer);
                    camera.startPreview();
                } catch (IOException e) {
                    // An IOException only prints its stack trace, which leaves the preview
                    // unstarted and the renderer's surfaceTexture set.
                    e.printStackTrace();
                }
                return;
            case 2:
                TwoInputFilter filter = (TwoInputFilter) this.target;
                // The texture is loaded at most once: after a successful load secondTextureId is
                // no longer -1, so later runs do nothing.
                if (filter.secondTextureId == -1) {
                    Bitmap bitmap = (Bitmap) this.arg;
                    // A null or recycled bitmap leaves secondTextureId at -1, so a later run with
                    // a usable bitmap can still load it.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // Makes texture unit 3 active before the load call, so the texture
                        // operations in TextureLoader.loadTexture apply to that unit.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                        filter.secondTextureId = TextureLoader.loadTexture(bitmap, -1);
                    }
                }
                return;
            case 3:
                // Chains the worker's foreground-info future into the SettableResult in arg, so
                // that result completes when the worker's future does.
                ListenableFuture foregroundInfoAsync = ((ForegroundUpdater) this.target).worker.getForegroundInfoAsync();
                ((SettableResult) this.arg).setFuture(foregroundInfoAsync);
                return;
            case 4:
                zzhw referrerTask = (zzhw) this.target;
                zzht referrerClient = referrerTask.b;
                zzim measurement = referrerClient.a;
                zzij scheduler = measurement.j;
                // zzim.e is called on each component before it is used here, and scheduler.w()
                // runs before the query and again after it.
                zzim.e(scheduler);
                scheduler.w();
                zzbz referrerService = (zzbz) this.arg;
                zzhc logger = measurement.i;
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name, taken from referrerTask.a.
                bundle.putString("package_name", referrerTask.a);
                try {
                    // A null response and any thrown exception are both only logged; neither stops
                    // the case.
                    if (referrerService.o(bundle) == null) {
                        zzim.e(logger);
                        logger.g.c("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    zzim.e(logger);
                    logger.g.b(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                zzij scheduler2 = referrerClient.a.j;
                zzim.e(scheduler2);
                scheduler2.w();
                // Reaching the end of this case always throws IllegalStateException, so run() for
                // kind 4 never returns normally, even after a successful query.
                throw new IllegalStateException("Unexpected call on client side");
            case 5:
                zzkf frontend = (zzkf) this.target;
                // w() and B() run on the frontend before the bundle is read.
                frontend.w();
                frontend.B();
                Bundle conditionalProperty = (Bundle) this.arg;
                String name = conditionalProperty.getString("name");
                String origin = conditionalProperty.getString("origin");
                // name, origin and value are checked with Preconditions before any object is built
                // from them.
                Preconditions.e(name);
                Preconditions.e(origin);
                Preconditions.h(conditionalProperty.get("value"));
                zzim frontendService = (zzim) frontend.b;
                // When f() reports measurement as disabled, the property is logged and dropped,
                // and nothing is sent to the service.
                if (!frontendService.f()) {
                    frontend.zzj().o.c("Conditional property not set since app measurement is disabled");
                } else {
                    // Bundle.getLong returns 0 for missing keys, so an absent triggered_timestamp
                    // becomes 0 rather than an error.
                    zzpy userAttribute = new zzpy(conditionalProperty.getLong("triggered_timestamp"), conditionalProperty.get("value"), name, origin);
                    zzbj triggeredEvent;
                    zzbj timedOutEvent;
                    zzbj expiredEvent;
                    try {
                        zzqd eventFactory = frontend.v();
                        conditionalProperty.getString("app_id");
                        // Each of the three events is built by J from its own name and params
                        // keys, with the same origin, 0L and true; a missing key yields null from
                        // getString or getBundle.
                        triggeredEvent = eventFactory.J(conditionalProperty.getString("triggered_event_name"), conditionalProperty.getBundle("triggered_event_params"), origin, 0L, true);
                        zzqd eventFactory2 = frontend.v();
                        conditionalProperty.getString("app_id");
                        timedOutEvent = eventFactory2.J(conditionalProperty.getString("timed_out_event_name"), conditionalProperty.getBundle("timed_out_event_params"), origin, 0L, true);
                        zzqd eventFactory3 = frontend.v();
                        conditionalProperty.getString("app_id");
                        expiredEvent = eventFactory3.J(conditionalProperty.getString("expired_event_name"), conditionalProperty.getBundle("expired_event_params"), origin, 0L, true);
                    } catch (IllegalArgumentException e) {
                        // If any of the three event builds throws IllegalArgumentException, the
                        // whole property is dropped silently, with no log.
                        return;
                    }
                    // Assembles the conditional property from the bundle's timestamps, timeouts
                    // and the three events; false is passed for its fifth argument, and the result
                    // goes to n().E.
                    zzai conditionalUserProperty = new zzai(conditionalProperty.getString("app_id"), origin, userAttribute, conditionalProperty.getLong("creation_timestamp"), false, conditionalProperty.getString("trigger_event_name"), timedOutEvent, conditionalProperty.getLong("trigger_timeout"), triggeredEvent, conditionalProperty.getLong("time_to_live"), expiredEvent);
                    frontendService.n().E(conditionalUserProperty);
                }
                return;
            case 6:
                zzkf consentFrontend = (zzkf) this.target;
                MeasurementPreferences preferences = consentFrontend.u();
                preferences.w();
                preferences.w();
                // The stored settings are parsed from the "dma_consent_settings" preference; when
                // the key is absent, null is passed to zzbb.b.
                zzbb storedSettings = zzbb.b(preferences.getPreferences().getString("dma_consent_settings", null));
                zzbb proposedSettings = (zzbb) this.arg;
                int storedSource = storedSettings.a;
                int proposedSource = proposedSettings.a;
                // The proposed settings replace the stored ones only when zzju.h accepts the
                // proposed source against the stored source; otherwise they are logged as ignored
                // and preferences stay unchanged.
                if (zzju.h(proposedSource, storedSource)) {
                    // apply() writes asynchronously, so the preference may not be on disk yet when
                    // the service call below is made.
                    SharedPreferences.Editor edit = preferences.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposedSettings.b);
                    edit.apply();
                    consentFrontend.zzj().o.b(proposedSettings, "Setting DMA consent(FE)");
                    zzim consentService = (zzim) consentFrontend.b;
                    zzmp serviceClient = MeasurementHelper.service(consentService);
                    // Chooses how the change reaches the service. When M() is false, or v().B0()
                    // is at least 241200, a zzmr task is posted. Otherwise, for example with M()
                    // true and B0() returning 241199, the else branch runs instead.
                    if (!serviceClient.M() || serviceClient.v().B0() >= 241200) {
                        zzmp serviceClient2 = MeasurementHelper.service(consentService);
                        zzmr consentTask = new zzmr();
                        consentTask.a = serviceClient2;
                        serviceClient2.H(consentTask);
                    } else {
                        zzmp serviceClient2 = MeasurementHelper.service(consentService);
                        // In this branch a ServiceTask of kind 1 with app info from P(false) is
                        // posted only when L() is true; otherwise nothing is sent.
                        if (serviceClient2.L()) {
                            zzq consentAppInfo = serviceClient2.P(false);
                            serviceClient2.H(new ServiceTask(serviceClient2, consentAppInfo, 1));
                        }
                    }
                } else {
                    // The proposed source is boxed into an Integer only so it can be passed as the
                    // log argument.
                    zzhc consentLogger = consentFrontend.zzj();
                    Integer source = proposedSource;
                    consentLogger.m.b(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            case 7:
                zzq appInfo = (zzq) this.arg;
                zzmp resetClient = (zzmp) this.target;
                zzgk resetService = resetClient.e;
                // e is cleared by kind 10, so a null here means no connection is held and the
                // reset is only logged.
                if (resetService == null) {
                    resetClient.zzj().g.c("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        // A RemoteException is logged, but O() below still runs, because it sits
                        // after the try rather than inside it.
                        resetService.u3(appInfo);
                    } catch (RemoteException e) {
                        resetClient.zzj().g.b(e, "Failed to reset data on the service: remote exception");
                    }
                    resetClient.O();
                }
                return;
            case 8:
                zzmp screenClient = (zzmp) this.target;
                zzgk screenService = screenClient.e;
                if (screenService == null) {
                    screenClient.zzj().g.c("Failed to send current screen to service");
                } else {
                    try {
                        zzmh screen = (zzmh) this.arg;
                        // A null arg still sends a call, with 0L and two null values, in place of
                        // the screen's fields.
                        if (screen == null) {
                            screenService.M0(0L, null, null, ((zzim) screenClient.b).a.getPackageName());
                        } else {
                            screenService.M0(screen.c, screen.a, screen.b, ((zzim) screenClient.b).a.getPackageName());
                        }
                        // Unlike kind 7, O() here is inside the try, so it is skipped when the
                        // remote call throws.
                        screenClient.O();
                    } catch (RemoteException e) {
                        screenClient.zzj().g.b(e, "Failed to send current screen to the service");
                    }
                }
                return;
            case 9:
                // Locks on the zznu target so that updates to its fields here do not interleave
                // with other code that synchronizes on the same object.
                synchronized ((zznu) this.target) {
                    ((zznu) this.target).a = false;
                    // The connected binder is stored in c.e only when c.K() is false; otherwise
                    // arg is discarded. After storing it, O() and then N() run on the client.
                    if (!((zznu) this.target).c.K()) {
                        ((zznu) this.target).c.zzj().o.c("Connected to service");
                        zzmp connectedClient = ((zznu) this.target).c;
                        connectedClient.w();
                        connectedClient.e = (zzgk) this.arg;
                        connectedClient.O();
                        connectedClient.N();
                    }
                }
                return;
            case 10:
                zzmp disconnectedClient = ((zznu) this.target).c;
                // Clearing e makes kinds 7 and 8 log a failure instead of calling the service
                // until kind 9 stores a new one.
                disconnectedClient.e = null;
                // N() is skipped only when F(null, zzbl.o1) is true and the ConnectionResult's b
                // equals 7777; in every other combination, for example b equal to 0, N() runs.
                if (!((zzim) disconnectedClient.b).g.F(null, zzbl.o1) || ((ConnectionResult) this.arg).b != 7777) {
                    ((zznu) this.target).c.N();
                }
                return;
            case 11:
                StartupTracker startupTracker = StartupTracker.getInstance();
                // The main-thread check runs before any view tree state is touched.
                ThreadChecks.assertMainThread();
                // The flag is set before the listener is removed, so it records the first draw
                // even though later draws are no longer observed.
                startupTracker.firstDrawSeen.set(true);
                ((FirstDrawListener) this.target).state.finished = true;
                View drawnView = ((FirstDrawListener) this.target).view;
                // Android throws IllegalStateException when an OnDrawListener is removed while
                // draw listeners are being dispatched, so this removal has to run outside that
                // dispatch.
                drawnView.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) this.arg);
                ((FirstDrawListener) this.target).state.callbacks.clear();
                return;
            case 12:
                ((ListResultHandler) this.target).onResult((List) this.arg);
                return;
            case 13:
                // Each view that has a transition name gets the key of the first entry, in the
                // map's iteration order, whose value equals that name. For example, a map with
                // entry "shared" to "hero" turns "hero" into "shared", and a name that matches no
                // value becomes null.
                ArrayList views = (ArrayList) this.target;
                int size = views.size();
                while (i < size) {
                    View view = (View) views.get(i);
                    String transitionName = view.getTransitionName();
                    if (transitionName != null) {
                        // Replace the name with the key whose value matches it, or clear it.
                        String newName = null;
                        Iterator iterator = ((IndexedMap) this.arg).entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (transitionName.equals(entry.getValue())) {
                                newName = (String) entry.getKey();
                                break;
                            }
                        }
                        // A null result clears the transition name; views that had no name are
                        // left untouched.
                        view.setTransitionName(newName);
                    }
                    i++;
                }
                return;
            case 14:
                IBinder binder = ((Messenger) ((MessengerCallbacks) this.target).messenger).getBinder();
                // Removes the connection keyed by the caller's binder from the service's map a, so
                // the entry is gone whether or not a connection was found.
                android.supportv1.v4.media.m_2 connection = (android.supportv1.v4.media.m_2) ((Map) ((MediaBrowserServiceCompat) ((ResultRelay) this.arg).service).a).remove(binder);
                if (connection != null) {
                    // Flags 0 is the only value binder unlinking accepts; the return value, which
                    // says whether the link existed, is ignored.
                    binder.unlinkToDeath(connection, 0);
                    return;
                }
                return;
            case 15:
                ArrayList changes = (ArrayList) this.arg;
                Iterator it = changes.iterator();
                androidx.recyclerview.widget.q_2 itemAnimator = (androidx.recyclerview.widget.q_2) this.target;
                while (it.hasNext()) {
                    androidx.recyclerview.widget.o_2 changeInfo = (androidx.recyclerview.widget.o_2) it.next();
                    n0_2 oldHolder = changeInfo.a;
                    View newView = null;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    n0_2 newHolder = changeInfo.b;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    // Each holder is added to the running list r before its animation starts; the
                    // n_2 listener receives the change, the animator, the view and 0 for the old
                    // view or 1 for the new one.
                    ArrayList running = itemAnimator.r;
                    long duration = itemAnimator.f;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                        running.add(changeInfo.a);
                        // The old view moves by the difference of the change's coordinates. For
                        // example, e=120 and c=100 give translationX 20 while it fades to alpha 0
                        // over duration f.
                        oldAnimation.translationX((float) (changeInfo.e - changeInfo.c));
                        oldAnimation.translationY((float) (changeInfo.f - changeInfo.d));
                        oldAnimation.alpha(0.0f).setListener(new androidx.recyclerview.widget.n_2(itemAnimator, changeInfo, oldAnimation, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimation = newView.animate();
                        running.add(changeInfo.b);
                        // The new view animates back to zero translation and full opacity with the
                        // same duration, so the two views cross-fade between positions.
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new androidx.recyclerview.widget.n_2(itemAnimator, changeInfo, newAnimation, newView, 1)).start();
                    }
                }
                // The batch is emptied and then dropped from itemAnimator.n, so it is not
                // processed again.
                changes.clear();
                itemAnimator.n.remove(changes);
                return;
            case 16:
                com.android.billingclient.api.c_2 billingClient = (com.android.billingclient.api.c_2) this.arg;
                // Calls v with 24, 3 and L_2.l, then hands that same result to the relay.
                com.android.billingclient.api.h_2 billingResult = L_2.l;
                billingClient.v(24, 3, billingResult);
                ((ResultRelay) this.target).deliver(billingResult);
                return;
            case 17:
                zzazt contentTask = (zzazt) this.target;
                Context context = null;
                zzazj contentSnapshot;
                try {
                    // The snapshot is built from the task's fields, and the context is read under
                    // the holder's lock; any exception at this stage is logged twice and ends the
                    // case.
                    contentSnapshot = new zzazj(contentTask.f, contentTask.g, contentTask.h, contentTask.i, contentTask.j, contentTask.k, contentTask.l, contentTask.o);
                    zzazo contextHolder = zzv.zzb();
                    // Locks on contextHolder.a while reading contextHolder.b, so the read does not
                    // interleave with other code that synchronizes on that object.
                    synchronized (contextHolder.a) {
                        J1_2 contextSource = contextHolder.b;
                        if (contextSource != null) {
                            context = contextSource.b;
                        }
                    }
                } catch (Exception e) {
                    zzo.zzh("Exception in fetchContentOnUIThread", e);
                    zzv.zzp().h("ContentFetchTask.fetchContent", e);
                    return;
                }
                View contentView = (View) this.arg;
                I0_2 scanResult;
                int firstCount;
                try {
                    // The skip check needs a context and a non-empty skip tag. The view's tag is
                    // looked up under an id resolved by name from a flag value, and the view is
                    // skipped when that tag equals the skip tag.
                    if (context != null) {
                        String skipTag = contentTask.m;
                        if (!TextUtils.isEmpty(skipTag)) {
                            Resources resources = context.getResources();
                            b2_2 tagIdFlag = zzbcv.l0;
                            String tag = (String) contentView.getTag(resources.getIdentifier((String) zzbd.zzc().a(tagIdFlag), "id", context.getPackageName()));
                            if (tag != null && tag.equals(skipTag)) {
                                return;
                            }
                        }
                    }
                    // The view is scanned into the snapshot, and d() is called on the snapshot
                    // before the two counts are read.
                    scanResult = contentTask.a(contentView, contentSnapshot);
                    contentSnapshot.d();
                    firstCount = scanResult.a;
                } catch (Exception e) {
                    zzo.zzh("Exception in fetchContentOnUIThread", e);
                    zzv.zzp().h("ContentFetchTask.fetchContent", e);
                    return;
                }
                int secondCount = scanResult.b;
                // When both counts are zero, nothing is queued.
                if (firstCount == 0 && secondCount == 0) {
                    return;
                }
                zzazk contentQueue = contentTask.d;
                try {
                    // A non-zero second count queues the snapshot at once. With a zero second
                    // count, the snapshot is queued only if its k is non-zero and the queue's list
                    // c does not already contain it.
                    if (secondCount == 0) {
                        if (contentSnapshot.k == 0) {
                            return;
                        }
                    } else {
                        contentQueue.a(contentSnapshot);
                        return;
                    }
                    boolean queued;
                    // Membership is checked under contentQueue.a, but the add below happens after
                    // the lock is released.
                    synchronized (contentQueue.a) {
                        queued = contentQueue.c.contains(contentSnapshot);
                    }
                    if (queued) {
                        return;
                    }
                    contentQueue.a(contentSnapshot);
                    return;
                } catch (Exception e) {
                    zzo.zzh("Exception in fetchContentOnUIThread", e);
                    zzv.zzp().h("ContentFetchTask.fetchContent", e);
                    return;
                }
            case 18:
                ((ValueHolder) this.arg).value = this.target;
                return;
            case 19:
                ExplorerActivity explorerActivity = (ExplorerActivity) this.target;
                // The whole refresh runs only while K is false; the else branch below sets K to
                // true before starting an enumeration.
                if (!explorerActivity.K) {
                    // Builds the cloud cache path from arg's external cache directory, then
                    // deletes every entry under it; a directory that does not exist gives null
                    // from listFiles and is skipped.
                    String cloudCachePath = TextJoin.join(new StringBuilder().append(((ExplorerActivity) this.arg).getExternalCacheDir()), File.separator, "cloud");
                    File[] cachedFiles = new File(cloudCachePath).listFiles();
                    if (cachedFiles != null) {
                        for (File cachedFile : cachedFiles) {
                            AppFile.deleteRecursively(cachedFile);
                        }
                    }
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE; both branches hide f0.
                    int intValue = ResourceIds.idOf("enumerate_progress");
                    explorerActivity.findViewById(intValue).setVisibility(8);
                    explorerActivity.f0.setVisibility(8);
                    // With no q0, the roots list S is rebuilt from scratch; otherwise q0.j is
                    // given a D_2 continuation while progress is shown.
                    if (ExplorerActivity.q0 == null) {
                        explorerActivity.U.clear();
                        // S is replaced by a new list rather than cleared, and it always starts
                        // with the documents directory.
                        ArrayList roots = explorerActivity.S = new ArrayList<>();
                        String documentsPath = com.artifex.solib.a_2.b(explorerActivity).getAbsolutePath();
                        roots.add(new LocalAppFile(documentsPath, explorerActivity.getString(ResourceIds.stringOf("sodk_editor_my_documents"))));
                        // The app's files directory is added only when V is set and the directory
                        // holds at least one file accepted by DocumentFileFilter.
                        if (explorerActivity.V) {
                            File filesDir = explorerActivity.getFilesDir();
                            if (filesDir.exists()) {
                                File[] listFiles = filesDir.listFiles(new DocumentFileFilter(explorerActivity));
                                if (listFiles != null && listFiles.length > 0) {
                                    explorerActivity.S.add(new LocalAppFile(filesDir.getAbsolutePath(), explorerActivity.getString(ResourceIds.stringOf("sodk_editor_my_documents2"))));
                                }
                            }
                        }
                        // Downloads, the storage root and any SD card are listed only when a_2.d
                        // returns true for the activity.
                        if (com.artifex.solib.a_2.d(explorerActivity)) {
                            String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                            explorerActivity.S.add(new LocalAppFile(downloadsPath, explorerActivity.getString(ResourceIds.stringOf("sodk_editor_download"))));
                            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            explorerActivity.S.add(new LocalAppFile(storagePath, explorerActivity.getString(ResourceIds.stringOf("sodk_editor_all"))));
                            File[] externalFilesDirs = explorerActivity.getExternalFilesDirs(null);
                            Log.d("sdcard", String.format("getSDCardPath: there are %d external locations", new Object[]{externalFilesDirs.length}));
                            String sdCardPath;
                            // The SD card root is taken from the second external files directory,
                            // cut before "/android/" matched case-insensitively. For example,
                            // "/storage/ABCD-1234/Android/data/x/files" gives index 18 and the
                            // path "/storage/ABCD-1234".
                            if (externalFilesDirs.length > 1) {
                                File secondDir = externalFilesDirs[1];
                                if (secondDir != null) {
                                    String possiblePath = secondDir.getAbsolutePath();
                                    if (possiblePath != null) {
                                        Log.d("sdcard", "getSDCardPath: possible sd card path is ".concat(possiblePath));
                                        // A match at index 0 or no match both give null, so no SD
                                        // card entry is added.
                                        int indexOf = possiblePath.toLowerCase().indexOf("/android/");
                                        if (indexOf > 0) {
                                            sdCardPath = possiblePath.substring(0, indexOf);
                                            Log.d("sdcard", "getSDCardPath: SD card is at " + sdCardPath);
                                        } else {
                                            Log.d("sdcard", "getSDCardPath: did not find /Android/ in ".concat(possiblePath));
                                            sdCardPath = null;
                                        }
                                    } else {
                                        Log.d("sdcard", "getSDCardPath: 2nd path is null");
                                        sdCardPath = null;
                                    }
                                } else {
                                    Log.d("sdcard", "getSDCardPath: too few external locations");
                                    sdCardPath = null;
                                }
                            } else {
                                Log.d("sdcard", "getSDCardPath: too few external locations");
                                sdCardPath = null;
                            }
                            if (sdCardPath != null) {
                                explorerActivity.S.add(new LocalAppFile(sdCardPath, "SD Card"));
                            }
                        }
                        // Each of the three cloud roots is added only if IntroRouter.createRoot
                        // returns non-null, and they are appended in a fixed order after the local
                        // roots.
                        AppFile cloudRoot = IntroRouter.createRoot("AppFileGoogleDrive", "root", "Google Drive");
                        if (cloudRoot != null) {
                            explorerActivity.S.add(cloudRoot);
                        }
                        cloudRoot = IntroRouter.createRoot("AppFileBox", "0", "Box");
                        if (cloudRoot != null) {
                            explorerActivity.S.add(cloudRoot);
                        }
                        cloudRoot = IntroRouter.createRoot("AppFileDropbox", "/", "Dropbox");
                        if (cloudRoot != null) {
                            explorerActivity.S.add(cloudRoot);
                        }
                        // The adapter is emptied and refilled with one FileListItem per root in S
                        // order, notifying the adapter after each add.
                        FileListAdapter adapter = explorerActivity.X;
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                        while (i < explorerActivity.S.size()) {
                            FileListAdapter adapter2 = explorerActivity.X;
                            AppFile root = (AppFile) explorerActivity.S.get(i);
                            FileListItem item = new FileListItem(root);
                            adapter2.items.add(item);
                            adapter2.notifyDataSetChanged();
                            i++;
                        }
                        // Clears the static AppFile.billingClient and the T list before J
                        // refreshes the activity; J runs again after the branch.
                        AppFile.billingClient = null;
                        explorerActivity.T.clear();
                        ExplorerActivity.J(explorerActivity);
                    } else {
                        // K is set before the asynchronous enumeration, so later kind-19 runs do
                        // nothing while it is in progress.
                        explorerActivity.K = true;
                        int firstVisiblePosition = explorerActivity.W.getFirstVisiblePosition();
                        explorerActivity.findViewById(intValue).setVisibility(0);
                        explorerActivity.f0.setVisibility(8);
                        FileListAdapter emptiedAdapter = explorerActivity.X;
                        emptiedAdapter.items.clear();
                        emptiedAdapter.notifyDataSetChanged();
                        // The first visible list position is captured before clearing the adapter
                        // and handed to the continuation.
                        ExplorerActivity.q0.j(new D_2(this, firstVisiblePosition));
                    }
                    ExplorerActivity.J(explorerActivity);
                }
                return;
            case 20:
                SplashActivity splashActivity = (SplashActivity) this.arg;
                // Opens ExplorerActivity from arg's context, then starts and finishes target, so
                // the splash screen leaves the back stack.
                Intent intent = new Intent(splashActivity, ExplorerActivity.class);
                SplashActivity launchingActivity = (SplashActivity) this.target;
                launchingActivity.startActivity(intent);
                launchingActivity.finish();
                return;
            case 21:
                ((TabsCallbackProxy) this.target).callback.onWarmupCompleted((Bundle) this.arg);
                return;
            case 22:
                // Runs before the new dialog is built, which replaces PasswordPrompt.dialog at the
                // end of this case.
                PasswordPrompt.dismissDialog();
                Activity promptActivity = (Activity) this.arg;
                AlertDialog.Builder builder = new AlertDialog.Builder(promptActivity, EditorStyles.sodk_editor_alert_dialog_style);
                View inflate = LayoutInflater.from(promptActivity).inflate(EditorLayouts.sodk_editor_password_prompt, null);
                // With cancelable set to false, the back key does not dismiss the dialog, so one
                // of its two buttons must close it.
                builder.setCancelable(false);
                SOEditText passwordInput = (SOEditText) inflate.findViewById(EditorIds.editTextDialogUserInput);
                builder.setView(inflate);
                builder.setTitle("");
                // Both buttons share the same input field and this task; 0 marks OK and 1 marks
                // Cancel for PasswordButtonListener.
                builder.setPositiveButton(promptActivity.getResources().getString(EditorStrings.sodk_editor_ok), new PasswordButtonListener(this, passwordInput, 0));
                builder.setNegativeButton(promptActivity.getResources().getString(EditorStrings.sodk_editor_cancel), new PasswordButtonListener(this, passwordInput, 1));
                PasswordPrompt.dialog = builder.create();
                PasswordPrompt.dialog.show();
                return;
            case 23:
                // State is reset first; the message with what 107 and arg as obj is sent only when
                // a handler exists, otherwise the reset is all that happens.
                PlaybackController.resetState((PlaybackController) this.target);
                if (PlaybackController.getHandler((PlaybackController) this.target) != null) {
                    PlaybackController.getHandler((PlaybackController) this.target).obtainMessage(107, this.arg).sendToTarget();
                    return;
                }
                return;
            case 24:
                ((ValueConsumer) this.arg).accept(this.target);
                return;
            default:
                // Waits for the input future without being interrupted. A value goes to the
                // completer, cancellation cancels the chained future without interrupting it, and
                // an ExecutionException passes its cause to the completer. The finally block
                // clears input in every outcome, including exceptions that propagate.
                try {
                    CallbackFuture chainedFuture = (ChainedFuture) this.target;
                    Object value = FutureResults.getUninterruptibly((ListenableFuture) this.arg);
                    FutureAdapter.Completer completer = chainedFuture.completer;
                    // A null completer means the value or failure is dropped, and input is still
                    // cleared.
                    if (completer != null) {
                        completer.set(value);
                    }
                } catch (CancellationException e) {
                    ((ChainedFuture) this.target).cancel(false);
                } catch (ExecutionException e) {
                    CallbackFuture failedFuture = (ChainedFuture) this.target;
                    Throwable cause = e.getCause();
                    FutureAdapter.Completer failureCompleter = failedFuture.completer;
                    if (failureCompleter != null) {
                        failureCompleter.setException(cause);
                    }
                } finally {
                    ((ChainedFuture) this.target).input = null;
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom form, the simple class name, a comma and the callback, as in
        // "DispatchTask,<callback>"; every other kind uses Object.toString.
        switch (this.kind) {
            case 0:
                return DispatchTask.class.getSimpleName() + "," + ((IapNavigationAction) this.target);
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind-4 task with the referrer task as target and the service as arg.
     */
    public DispatchTask(zzhw referrerTask, zzbz referrerService, zzhw ignoredTask) {
        this.kind = 4;
        this.arg = referrerService;
        this.target = referrerTask;
    }

    /**
     * Builds a kind-12 task that delivers list to handler.
     */
    public DispatchTask(ListResultHandler handler, List list) {
        this.kind = 12;
        this.target = handler;
        this.arg = list;
    }

    /**
     * Argument order here is target, flag, arg, kind, so it differs from the three-argument
     * constructor.
     */
    public DispatchTask(Object target, boolean z, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
