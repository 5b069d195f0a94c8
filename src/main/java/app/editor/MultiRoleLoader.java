/*
 * Serves several unrelated roles, chosen by which constructor built the object, and the five
 * Object fields hold different things in each role. The roles are: forwarding edit-session
 * callbacks, finishing a rename dialog, collecting ad request data and building a component from
 * it, turning timed G0_2 data into styled text and bitmap items, formatting a font request, and
 * reporting success or failure of interstitial or rewarded ad loads. Each method casts the fields
 * to what its own role stores. Calling a method built for a different role fails with
 * ClassCastException or works on the wrong objects.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.service.media.MediaBrowserService;
import android.supportv1.v4.media.MediaBrowserServiceCompat;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import com.artifex.sonui.ExplorerActivity;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.E0_2;
import com.google.android.gms.internal.ads.G0_2;
import com.google.android.gms.internal.ads.J0_2;
import com.google.android.gms.internal.ads.P6_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.gms.internal.ads.zzakg;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbeo;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzcrn;
import com.google.android.gms.internal.ads.zzcs;
import com.google.android.gms.internal.ads.zzcsd;
import com.google.android.gms.internal.ads.zzcue;
import com.google.android.gms.internal.ads.zzcuy;
import com.google.android.gms.internal.ads.zzcvc;
import com.google.android.gms.internal.ads.zzdae;
import com.google.android.gms.internal.ads.zzdbr;
import com.google.android.gms.internal.ads.zzdew;
import com.google.android.gms.internal.ads.zzdga;
import com.google.android.gms.internal.ads.zzdoh;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzdss;
import com.google.android.gms.internal.ads.zzehd;
import com.google.android.gms.internal.ads.zzeiy;
import com.google.android.gms.internal.ads.zzejd;
import com.google.android.gms.internal.ads.zzejh;
import com.google.android.gms.internal.ads.zzekr;
import com.google.android.gms.internal.ads.zzelg;
import com.google.android.gms.internal.ads.zzeys;
import com.google.android.gms.internal.ads.zzezp;
import com.google.android.gms.internal.ads.zzezs;
import com.google.android.gms.internal.ads.zzezt;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzezv;
import com.google.android.gms.internal.ads.zzezx;
import com.google.android.gms.internal.ads.zzfbc;
import com.google.android.gms.internal.ads.zzfbh;
import com.google.android.gms.internal.ads.zzfbu;
import com.google.android.gms.internal.ads.zzfcg;
import com.google.android.gms.internal.ads.zzfdm;
import com.google.android.gms.internal.ads.zzfdq;
import com.google.android.gms.internal.ads.zzfdu;
import com.google.android.gms.internal.ads.zzfhc;
import com.google.android.gms.internal.ads.zzfhn;
import com.google.android.gms.internal.ads.zzfhq;
import com.google.android.gms.internal.ads.zzgcu;
import com.google.android.gms.internal.ads.zzhgd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import app.editor2.TextRunData;
import app.editor2.TextSpanBuilder;

import documents.DocumentItem;

import editing.EditorNode;
import editing.EditorPath;
import lanlazo.EditorChange;
import lanlazo.NodeEntry;
import app.explorer.AppFile;
import app.explorer.DocViewAdapter;
import app.explorer.RenameDialogListener;
import app.explorer.DialogResultListener;
import callbacks.ModeCallback;
import factory.ListUtils;
import logging.Logger;
import lookup.LookupKey;
import tasks.ModeTask;
import textutil.TextUtil;
import values.ListValue;

public class MultiRoleLoader implements EditSessionCallback, zzakg, zzdol, zzg, zzgcu, DialogResultListener {
    /**
     * Constructors set it to 0, 1, 2, 4, 6 or 7, or to a value the caller picks. Only toString (1)
     * and the two ad callbacks (9) branch on it, and every other value takes their default branch.
     */
    public int mode;

    /**
     * Meaning depends on the role: an EditSession in mode 0, the certificate list in mode 1, a
     * G0_2 in mode 6, an i4_2 in mode 7 and a zzelg in the ad callbacks.
     */
    public Object delegate;
    public Object data;
    public Object source;
    public Object target;
    public Object extra;

    /**
     * applyChange and branchTo, resolveStep, setValue and moveItem below pass their arguments
     * unchanged to the EditSession in delegate. The edit-session constructor puts one there.
     */
    @Override
    public void applyChange(EditorNode node, EditorChange change) {
        ((EditSession) this.delegate).applyChange(node, change);
    }

    @Override
    public EditSessionCallback branchTo(EditorPath path, EditorNode node) {
        // Returns the session's own result, not this object, so later calls go to whatever the
        // session chose.
        return ((EditSession) this.delegate).branchTo(path, node);
    }

    @Override
    public EditSessionStepCallback resolveStep(EditorNode node) {
        return ((EditSession) this.delegate).resolveStep(node);
    }

    /**
     * The int argument is ignored. If delegate holds a TextRunData, the rename is applied: the
     * remote id is registered, target becomes the display name, the id becomes both fileId and
     * key, and the data moves to a fresh path and is committed. The explorer is then refreshed
     * whether or not delegate was null.
     */
    @Override
    public void onDialogResult(int i) {
        TextRunData textRunData = (TextRunData) this.delegate;
        AppFile appFile = (AppFile) this.source;
        if (textRunData != null) {
            // Read before setFilePath replaces it, because a_2.a needs both the old and the new
            // path.
            String oldPath = textRunData.filePath;
            String remoteId = appFile.remoteId;
            ((TextSpanBuilder) this.data).getClass();
            TextSpanBuilder.register(remoteId);
            // In this role target holds the new name as a String.
            appFile.displayName = (String) (this.target);
            String id = appFile.remoteId;
            textRunData.fileId = id;
            textRunData.key = id;
            String newPath = TextSpanBuilder.createPath();
            com.artifex.solib.a_2.a(oldPath, newPath);
            textRunData.setFilePath(newPath);
            textRunData.metadata = appFile.toString();
            textRunData.commit();
        }
        // Runs even when delegate is null, so extra must always be a DocViewAdapter whose target
        // is a RenameDialogListener.
        RenameDialogListener renameDialogListener = (RenameDialogListener) ((DocViewAdapter) this.extra).target;
        DocumentItem[] templates = ExplorerActivity.o0;
        ExplorerActivity explorerActivity = renameDialogListener.context;
        explorerActivity.P();
        // The null check covers only this call; when delegate is non-null, appFile was already
        // dereferenced above.
        if (renameDialogListener.isNew && appFile != null) {
            ExplorerActivity.w(explorerActivity, appFile);
        }
    }

    /**
     * b and c store the request data in source and the signals in data and return this for
     * chaining, and zzh reads both back. Call them before zzh.
     */
    @Override
    public zzcuy b(zzeys requestData) {
        this.source = requestData;
        return this;
    }

    @Override
    public zzcuy c(zzezp signals) {
        this.data = signals;
        return this;
    }

    /**
     * Needs the mode 4 constructor, which puts the MediaBrowserServiceCompat in target. The
     * wrapper replaces whatever data held and is stored before onCreate runs.
     */
    public void startService() {
        MediaBrowserService service = new android.supportv1.v4.media.r((MediaBrowserServiceCompat) this.target, this);
        this.data = service;
        service.onCreate();
    }

    /**
     * session goes into both data and delegate. dispose uses data and the owner in source, and the
     * forwarding callbacks use delegate.
     */
    public MultiRoleLoader(EditSession session, EditSession owner, EditorNode node, ArrayList arrayList) {
        this.mode = 0;
        this.data = session;
        this.source = owner;
        this.target = node;
        this.extra = arrayList;
        this.delegate = session;
    }

    /**
     * Builds the items for one time. root.h collects image pairs, root.j fills treeMap with text
     * entries, and root.i then gets that treeMap with the source and target maps. Keep this order,
     * since i needs what j produced. Images come first in the result, then text entries in
     * ascending treeMap key order.
     */
    @Override
    public ArrayList e(long time) {
        G0_2 root = (G0_2) this.delegate;
        ArrayList arrayList = new ArrayList();
        String str = root.h;
        root.h(time, str, arrayList);
        TreeMap treeMap = new TreeMap();
        root.j(time, false, str, treeMap);
        HashMap hashMap = (HashMap) (this.target);
        root.i(time, (Map) this.source, hashMap, str, treeMap);
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) arrayList.get(i);
            String str2 = (String) ((HashMap) extra).get(pair.second);
            // A pair with no Base64 string under its key in extra is skipped without error.
            if (str2 != null) {
                // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, and
                // bytes that are not an image give a null bitmap.
                byte[] bytes = Base64.decode(str2, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                J0_2 style = (J0_2) hashMap.get(pair.first);
                // Throws NullPointerException when target has no style for the pair's key, instead
                // of building an unstyled item.
                style.getClass();
                zzcs item = new zzcs();
                item.b = bitmap;
                item.h = style.b;
                // Images set i and f to 0, while text entries copy style.d into f further down.
                item.i = 0;
                item.e = style.c;
                item.f = 0;
                item.g = style.e;
                item.l = style.f;
                item.m = style.g;
                item.n = style.j;
                arrayList2.add(item.a());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            J0_2 style = (J0_2) hashMap.get(entry.getKey());
            style.getClass();
            zzcs value = (zzcs) entry.getValue();
            CharSequence charSequence = ((zzcs) entry.getValue()).a;
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            // Deletes the text under every E0_2 span; the spans come from a snapshot array taken
            // before any deletion.
            for (E0_2 span : (E0_2[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), E0_2.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into a single space
            int index = 0;
            // Example: "a   b" has a space at index 1, end scans to 4, extraSpaces is 2, and
            // delete(1, 3) leaves "a b".
            while (index < spannableStringBuilder.length()) {
                int next = index + 1;
                if (spannableStringBuilder.charAt(index) == ' ') {
                    int end = next;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    int extraSpaces = end - next;
                    if (extraSpaces > 0) {
                        spannableStringBuilder.delete(index, index + extraSpaces);
                    }
                }
                index = next;
            }
            // After collapsing, at most one leading space remains, so one delete is enough.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // Drop a space that starts a line
            int lineIndex = 0;
            // Because runs are already collapsed, at most one space can follow a newline. Example:
            // "x\n y" becomes "x\ny".
            while (lineIndex < spannableStringBuilder.length() - 1) {
                int afterLine = lineIndex + 1;
                if (spannableStringBuilder.charAt(lineIndex) == '\n' && spannableStringBuilder.charAt(afterLine) == ' ') {
                    spannableStringBuilder.delete(afterLine, lineIndex + 2);
                }
                lineIndex = afterLine;
            }
            // The trailing space is trimmed before the next pass so that it cannot remain at the
            // end.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Drop a space that ends a line
            int spaceIndex = 0;
            // Example: "a \nb" becomes "a\nb". The index then moves past the newline, which is
            // harmless since no space follows it now.
            while (spaceIndex < spannableStringBuilder.length() - 1) {
                int afterSpace = spaceIndex + 1;
                if (spannableStringBuilder.charAt(spaceIndex) == ' ' && spannableStringBuilder.charAt(afterSpace) == '\n') {
                    spannableStringBuilder.delete(spaceIndex, afterSpace);
                }
                spaceIndex = afterSpace;
            }
            // Removes only one final newline, so "a\n\n" ends as "a\n".
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Unlike images, text entries also get d, h and i from the style.
            value.e = style.c;
            value.f = style.d;
            value.g = style.e;
            value.h = style.b;
            value.l = style.f;
            value.k = style.i;
            value.j = style.h;
            value.n = style.j;
            arrayList2.add(value.a());
        }
        return arrayList2;
    }

    @Override
    public void setValue(EditorNode node, Object obj) {
        ((EditSession) this.delegate).setValue(node, obj);
    }

    /**
     * Registers target and extra with zzhgd.b under their classes, then builds the v4_2 from
     * delegate, those two objects, and the signals and request data stored by c and b. Without
     * those calls, whatever the constructor left in data and source is cast.
     */
    @Override
    public v4_2 zzh() {
        zzhgd.b(zzdbr.class, (zzdbr) this.target);
        zzhgd.b(zzcvc.class, (zzcvc) this.extra);
        new zzcsd();
        new zzfdu();
        new zzcue();
        return new v4_2((i4_2) this.delegate, new zzdss(), (zzdbr) this.target, (zzcvc) this.extra, new zzehd(), (zzezp) this.data, (zzeys) this.source);
    }

    @Override
    public void moveItem(EditorNode node, EditorPath path, EditorNode destination) {
        ((EditSession) this.delegate).moveItem(node, path, destination);
    }

    @Override
    public String toString() {
        // Mode 1 prints the authority, package and query, then each certificate group in brackets
        // with each byte array Base64-encoded. With an empty list the result is "FontRequest
        // {mProviderAuthority: a, mProviderPackage: p, mQuery: q,
        // mCertificates:}mCertificatesArray: 0".
        switch (this.mode) {
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("FontRequest {mProviderAuthority: " + ((String) this.source) + ", mProviderPackage: " + ((String) this.target) + ", mQuery: " + ((String) this.extra) + ", mCertificates:");
                for (int i = 0; i < ((List) this.delegate).size(); i++) {
                    sb2.append(" [");
                    List list = (List) ((List) this.delegate).get(i);
                    for (int j = 0; j < list.size(); j++) {
                        sb2.append(" \"");
                        // Flag 0 is Base64.DEFAULT, which wraps long output and ends it with a
                        // line break, so each quoted value contains newlines.
                        sb2.append(Base64.encodeToString((byte[]) list.get(j), 0));
                        sb2.append("\"");
                    }
                    sb2.append(" ]");
                }
                sb2.append("}");
                sb2.append("mCertificatesArray: 0");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Mode 1 stores authority in source, package in target and query in extra. delegate holds the
     * certificate groups, each a List of byte arrays.
     */
    public MultiRoleLoader(String str, List list, String str2, String str3) {
        this.mode = 1;
        this.source = str;
        this.target = str2;
        this.extra = str3;
        // Throws NullPointerException for a null list before any field holding it is set.
        list.getClass();
        this.delegate = list;
        // data gets TextUtil.concat of the three strings with "-" between them; toString does not
        // use it.
        this.data = TextUtil.concat(str, "-", str2, "-", str3);
    }

    /**
     * zza() and zzb(int) read the sorted times array that the mode 6 constructor puts in data: its
     * length, and the time at an index from 0 to length minus 1.
     */
    @Override
    public int zza() {
        return ((long[]) this.data).length;
    }

    @Override
    public void zzb() {
    }

    @Override
    public void zzc() {
    }

    /**
     * Builds a zzcrn from data and the request in source, then has handler.a.c create a component
     * with a listener wrapping ModeCallback(request, 29). A ModeTask for it is stored in holder
     * under holder's lock. Only then is component.d() called and its result passed to the zzcaf in
     * delegate.
     */
    @Override
    public void zza(View view) {
        zzejh handler = ((zzeiy) this.extra).d;
        zzfbu request = (zzfbu) this.source;
        w6_2 listener = new w6_2(new ModeCallback(request, 29), null);
        zzcrn config = new zzcrn((zzfcg) this.data, request, null);
        s4_2 component = handler.a.c(config, listener);
        ModeTask task = new ModeTask(component, 26);
        zzejd holder = (zzejd) this.target;
        synchronized (holder) {
            holder.a = task;
        }
        zzdew result = component.d();
        ((zzcaf) this.delegate).zzc(result);
    }

    @Override
    public long zzb(int i) {
        return ((long[]) this.data)[i];
    }

    /**
     * Only delegate is set; source and data stay null until b and c fill them for zzh.
     */
    public MultiRoleLoader(i4_2 delegate) {
        this.mode = 7;
        this.delegate = delegate;
    }

    /**
     * Success callback for an ad load. Mode 9 treats obj as an interstitial ad and extra as its
     * loader; every other mode treats them as rewarded. Under the loader's lock the ad goes to the
     * zzelg in delegate, listener calls are posted on the loader's executor b, and the success
     * event in source is reported.
     */
    @Override
    public void zzb(Object obj) {
        switch (this.mode) {
            case 9:
                zzcqx interstitialAd = (zzdew) obj;
                zzezx interstitialLoader = (zzezx) this.extra;
                synchronized (interstitialLoader) {
                    // Clears the loader's field i before anything else in this block.
                    interstitialLoader.i = null;
                    b2_2 flag = zzbcv.w8;
                    // The flag is read again further down rather than once, so each read decides
                    // its own step.
                    if (((Boolean) zzbd.zzc().a(flag)).booleanValue()) {
                        zzdae adConfig = interstitialAd.g.a;
                        zzekr adListener = interstitialLoader.d;
                        adConfig.a.b = adListener;
                        adConfig.a.e = interstitialLoader.e;
                    }
                    ((zzelg) this.delegate).v(interstitialAd);
                    if (((Boolean) zzbd.zzc().a(flag)).booleanValue()) {
                        interstitialLoader.b.execute(new zzezu(this));
                        interstitialLoader.b.execute(new zzezv(this));
                    }
                    zzfhn tracker;
                    // With zzbeo.c on and a zzfhn tracker in data, the ad's fields go to the
                    // tracker together with the event marked successful. Otherwise the same fields
                    // are set on the event and reporter g gets event.zzm().
                    if (((Boolean) zzbeo.c.c()).booleanValue() && (tracker = (zzfhn) this.data) != null) {
                        tracker.g(interstitialAd.a.b);
                        tracker.e(interstitialAd.f.a);
                        zzfhc event = (zzfhc) this.source;
                        event.a(true);
                        tracker.a(event);
                        tracker.h();
                    } else {
                        zzfhq reporter = interstitialLoader.g;
                        zzfhc event = (zzfhc) this.source;
                        event.d(interstitialAd.a.b);
                        event.n(interstitialAd.f.a);
                        event.a(true);
                        reporter.b(event.zzm());
                    }
                }
                return;
            default:
                zzfbh rewardedLoader = (zzfbh) this.extra;
                zzcqx rewardedAd = (zzdoh) obj;
                synchronized (rewardedLoader) {
                    // Points the ad's nested listener field at the loader's d before the ad is
                    // handed to delegate.
                    rewardedAd.g.a.a.e = rewardedLoader.d;
                    ((zzelg) this.delegate).v(rewardedAd);
                    rewardedLoader.b.execute(rewardedLoader.d::zzt);
                    rewardedLoader.d.onAdMetadataChanged();
                    zzfhn rewardedTracker;
                    if (((Boolean) zzbeo.c.c()).booleanValue() && (rewardedTracker = (zzfhn) this.data) != null) {
                        rewardedTracker.g(rewardedAd.a.b);
                        rewardedTracker.e(rewardedAd.f.a);
                        zzfhc event = (zzfhc) this.source;
                        event.a(true);
                        rewardedTracker.a(event);
                        rewardedTracker.h();
                    } else {
                        zzfhq reporter = rewardedLoader.g;
                        zzfhc event = (zzfhc) this.source;
                        event.d(rewardedAd.a.b);
                        event.n(rewardedAd.f.a);
                        event.a(true);
                        reporter.b(event.zzm());
                    }
                }
                return;
        }
    }

    /**
     * General constructor; the caller picks mode and must store in each field the types that
     * role's methods cast to.
     */
    public MultiRoleLoader(Object delegate, Object data, Object source, Object target, Object extra, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.data = data;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }
    /**
     * Same as the constructor above but takes extra first; the boolean is ignored.
     */
    public MultiRoleLoader(Object extra, Object delegate, Object data, Object source, Object target, int initialMode, boolean flag) {
        this.mode = initialMode;
        this.delegate = delegate;
        this.data = data;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Disposes the session in data, then stores extra, wrapped as a ListValue inside a NodeEntry,
     * in the owner's nodeValues under the node in target. put replaces any earlier entry for that
     * node.
     */
    @Override
    public void dispose() {
        ((EditSession) this.data).dispose();
        NodeEntry entry = new NodeEntry((ListValue) ListUtils.wrap((ArrayList) this.extra));
        EditorNode node = (EditorNode) this.target;
        ((HashMap) ((EditSession) this.source).nodeValues).put(node, entry);
    }

    /**
     * Mode 4: target and source both hold the service, which startService reads from target, and
     * extra starts as an empty list.
     */
    public MultiRoleLoader(MediaBrowserServiceCompat mediaBrowserServiceCompat) {
        this.mode = 4;
        this.target = mediaBrowserServiceCompat;
        this.mode = 4;
        this.source = mediaBrowserServiceCompat;
        this.extra = new ArrayList();
    }

    /**
     * Failure callback. Mode 9 builds the error from th and adUnit.a().l, clears loader i and
     * passes the error to adUnit.b().V. The rewarded branch uses the loader's current ad when it
     * has one. In both branches the failure is logged, delegate.zza() is called, and the event is
     * marked failed before it reaches the tracker or reporter g.
     */
    @Override
    public void zza(Throwable th) {
        switch (this.mode) {
            case 9:
                b2_2 logFlag = zzbcv.X5;
                if (((Boolean) zzbd.zzc().a(logFlag)).booleanValue()) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Interstitial ad failed to load", th);
                }
                zzdga adUnit = (zzdga) this.target;
                com.google.android.gms.ads.internal.client.zze error = zzfdq.b(th, adUnit.a().l);
                zzezx interstitialLoader = (zzezx) this.extra;
                synchronized (interstitialLoader) {
                    interstitialLoader.i = null;
                    adUnit.b().V(error);
                    b2_2 callbackFlag = zzbcv.w8;
                    if (((Boolean) zzbd.zzc().a(callbackFlag)).booleanValue()) {
                        interstitialLoader.b.execute(new zzezs(this, error));
                        interstitialLoader.b.execute(new zzezt(this, error));
                    }
                    zzfdm.b(error.zza, "InterstitialAdLoader.onFailure", th);
                    ((zzelg) this.delegate).zza();
                    zzfhn tracker;
                    if (((Boolean) zzbeo.c.c()).booleanValue() && (tracker = (zzfhn) this.data) != null) {
                        tracker.c(error);
                        zzfhc event = (zzfhc) this.source;
                        event.f(th);
                        event.a(false);
                        tracker.a(event);
                        tracker.h();
                    } else {
                        zzfhq reporter = interstitialLoader.g;
                        zzfhc event = (zzfhc) this.source;
                        event.g(error);
                        event.f(th);
                        event.a(false);
                        reporter.b(event.zzm());
                    }
                }
                return;
            default:
                b2_2 rewardedLogFlag = zzbcv.X5;
                if (((Boolean) zzbd.zzc().a(rewardedLogFlag)).booleanValue()) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Rewarded ad failed to load", th);
                }
                zzfbh rewardedLoader = (zzfbh) this.extra;
                // The error is built outside the lock. If the loader holds no ad yet, it is built
                // without the ad's l value.
                zzdom rewardedAd = (zzdom) rewardedLoader.e.zzd();
                com.google.android.gms.ads.internal.client.zze rewardedError = rewardedAd == null ? zzfdq.b(th, null) : zzfdq.b(th, ((v4_2) rewardedAd).zzb().l);
                synchronized (rewardedLoader) {
                    if (rewardedAd != null) {
                        rewardedAd.a().V(rewardedError);
                        rewardedLoader.b.execute(new zzfbc(this, rewardedError));
                    } else {
                        rewardedLoader.d.V(rewardedError);
                        ((MultiRoleLoader) rewardedLoader.b((P6_2) this.target)).zzh().zzb().f.zzh();
                    }
                    zzfdm.b(rewardedError.zza, "RewardedAdLoader.onFailure", th);
                    ((zzelg) this.delegate).zza();
                    zzfhn rewardedTracker;
                    if (((Boolean) zzbeo.c.c()).booleanValue() && (rewardedTracker = (zzfhn) this.data) != null) {
                        rewardedTracker.c(rewardedError);
                        zzfhc event = (zzfhc) this.source;
                        event.f(th);
                        event.a(false);
                        rewardedTracker.a(event);
                        rewardedTracker.h();
                    } else {
                        zzfhq reporter = rewardedLoader.g;
                        zzfhc event = (zzfhc) this.source;
                        event.g(rewardedError);
                        event.f(th);
                        event.a(false);
                        reporter.b(event.zzm());
                    }
                }
                return;
        }
    }

    /**
     * Mode 6: source is an unmodifiable view of the first map, target holds styles and extra holds
     * Base64 image strings, both read by key in e. root.g fills a TreeSet of times copied into
     * data in ascending order without duplicates. For example, 5, 1, 5, 3 becomes [1, 3, 5].
     */
    public MultiRoleLoader(G0_2 root, HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.mode = 6;
        this.delegate = root;
        this.target = hashMap2;
        this.extra = hashMap3;
        this.source = Collections.unmodifiableMap(hashMap);
        TreeSet treeSet = new TreeSet();
        root.g(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            times[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.data = times;
    }
    /**
     * Mode 2: delegate gets a new LookupKey, data and source get empty maps, and extra gets
     * ".ttf". target holds the assets of the callback's View, or null with a warning when the
     * callback is not a View, which includes null.
     */
    public MultiRoleLoader(Drawable.Callback callback, com.airbnb.lottie.b_2 delegateListener) {
        this.mode = 2;
        this.delegate = new LookupKey();
        this.data = new HashMap();
        this.source = new HashMap();
        this.extra = ".ttf";
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.target = null;
            return;
        }
        this.target = ((View) callback).getContext().getAssets();
    }
}
