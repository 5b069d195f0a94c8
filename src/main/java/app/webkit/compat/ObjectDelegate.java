/*
 * Packs many unrelated callback roles into one class, each built around an int type fixed at
 * construction and an Object target. Every interface method casts target to the class it needs, so
 * calling a method on an instance built for another role fails with ClassCastException. zzb, zza()
 * and zza(Throwable) branch on type; the other methods assume the role their interface implies.
 * Roles include WebView message listening, task-result forwarding, session start, menu and drawer
 * callbacks, digest calculator creation and cipher provider selection. The static GhostView fields
 * cache a reflective lookup that runs at most once.
 */
package app.webkit.compat;

import viewutil.SessionPreferences;
import viewutil.SnapshotCallable;

import menu.FileRepository;
import menu.MenuCallback;
import menu.MenuPresenterBase;
import menu.NativeAdType;

import accessibility.CommandArguments;
import accessibility.ViewCommand;

import asn1.AlgorithmId;

import boundary.ProxyCasts;

import callbacks.ResultCallback;

import config.Config;
import config.ConfigBundle;
import config.StyleIds;

import digest.HashCalculatorProvider;
import digest.HashingStream;

import hashcalc.HashCalculator;

import operators.DigestCalculatorSource;

import tasks.TaskCompletion;

import textinput.EditTextHelper;

import util.ByteArrays;

import webkit.JsReplyProxy;
import webkit.MessageData;
import webkit.MessageListener;

