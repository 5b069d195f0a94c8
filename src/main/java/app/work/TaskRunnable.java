/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor fixes type and fills
 * the untyped slots owner, payload and extra; run then switches on type and casts the slots back
 * to what that branch expects. The same slot holds different objects in different branches, so a
 * runnable built for one type only fits the branch for that type. The branches cover work-future
 * chaining, callable results posted to a Handler, constrained spec tracking, analytics event and
 * instance-id handling, billing calls, lifecycle replay, web view text capture and errors, ad
 * binding and document view input.
 */
package app.work;

import android.content.Context;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.G_2;
import com.android.billingclient.api.L_2;
import com.artifex.sonui.ChooseDocListItemView;
import com.artifex.sonui.editor.DocPageView;
import com.artifex.sonui.editor.DocView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzbx;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzazq;
import com.google.android.gms.internal.ads.zzazt;
import com.google.android.gms.internal.ads.zzbij;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.measurement.zzac;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzfz;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzbj;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzka;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzpy;
import com.google.android.gms.measurement.internal.zzpz;
import com.google.android.gms.measurement.internal.zzq;

import app.explorer.FileListItem;

import adapter.BillingResultHandler;
import adapter.DelegatingAdapter;

import app.editor2.DialogHelper;

import constraints.ConstraintScheduler;
import consumers.ResultConsumer;
import dispatch.ResultRunnable;
import events.ValueRunnable;
import futures.ResultFuture;
import jobs.Logger;
import listeners.BillingListener;
import requests.BillingRequest;
import specs.TaskSpec;
import tasks.CallableTask;
import webclient.LoadingWebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions, selected by {@code type}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Set at construction and final, so a given runnable always runs the same branch.
     */
    public final int type;
    /**
     * The slot meanings differ by branch. For example, owner is a ResultFuture in branches 0 and
     * 1, a Handler in 20 and a LoadingWebViewClient in the default branch.
     */
    public Object owner;
    public Object payload;
    public Object extra;

    public TaskRunnable() {
        // This constructor leaves every slot null, so branch 20 needs payload, owner and extra to
        // be assigned through the public fields before run.
        this.type = 20;
    }

    public TaskRunnable(LoadingWebViewClient client, WebView webView, String failingUrl) {
        this.owner = client;
        this.extra = failingUrl;
        // Only a weak reference to the WebView is kept, so in the default branch get() can return
        // null once the view has been collected.
        this.payload = new WeakReference<>(webView);
        this.type = 21;
    }
    public TaskRunnable(zzcba source, String name, String value) {
        this.extra = name;
        this.payload = value;
        this.owner = source;
        this.type = 17;
    }
    public TaskRunnable(zzazt zzazt, zzazj zzazj, WebView webView, boolean flag) {
        this.extra = webView;
        this.owner = zzazt;
        // The callback wraps this runnable with the view and the flag; branch 15 later hands it to
        // evaluateJavascript.
        this.payload = new zzazq(this, zzazj, webView, flag);
        this.type = 15;
    }
    /**
     * The caller supplies type, and the arguments land in payload, extra and owner in that order,
     * which must match the chosen branch.
     */
    public TaskRunnable(Object adManagerAdView, Object extra, Object zzbijProxy, int type) {
        this.type = type;
        this.payload = adManagerAdView;
        this.extra = extra;
        this.owner = zzbijProxy;
    }

    public TaskRunnable(WorkRunner runner, ResultFuture future1, ResultFuture future2) {
        // Branch 1 waits on future1 before starting the runner's work and reports into future2.
        this.type = 1;
        this.extra = runner;
        this.owner = future1;
        this.payload = future2;
    }

    public TaskRunnable(int type, Object owner, Object payload, Object state, boolean data) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = state;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // The result defaults to true, so an interrupted or failed future still reports
                // true. For example, a future that throws ExecutionException leads to
                // notifyStatus(extra, true).
                boolean result = true;
                try {
                    result = (Boolean) ((ResultFuture) this.owner).get();
                }
                catch (InterruptedException | ExecutionException exception) {}
                ((WorkProcessor) this.payload).notifyStatus((String) this.extra, result);
                return;
            }
            case 1: {
                ResultFuture future = (ResultFuture) this.payload;
                WorkRunner runner = (WorkRunner) this.extra;
                // get on owner blocks until the prerequisite future finishes. If that future
                // failed, get throws and the same throwable goes to payload via setException, so
                // startWork is never called.
                try {
                    ((ResultFuture) this.owner).get();
                    Logger.get().log(WorkRunner.TAG, "Starting work for " + runner.spec.workerClassName);
                    // workFuture is stored on the runner first and then chained into payload, so
                    // the runner holds the future by the time payload tracks it.
                    future.setFuture(runner.workFuture = runner.worker.startWork());
                }
                catch (Throwable throwable) {
                    future.setException(throwable);
                }
                return;
            }
            case 2: {
                // A throwing callable is swallowed and result stays null. The Handler in extra
                // receives ResultRunnable(3, this, result) either way, so the outcome is always
                // delivered on that Handler's thread.
                Object result = null;
                try {
                    result = ((CallableTask) this.payload).call();
                }
                catch (Exception exception) {}
                ResultRunnable resultRunnable = new ResultRunnable(3, this, result);
                ((Handler) this.extra).post(resultRunnable);
                return;
            }
            case 3: {
                // Looks up the spec by the id held in extra; a missing spec, or one without
                // constraints, leaves the scheduler untouched.
                TaskSpec spec = ((WorkDatabase) this.payload).x().getSpec((String) this.extra);
                if (spec != null && spec.hasConstraints()) {
                    Object lock = ((ConstraintScheduler) this.owner).lock;
                    // Under the scheduler lock, the spec is indexed by id and added to
                    // constrainedSpecs. The whole constrainedSpecs collection, not just the new
                    // spec, then goes to tracker.replace, so the tracker gets the full set.
                    synchronized (lock) {
                        ((ConstraintScheduler) this.owner).specsById.put((String) this.extra, spec);
                        ((ConstraintScheduler) this.owner).constrainedSpecs.add(spec);
                        ConstraintScheduler scheduler = (ConstraintScheduler) this.owner;
                        scheduler.tracker.replace(scheduler.constrainedSpecs);
                    }
                }
                return;
            }
            case 4: {
                // Calls d0 on service.a first. It then picks p when c.zza() of the conditional is
                // null and K otherwise, in both cases with the app from extra.
                zzir service = (zzir) this.owner;
                service.a.d0();
                zzai conditional = (zzai) this.payload;
                Object value = conditional.c.zza();
                zzq app = (zzq) this.extra;
                if (value == null) {
                    service.a.p(conditional, app);
                } else {
                    service.a.K(conditional, app);
                }
                return;
            }
            case 5: {
                zzir service = (zzir) this.owner;
                zzbj event = (zzbj) this.payload;
                // Only a _cmp event is rewritten, and only when its parameter bundle is non-empty
                // and _cis is referrer broadcast or referrer API. It is logged as filtered and
                // replaced by a _cmpx event that keeps the params, origin and timestamp.
                boolean isCmp = "_cmp".equals(event.a);
                zzpk pk = service.a;
                if (isCmp) {
                    zzbi params = event.b;
                    if (params != null) {
                        BaseBundle bundle = params.a;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                zzhc log = pk.zzj();
                                String description = event.toString();
                                log.m.b(description, "Event has been filtered ");
                                String origin = event.c;
                                long timestamp = event.d;
                                zzbi filteredParams = event.b;
                                event = new zzbj("_cmpx", filteredParams, origin, timestamp);
                            }
                        }
                    }
                }
                // eventName is read after that rewrite, so a filtered event continues as _cmpx.
                String eventName = event.a;
                zzhz metadata = pk.a;
                zzpz utils = pk.g;
                zzpk.l(metadata);
                zzq app = (zzq) this.extra;
                String appId = app.a;
                // The evaluator path runs only for a non-empty app id whose entry in metadata.i
                // exists and has w() not equal to 0; otherwise the event goes straight to S3 at
                // the bottom.
                if (!TextUtils.isEmpty(appId)) {
                    zzfz.zzd config = (zzfz.zzd) metadata.i.get(appId);
                    if (config != null && config.w() != 0) {
                        zzhe verbose = pk.zzj().o;
                        String configAppId = app.a;
                        verbose.b(configAppId, "EES config found for");
                        zzhz loadedMetadata = pk.a;
                        zzpk.l(loadedMetadata);
                        zzb evaluator;
                        if (TextUtils.isEmpty(configAppId)) {
                            evaluator = null;
                        } else {
                            evaluator = (zzb) loadedMetadata.k.b(configAppId);
                        }
                        // With no evaluator loaded for the app, the event is passed to S3
                        // unchanged.
                        if (evaluator == null) {
                            pk.zzj().o.b(configAppId, "EES not loaded for");
                            service.S3(event, app);
                            return;
                        }
                        boolean applied;
                        try {
                            zzpk.l(utils);
                            HashMap map = zzpz.Q(true, event.b.U());
                            // zzka.a may map the event name to another one; a null mapping falls
                            // back to the original name.
                            String mappedName = zzka.a(eventName);
                            String name = mappedName == null ? eventName : mappedName;
                            applied = evaluator.b(new zzad(name, event.d, map));
                        }
                        catch (zzc exception) {
                            // A zzc thrown by the evaluator is logged with app.b and the event
                            // name, and it is then treated as not applied.
                            zzhc log = pk.zzj();
                            String errorAppId = app.b;
                            log.g.a(errorAppId, eventName, "EES error. appId, eventName");
                            applied = false;
                        }
                        if (!applied) {
                            pk.zzj().o.b(eventName, "EES was not applied to event");
                            service.S3(event, app);
                            return;
                        }
                        zzac state = evaluator.c;
                        // When state.b differs from state.a, the evaluator changed the event and
                        // the converted state.b is sent instead. Either way exactly one version of
                        // the main event reaches S3.
                        boolean unchanged = state.b.equals(state.a);
                        zzac currentState = evaluator.c;
                        if (!unchanged) {
                            pk.zzj().o.b(eventName, "EES edited event");
                            zzpk.l(utils);
                            service.S3(zzpz.L(currentState.b), app);
                        } else {
                            service.S3(event, app);
                        }
                        // Events the evaluator created are each converted and sent through S3
                        // after the main event.
                        if (!evaluator.c.c.isEmpty()) {
                            for (zzad created : (ArrayList<zzad>) currentState.c) {
                                zzhc log = pk.zzj();
                                String createdName = created.a;
                                log.o.b(createdName, "EES logging created event");
                                zzpk.l(utils);
                                service.S3(zzpz.L(created), app);
                            }
                        }
                        return;
                    }
                }
                service.S3(event, app);
                return;
            }
            // Calls d0 first, then r with the event from payload and the string from extra.
            case 6: {
                ((zzir) this.owner).a.d0();
                ((zzir) this.owner).a.r((zzbj) this.payload, (String) this.extra);
                return;
            }
            case 7: {
                zzir service = (zzir) this.owner;
                service.a.d0();
                zzpy attribute = (zzpy) this.payload;
                // Same pattern as branch 4: a null value sends attribute.b to v, and otherwise s
                // gets the whole attribute.
                Object value = attribute.zza();
                zzq app = (zzq) this.extra;
                if (value == null) {
                    service.a.v(attribute.b, app);
                } else {
                    service.a.s(attribute, app);
                }
                return;
            }
            case 8: {
                AtomicReference reference = (AtomicReference) this.payload;
                // The reference is both the result slot and the monitor, so a thread waiting on it
                // wakes when notify runs in finally. That finally also runs on the early return
                // when e is null and on RemoteException, and in those cases the reference is left
                // unchanged.
                synchronized (reference) {
                    zzmp client = (zzmp) this.owner;
                    try {
                        if (client.u().G().i(zzju.zza.ANALYTICS_STORAGE)) {
                            zzgk service = client.e;
                            if (service == null) {
                                client.zzj().g.c("Failed to get app instance id");
                                return;
                            }
                            reference.set(service.R1((zzq) this.extra));
                            String instanceId = (String) reference.get();
                            // The id is stored in both places only when it is not null; O() runs
                            // whenever the remote call returned.
                            if (instanceId != null) {
                                client.x().d0(instanceId);
                                client.u().i.b(instanceId);
                            }
                            client.O();
                        } else {
                            // Without ANALYTICS_STORAGE consent, the stored id is cleared through
                            // d0(null) and i.b(null) and the reference is set to null, so a waiter
                            // sees null rather than an old id.
                            client.zzj().l.c("Analytics storage consent denied; will not get app instance id");
                            client.x().d0(null);
                            client.u().i.b(null);
                            reference.set(null);
                        }
                    }
                    catch (RemoteException remoteException) {
                        client.zzj().g.b(remoteException, "Failed to get app instance id");
                    }
                    finally {
                        reference.notify();
                    }
                }
                return;
            }
            case 9: {
                zzq app = (zzq) this.payload;
                zzdq receiver = (zzdq) this.extra;
                zzmp client = (zzmp) this.owner;
                // Same lookup as branch 8, but the id goes to the receiver in extra through Z in
                // finally instead of a shared reference. instanceId stays null on consent denial,
                // a missing e or RemoteException, so the receiver gets null in each of those
                // cases.
                String instanceId = null;
                try {
                    if (client.u().G().i(zzju.zza.ANALYTICS_STORAGE)) {
                        zzgk service = client.e;
                        if (service == null) {
                            client.zzj().g.c("Failed to get app instance id");
                            return;
                        }
                        instanceId = service.R1(app);
                        if (instanceId != null) {
                            client.x().d0(instanceId);
                            client.u().i.b(instanceId);
                        }
                        client.O();
                    } else {
                        client.zzj().l.c("Analytics storage consent denied; will not get app instance id");
                        client.x().d0(null);
                        client.u().i.b(null);
                    }
                }
                catch (RemoteException remoteException) {
                    client.zzj().g.b(remoteException, "Failed to get app instance id");
                }
                finally {
                    client.v().Z(instanceId, receiver);
                }
                return;
            }
            case 10: {
                com.android.billingclient.api.c_2 billingClient = (com.android.billingclient.api.c_2) this.payload;
                com.android.billingclient.api.h_2 result = L_2.l;
                // The same result object from L_2.l is passed to v with 24 and 4 and then to
                // notifyPurchase, together with the token from owner's a().
                billingClient.v(24, 4, result);
                String token = ((com.android.billingclient.api.i_2) this.owner).a();
                ((DelegatingAdapter) this.extra).notifyPurchase(result, token);
                return;
            }
            case 11: {
                // Branches 11 to 13 only forward their slots to a method of the G_2 in payload: A
                // takes a request and listener, z takes an adapter and params, and y takes params
                // and a handler.
                BillingRequest request = (BillingRequest) this.extra;
                BillingListener listener = (BillingListener) this.owner;
                ((G_2) this.payload).A(request, listener);
                return;
            }
            case 12: {
                com.android.billingclient.api.i_2 params = (com.android.billingclient.api.i_2) this.extra;
                DelegatingAdapter adapter = (DelegatingAdapter) this.owner;
                ((G_2) this.payload).z(adapter, params);
                return;
            }
            case 13: {
                com.android.billingclient.api.a_2 params = (com.android.billingclient.api.a_2) this.extra;
                BillingResultHandler handler = (BillingResultHandler) this.owner;
                ((G_2) this.payload).y(params, handler);
                return;
            }
            case 14: {
                com.google.android.gms.common.api.internal.q_2 fragment = (com.google.android.gms.common.api.internal.q_2) this.owner;
                // Replays lifecycle callbacks up to the state in b: above 0 calls onCreate, then 2
                // onStart, 3 onResume, 4 onStop and 5 onDestroy. For b equal to 3 the callback
                // gets onCreate, onStart and onResume, in that order.
                int state = fragment.b;
                LifecycleCallback callback = (LifecycleCallback) this.payload;
                if (state > 0) {
                    Bundle savedState = fragment.c;
                    // The saved bundle is looked up under the key in extra; with no saved state,
                    // onCreate receives null.
                    callback.onCreate(savedState != null ? savedState.getBundle((String) this.extra) : null);
                }
                if (fragment.b >= 2) {
                    callback.onStart();
                }
                if (fragment.b >= 3) {
                    callback.onResume();
                }
                if (fragment.b >= 4) {
                    callback.onStop();
                }
                if (fragment.b >= 5) {
                    callback.onDestroy();
                }
                return;
            }
            case 15: {
                zzazq callback = (zzazq) this.payload;
                WebView webView = (WebView) this.extra;
                // With JavaScript disabled nothing runs and the callback is never called.
                if (webView.getSettings().getJavaScriptEnabled()) {
                    try {
                        // The script returns an object holding the body's innerText for the
                        // callback. If the call throws, the callback gets an empty string instead,
                        // so it still fires.
                        webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", callback);
                    }
                    catch (Throwable throwable) {
                        callback.onReceiveValue("");
                    }
                }
                return;
            }
            case 16: {
                zzbx manager = (zzbx) this.extra;
                AdManagerAdView adView = (AdManagerAdView) this.payload;
                // The listener on owner.a is told only when zzb binds the view to the manager;
                // otherwise only a log line is written.
                if (adView.zzb(manager)) {
                    ((zzbij) this.owner).a.onAdManagerAdViewLoaded(adView);
                } else {
                    zzo.zzj("Could not bind.");
                }
                return;
            }
            case 17: {
                // A null q listener makes this branch do nothing; otherwise the listener gets the
                // name from extra and the value from payload.
                zzcbk listener = ((zzcba) this.owner).q;
                if (listener != null) {
                    listener.e((String) this.extra, (String) this.payload);
                }
                return;
            }
            case 18: {
                ChooseDocListItemView itemView = (ChooseDocListItemView) this.payload;
                // b(itemView, false) runs before the click, and the click uses the item's position
                // with id 0.
                ChooseDocListItemView.b(itemView, false);
                int position = ((FileListItem) this.owner).position;
                ((ListView) this.extra).performItemClick(itemView, position, 0L);
                return;
            }
            case 19: {
                DocView docView = (DocView) this.owner;
                // Nothing happens while h0 is set, and in that case O0 keeps its value.
                if (!docView.h0) {
                    // With O0 equal to 1 and k() true, an active selection on a page whose l is
                    // false leads to N() and a new z from x0.a(); otherwise b0 gets the point in
                    // extra.
                    if (docView.O0 == 1 && docView.k()) {
                        DocPageView pageView = (DocPageView) this.payload;
                        if (!pageView.l && pageView.v.selectionLimits().getIsActive()) {
                            docView.N();
                            docView.z = docView.x0.a();
                        } else {
                            docView.b0((Point) this.extra);
                        }
                    } else {
                        Context context = docView.getContext();
                        // Otherwise, on a phone-sized screen wider than it is tall, such as 1920
                        // by 1080, handleLandscape is called.
                        if (DialogHelper.isPhoneSized(context)) {
                            Point point = DialogHelper.getScreenSize(context);
                            if (point.x > point.y) {
                                DialogHelper.handleLandscape(docView.getContext());
                            }
                        }
                    }
                    // O0 is reset to 0 on every path that passed the h0 check.
                    docView.O0 = 0;
                }
                return;
            }
            case 20: {
                // Same as branch 2, except the Handler sits in owner and the posted
                // ValueRunnable(24, consumer, result) carries the ResultConsumer from extra; a
                // throwing callable still posts with null.
                Object result = null;
                try {
                    result = ((CallableTask) this.payload).call();
                }
                catch (Exception exception) {}
                ResultConsumer consumer = (ResultConsumer) this.extra;
                ValueRunnable valueRunnable = new ValueRunnable(24, consumer, result);
                ((Handler) this.owner).post(valueRunnable);
                return;
            }
            default: {
                // Any type not listed lands here, including 21 from the WebView constructor. The
                // view may be null after collection, and the client receives -8, the message
                // loading timed out, and the URL from extra.
                WebView webView = (WebView) ((WeakReference) this.payload).get();
                ((LoadingWebViewClient) this.owner).onReceivedError(webView, -8, "loading timed out", (String) this.extra);
                return;
            }
        }
    }
}