import android.app.ActivityManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.supportv1.design.widget.AppBarLayout;
import android.supportv1.design.widget.T_2;
import android.supportv1.v4.view.A_2;
import android.supportv1.v7.widget.L_2;
import android.supportv1.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.view.menu.t_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.transition.v_2;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.jb_2;
import com.google.android.gms.internal.ads.zzaqp;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcmz;
import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzdew;
import com.google.android.gms.internal.ads.zzdij;
import com.google.android.gms.internal.ads.zzdio;
import com.google.android.gms.internal.ads.zzeda;
import com.google.android.gms.internal.ads.zzekz;
import com.google.android.gms.internal.ads.zzelg;
import com.google.android.gms.internal.ads.zzfbu;
import com.google.android.gms.internal.ads.zzffx;
import com.google.android.gms.internal.ads.zzfjt;
import com.google.android.gms.internal.ads.zzfjx;
import com.google.android.gms.internal.ads.zzfkt;
import com.google.android.gms.internal.ads.zzgcu;
import com.google.android.gms.internal.ads.zzgvx;
import com.google.android.gms.internal.ads.zzgwf;
import com.google.android.gms.internal.measurement.Z0_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmk;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjx;
import com.google.android.gms.measurement.internal.zzoi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.operator.OperatorCreationException;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * Multi-purpose callback; {@link #type} selects which behaviour an instance provides
 * and {@link #target} holds the object it acts on.
 */
public final class ObjectDelegate implements WebMessageListenerBoundaryInterface, ViewCommand, StyleIds, DigestCalculatorSource, ResultCallback, OnSuccessListener, android.supportv1.v4.view.j_2, L_2, MenuCallback, t_2, v_2, zzaqp, zzgcu, zzelg, jb_2, Z0_2 {
    /**
     * Stays null when the GhostView class is absent; ghostViewClassFetched, set even after a
     * failed lookup, prevents any retry.
     */
    public static Class ghostViewClass;
    public static boolean ghostViewClassFetched;
    /**
     * These Method caches and their flags are not touched by loadGhostViewClass.
     */
    public static Method ghostViewMethod;
    public static boolean ghostViewMethodFetched;
    public static Method ghostViewExtraMethod;
    public static boolean ghostViewExtraMethodFetched;
    /**
     * Chooses the branch in zzb, zza() and zza(Throwable), for example 5 for the session check, 21
     * to 24 for the numbered zzb cases, and any other value for the default branch.
     */
    public final int type;
    /**
     * Not final: the single-int constructor leaves it null, so whoever uses that constructor must
     * assign it before calling any method that casts it.
     */
    public Object target;

    public ObjectDelegate(int n) {
        super();
        this.type = n;
    }

    /**
     * Only a string of exactly one character goes through zzju.e; null, "" or "ab" all become
     * zzjx.UNINITIALIZED. The wrapper gets type 4.
     */
    public static ObjectDelegate fromSingleChar(final String s) {
        final zzjx uninitialized;
        if (TextUtils.isEmpty(s) || s.length() > 1) {
            uninitialized = zzjx.UNINITIALIZED;
        } else {
            uninitialized = zzju.e(s.charAt(0));
        }
        return new ObjectDelegate(uninitialized, 4);
    }

    private final void ignoreFailure(Throwable exception) {
    }

    private final void ignoreError(Throwable error) {
    }

    /**
     * On ClassNotFoundException the lookup is logged and the fetched flag is still set, so
     * ghostViewClass stays null for all later calls.
     */
    public static void loadGhostViewClass() {
        if (!ObjectDelegate.ghostViewClassFetched) {
            try {
                ObjectDelegate.ghostViewClass = Class.forName("android.view.GhostView");
            }
            catch (final ClassNotFoundException ex) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", ex);
            }
            ObjectDelegate.ghostViewClassFetched = true;
        }
    }

    /**
     * Removes the child at index n of the target RecyclerView; when a view exists there, it is
     * first passed to recyclerView.n and has its animation cleared, and only then is removeViewAt
     * called.
     */
    public final void A(int n) {
        final RecyclerView recyclerView = (RecyclerView)this.target;
        final View child = recyclerView.getChildAt(n);
        if (child != null) {
            recyclerView.n(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(n);
    }

    /**
     * Forwards a success value to the TaskCompletion held in target; deliverError is the matching
     * failure path.
     */
    public void deliverResult(final Object result) {
        ((TaskCompletion)this.target).setResult(result);
    }

    public void deliverError(final Exception e) {
        ((TaskCompletion)this.target).setException(e);
    }

    /**
     * The pending flag can also be left set by zza() with type 5 when the app was not in the
     * foreground, so startSession may run here even if this call finds no expiry. lastActivity is
     * updated only after the expiry check has used the old value.
     */
    public final void beginSessionIfExpired(final long n) {
        final zzoi zzoi = (zzoi)this.target;
        zzoi.w();
        zzoi.D();
        if (zzoi.u().hasSessionExpired(n)) {
            zzoi.u().newSessionPending.set(true);
            ((zzim)zzoi.b).j().F();
        }
        zzoi.u().lastActivity.set(n);
        if (zzoi.u().newSessionPending.get()) {
            this.startSession(n);
        }
    }

    /**
     * Does nothing unless zzim.f() is true. The session id is n in whole seconds, so n = 125999
     * gives 125.
     */
    public final void startSession(final long n) {
        final zzoi zzoi = (zzoi)this.target;
        zzoi.w();
        final zzim zzim = (zzim)zzoi.b;
        if (zzim.f()) {
            zzoi.u().lastActivity.set(n);
            // getClass() here only forces a NullPointerException when the field is null; its
            // result is discarded.
            zzim.n.getClass();
            final long l = SystemClock.elapsedRealtime();
            final zzhc zzj = zzoi.zzj();
            final Long elapsed = l;
            // The elapsedRealtime value is only logged and does not feed into the session id.
            zzj.o.b(elapsed, "Session started, time");
            final Long l2 = n / 1000L;
            zzoi.x().D(n, l2, "auto", "_sid");
            // The id is stored before the pending flag is cleared, so a reader that sees the flag
            // off also sees the new id.
            zzoi.u().sessionId.set(l2);
            zzoi.u().newSessionPending.set(false);
            final Bundle bundle = new Bundle();
            bundle.putLong("_sid", l2);
            zzoi.x().O("auto", "_s", bundle, n);
            // An empty or null referrer skips the extra _ssr event; otherwise it is sent as _ffr
            // with the same timestamp n.
            final String referrer = zzoi.u().sessionReferrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                final Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                zzoi.x().O("auto", "_ssr", bundle2, n);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(final FileRepository subMenu) {
        // A null submenu, or a presenter without a callback, gives false. The getClass calls serve
        // only as null checks.
        if (subMenu != null) {
            subMenu.menuItem.getClass();
            final MenuPresenterBase presenter = (android.supportv1.v7.widget.i_2)this.target;
            presenter.getClass();
            final MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onMenuItemSelected(subMenu);
            }
        }
        return false;
    }

    @Override
    public final boolean a(final Class clazz) {
        // Returns true as soon as any element of the target array accepts clazz; an empty array
        // gives false.
        final Z0_2[] array = (Z0_2[])this.target;
        for (int i = 0; i < array.length; ++i) {
            if (array[i].a(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(final NativeAdType closedMenu, final boolean b) {
        // Closing a submenu also closes its whole root menu before the callback hears of the
        // change.
        if (closedMenu instanceof FileRepository) {
            ((FileRepository)closedMenu).parentMenu.getRootMenu().close(false);
        }
        final MenuCallback callback = ((android.supportv1.v7.widget.i_2)this.target).callback;
        if (callback != null) {
            callback.onMenuModeChange(closedMenu, b);
        }
    }

    @Override
    public Config getConfig() {
        return (ConfigBundle)this.target;
    }

    /**
     * Array-buffer payloads are decoded in onPostMessage only when
     * CompanionKind.messageArrayBuffer is enabled on the device.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final i1_2 k(final Class clazz) {
        // The first factory whose a() accepts clazz wins, so array order sets priority. If none
        // matches, an UnsupportedOperationException naming the class is thrown.
        for (final Z0_2 factory : (Z0_2[])this.target) {
            if (factory.a(clazz)) {
                return factory.k(clazz);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(clazz.getName()));
    }

    @Override
    public final void n(final View view, final ViewGroup viewGroup) {
    }

    @Override
    public final void onCloseMenu(final androidx.appcompat.view.menu.j_2 menuBuilder, final boolean b) {
        ((androidx.appcompat.app.v_2)this.target).A(menuBuilder);
    }

    @Override
    public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean b, final InvocationHandler invocationHandler2) {
        // Each port handler is wrapped in its own WebMessagePortHolder, one per port; with no
        // ports the array is empty.
        final WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface)ProxyCasts.cast(WebMessageBoundaryInterface.class, invocationHandler);
        final InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        final JsReplyProxy[] array = new JsReplyProxy[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            final InvocationHandler invocationHandler3 = ports[i];
            final WebMessagePortHolder js_reply_proxy = new WebMessagePortHolder();
            js_reply_proxy.port = (WebMessagePortBoundaryInterface)ProxyCasts.cast(WebMessagePortBoundaryInterface.class, invocationHandler3);
            array[i] = js_reply_proxy;
        }
        MessageData message;
        if (CompanionKind.messageArrayBuffer.isEnabledOnDevice()) {
            final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface)ProxyCasts.cast(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            // Payload type 1 is read as an array buffer and 0 as a string. Any other type leaves
            // message null, so the listener is never called for it.
            switch (webMessagePayloadBoundaryInterface.getType()) {
                case 1: {
                    message = new MessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                    break;
                }
                case 0: {
                    message = new MessageData(webMessagePayloadBoundaryInterface.getAsString());
                    break;
                }
                default: {
                    message = null;
                    break;
                }
            }
        }
        else {
            // Without array-buffer support, the payload is read through getData.
            message = new MessageData(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            // getOrCreatePeer is given a SnapshotCallable with code 1 to build the peer, which is
            // passed to the listener cast as ReplyProxyPeer.
            final JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface)ProxyCasts.cast(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ((MessageListener)this.target).onPostMessage(webView, message, uri, b, (ReplyProxyPeer)jsReplyProxyBoundaryInterface.getOrCreatePeer(new SnapshotCallable(jsReplyProxyBoundaryInterface, 1)));
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // A non-null result is returned with code -1 under "extra_scanning_result". Its count is
        // the size of b() when that list exists, otherwise c().b(), otherwise 0; a list of 3
        // reports 3. A null result reports code 0 and CANCELLED with a count of 0. The activity
        // finishes in both cases.
        final GmsDocumentScanningResult gmsDocumentScanningResult = (GmsDocumentScanningResult)o;
        final GmsDocumentScanningDelegateActivity gmsDocumentScanningDelegateActivity = (GmsDocumentScanningDelegateActivity)this.target;
        if (gmsDocumentScanningResult != null) {
            final Intent intent = new Intent();
            intent.putExtra("extra_scanning_result", gmsDocumentScanningResult);
            gmsDocumentScanningDelegateActivity.setResult(-1, intent);
            final List b = gmsDocumentScanningResult.b();
            final GmsDocumentScanningResult.Pdf c = gmsDocumentScanningResult.c();
            int size;
            if (b != null) {
                size = b.size();
            }
            else if (c != null) {
                size = c.b();
            }
            else {
                size = 0;
            }
            gmsDocumentScanningDelegateActivity.r(zzmk.NO_ERROR, size);
        }
        else {
            gmsDocumentScanningDelegateActivity.setResult(0);
            gmsDocumentScanningDelegateActivity.r(zzmk.CANCELLED, 0);
        }
        gmsDocumentScanningDelegateActivity.finish();
    }

    @Override
    public final boolean perform(final View view, final CommandArguments arguments) {
        final DrawerLayout drawerLayout = (DrawerLayout)this.target;
        // The view is passed to drawerLayout.b only when DrawerLayout.k(view) holds and g(view) is
        // not 2; the return value tells the caller whether anything was done.
        if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
            drawerLayout.b(view, true);
            return true;
        }
        return false;
    }

    @Override
    public A_2 s(final View view, final A_2 insets) {
        final AppBarLayout appBarLayout = (AppBarLayout)this.target;
        final boolean a = android.supportv1.v4.view.p_2.a;
        A_2 applied;
        // Insets are kept only when the bar fits system windows; otherwise null is stored. Any
        // change to the stored value resets a, b and c to -1, and an unchanged value leaves them
        // alone.
        if (appBarLayout.getFitsSystemWindows()) {
            applied = insets;
        }
        else {
            applied = null;
        }
        if (!Objects.equals(appBarLayout.f, applied)) {
            appBarLayout.f = applied;
            appBarLayout.a = -1;
            appBarLayout.b = -1;
            appBarLayout.c = -1;
        }
        // The caller always gets back the original insets, whichever value was stored.
        return insets;
    }

    @Override
    public final void setVisibility(final int visibility) {
        ((View)this.target).setVisibility(visibility);
    }

    @Override
    public final boolean t(final androidx.appcompat.view.menu.j_2 menuBuilder) {
        // Passes 108 with the menu to the window callback if one is set, and always returns true.
        final Window.Callback callback = ((androidx.appcompat.app.v_2)this.target).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    @Override
    public final void v(final zzcqx zzcqx) {
        final zzekz zzekz = (zzekz)this.target;
        final zzdew zzj = (zzdew)zzcqx;
        // Storing j and calling a() under the same lock keeps them atomic with respect to zza(),
        // whose default branch clears j under that lock.
        synchronized (zzekz) {
            zzekz.j = zzj;
            zzj.a();
        }
    }

    /**
     * Builds a digest for the algorithm through the target's helper, attaches it to a fresh
     * HashingStream and wraps both in a HashCalculator created with 16. A GeneralSecurityException
     * is rethrown as OperatorCreationException, keeping the cause.
     */
    public final HashCalculator createDigestCalculator(final AlgorithmId algorithm) throws OperatorCreationException {
        try {
            final MessageDigest messageDigest = ((HashCalculatorProvider)this.target).helper.createDigest(algorithm);
            final HashingStream stream = new HashingStream(0);
            stream.digest = messageDigest;
            return new HashCalculator(16, algorithm, stream);
        }
        catch (final GeneralSecurityException ex) {
            throw new OperatorCreationException("exception on setup: " + ex, ex);
        }
    }

    public final void refreshStatus() {
        ((android.supportv1.v4.app.g_2)this.target).c.R();
    }

    @Override
    public File zza_5() {
        return (File)this.target;
    }

    @Override
    public final void zzb(final Object o) {
        switch (this.type) {
            case 21: {
                // Builds a list from g.c using the string and f.c, then passes it to h.b with 2
                // when zzv.zzp().a(zzcmz.a) holds and 1 otherwise.
                final String s = (String)o;
                final zzcmz zzcmz = (zzcmz)this.target;
                final zzfbu f = zzcmz.f;
                final List c = f.c;
                final ArrayList c2 = zzcmz.g.c(zzcmz.e, f, false, "", s, c);
                int n2 = 1;
                if (zzv.zzp().a(zzcmz.a)) {
                    n2 = 2;
                }
                zzcmz.h.b(n2, c2);
                return;
            }
            case 22: {
                final zzcfb zzcfb = (zzcfb)o;
                final zzdij zzdij = (zzdij)this.target;
                final zzdio k = zzdij.k;
                // k.k is written and k.n is read in two separate locked blocks. If q("Google",
                // true) is non-null, n receives it through zzc; otherwise n is cancelled with
                // false. A null n skips both.
                synchronized (k) {
                    k.k = zzcfb;
                }
                final zzdio k2 = zzdij.k;
                zzcaf n;
                synchronized (k2) {
                    n = k2.n;
                }
                final zzeda q = zzdij.q("Google", true);
                if (q != null && n != null) {
                    n.zzc(q);
                }
                else if (n != null) {
                    n.cancel(false);
                }
                return;
            }
            case 23: {
                ((zzcfb)o).x("sendMessageToNativeJs", (Map)this.target);
                return;
            }
            case 24: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
                // Any exception from zza on the database is caught and only logged; String.valueOf
                // turns a null message into "null".
                try {
                    ((zzffx)this.target).zza(sqLiteDatabase);
                }
                catch (final Exception ex) {
                    final String value = String.valueOf(ex.getMessage());
                    final int zza = zze.zza;
                    zzo.zzg("Error executing function on offline buffered ping database: ".concat(value));
                }
                return;
            }
            // Covers every type other than 21 to 24. Under the target's lock it clears j. A
            // non-null object resets i.e to i.a and i.c to 0, sets m, and is handed to m(...).
            // Finally c is called with true for a null object and false otherwise.
            default: {
                final zzfkt zzfkt = (zzfkt)this.target;
                synchronized (zzfkt) {
                    zzfkt.j.set(false);
                    if (o != null) {
                        final zzfjx i = zzfkt.i;
                        i.e = i.a;
                        i.c = 0L;
                        zzfkt.m.set(true);
                        zzfkt.m(o);
                    }
                    zzfkt.c(o == null);
                }
                return;
            }
        }
    }

    /**
     * Type 29. Checks run in this order: params not null, no null entry, entry count equal to
     * params.c, each entry's length equal to params.a. With params.c = 2 and params.a = 32,
     * exactly two 32-byte arrays pass. A null publicKey itself throws NullPointerException at its
     * length check.
     */
    public ObjectDelegate(final T_2 params, final byte[][] publicKey) {
        this.type = 29;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        for (int i = 0; i < publicKey.length; ++i) {
            if (publicKey[i] == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (publicKey.length != params.c) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (int i = 0; i < publicKey.length; ++i) {
            if (publicKey[i].length != params.a) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        // target holds what ByteArrays.deepCopy returns, not the caller's array.
        this.target = ByteArrays.deepCopy(publicKey);
    }

    @Override
    public Object zza(final String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Only providers actually installed are kept, in this order. Each failure from a is
        // swallowed so the next one is tried. When none is installed, or all fail, the
        // null-provider call runs, and its exceptions reach the caller.
        final String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        final zzgvx instance = zzgvx.b;
        final int length = providerNames.length;
        final List list = new ArrayList();
        for (int i = 0; i < length; ++i) {
            final Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                list.add(provider);
            }
        }
        // Try the preferred providers first, then fall back to the default lookup.
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            try {
                return ((zzgwf)this.target).a(s, (Provider)iterator.next());
            }
            catch (final Exception ex) {}
        }
        return ((zzgwf)this.target).a(s, null);
    }

    /**
     * General constructor used by fromSingleChar and any role whose target is known when the
     * instance is created.
     */
    public ObjectDelegate(final Object target, final int type) {
        super();
        this.type = type;
        this.target = target;
    }

    public ObjectDelegate(final EditText editText) {
        this.type = 2;
        // Type 2, with target wrapping the given EditText in a new EditTextHelper.
        this.target = new EditTextHelper(editText);
    }

    @Override
    public final void zza() {
        switch (this.type) {
            case 5: {
                final zzoi zzoi = (zzoi)this.target;
                zzoi.w();
                final SessionPreferences prefs = zzoi.u();
                final zzim zzim = (zzim)zzoi.b;
                zzim.n.getClass();
                // Expiry is checked against the current wall-clock time. A session starts at once
                // only when the process importance equals 100; otherwise the pending flag waits
                // for beginSessionIfExpired.
                if (prefs.hasSessionExpired(System.currentTimeMillis())) {
                    zzoi.u().newSessionPending.set(true);
                    final ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(processInfo);
                    if (processInfo.importance == 100) {
                        zzoi.zzj().o.c("Detected application was in foreground");
                        zzim.n.getClass();
                        this.startSession(System.currentTimeMillis());
                    }
                }
                return;
            }
            default: {
                final zzekz zzekz = (zzekz)this.target;
                synchronized (zzekz) {
                    // Clears the value that v() stored, under the same lock.
                    zzekz.j = null;
                }
                return;
            }
        }
    }

    @Override
    public final void zza(final Throwable t) {
        switch (this.type) {
            // Type 21 ignores the failure entirely.
            case 21: {
                break;
            }
            case 22: {
                final b2_2 flag = zzbcv.E5;
                // The failure is reported only when the E5 flag read through zzbd.zzc() is true.
                if ((Boolean)zzbd.zzc().a(flag)) {
                    zzv.zzp().g("omid native display exp", t);
                }
                break;
            }
            case 24: {
                // The log line is built from the message, and then execution falls into case 23's
                // return.
                final String value = String.valueOf(t.getMessage());
                final int zza = zze.zza;
                zzo.zzg("Failed to get offline buffered ping database: ".concat(value));
                // falls through
            }
            case 23: {
                return;
            }
            default: {
                final zzfkt zzfkt = (zzfkt)this.target;
                synchronized (zzfkt) {
                    // Clears j under the target's lock, as zzb's default branch does, then calls
                    // c(true) for the failure.
                    zzfkt.j.set(false);
                    if (t instanceof zzfjt && ((zzfjt)t).a == 0) {
                        throw null;
                    }
                    zzfkt.c(true);
                }
                return;
            }
        }
    }
}
