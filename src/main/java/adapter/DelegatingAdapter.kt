/*
 * Wraps one object in `wrapped` and tags it with an integer `kind`, then implements many unrelated
 * callback interfaces on top of it. Each method casts `wrapped` to the type it needs, so calling a
 * method meant for a different kind fails with ClassCastException. Only onResult, toString,
 * zza(Throwable) and zzb(Any?) branch on `kind`; every other method trusts the caller to have
 * built the adapter around the right object. The secondary constructors fix the kind for their
 * argument: 13 for a session, 3 for a consent holder, 7 for a field, 18 for ContentInfo and 4 for
 * a byte buffer.
 */
package adapter

import accessibility.CommandArguments
import accessibility.ViewCommand

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import android.os.SystemClock
import android.supportv1.design.widget.CoordinatorLayout
import android.supportv1.v4.media.session.h_2
import android.supportv1.v4.view.A_2
import android.supportv1.v7.app.o_2
import android.supportv1.v7.app.p_2
import android.supportv1.v7.widget.n0_2
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.Window

import androidx.activity.result.ActivityResult
import androidx.core.view.f_2
import androidx.viewpager2.widget.ViewPager2

import app.callbacks.DispatchCallback

import lanlazo.EditorChange

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzg
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.internal.ads.U7_2
import com.google.android.gms.internal.ads.W_2
import com.google.android.gms.internal.ads.b2_2
import com.google.android.gms.internal.ads.jb_2
import com.google.android.gms.internal.ads.m6_2
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbxq
import com.google.android.gms.internal.ads.zzcaf
import com.google.android.gms.internal.ads.zzccu
import com.google.android.gms.internal.ads.zzcfb
import com.google.android.gms.internal.ads.zzcqx
import com.google.android.gms.internal.ads.zzcqy
import com.google.android.gms.internal.ads.zzcsb
import com.google.android.gms.internal.ads.zzdex
import com.google.android.gms.internal.ads.zzdlu
import com.google.android.gms.internal.ads.zzdoh
import com.google.android.gms.internal.ads.zzegy
import com.google.android.gms.internal.ads.zzelg
import com.google.android.gms.internal.ads.zzfbl
import com.google.android.gms.internal.ads.zzfss
import com.google.android.gms.internal.ads.zzfst
import com.google.android.gms.internal.ads.zzftb
import com.google.android.gms.internal.ads.zzftg
import com.google.android.gms.internal.ads.zzftn
import com.google.android.gms.internal.ads.zzftq
import com.google.android.gms.internal.ads.zzfts
import com.google.android.gms.internal.ads.zzftw
import com.google.android.gms.internal.ads.zzgcu
import com.google.android.gms.internal.ads.zzgvx
import com.google.android.gms.internal.ads.zzgwf
import com.google.android.gms.internal.consent_sdk.zzax
import com.google.android.gms.internal.consent_sdk.zzbc
import com.google.android.gms.internal.consent_sdk.zzbq
import com.google.android.gms.internal.consent_sdk.zzbw
import com.google.android.gms.internal.consent_sdk.zzby
import com.google.android.gms.internal.consent_sdk.zzcc
import com.google.android.gms.internal.consent_sdk.zzdm
import com.google.android.gms.internal.consent_sdk.zzdn
import com.google.android.gms.internal.consent_sdk.zzdp
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.measurement.internal.zzgy
import com.google.android.gms.measurement.internal.zzhc
import com.google.android.gms.measurement.internal.zzim
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity

import consent.ConsentBindings
import consent.ConsentComponent
import consent.ConsentModule

import crypto.CipherSource

import app.utils.CancelHandle
import deferred.CompletableResult

import delegates.DelegateHandle

import editor.EditorNode
import editor.EditorPath

import executors.NativeAdType

import handlers.HoverRunnable
import app.adapter.MultiAdapter

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Objects

import javax.crypto.Cipher

import listeners.ClassKindObject

import mediation.MediationNativeAd

import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.MenuPopup
import menu.MenuPopupEntry
import menu.SubMenuModel

import requests.PendingRequest

import results.ResultCallback

import scanning.ScanResultTask

import app.editor.EditSessionCallback
import app.editor.EditSessionStepCallback

import steps.NestedStepCallback

import streams.InputStreamWrapper

import util.DimensionConverter

/**
 * Adapter whose behaviour depends on [kind]; [wrapped] holds the object each kind works on.
 */
open class DelegatingAdapter(@JvmField val wrapped: Any, @JvmField val kind: Int) :
    EditSessionCallback,
    InputStreamWrapper,
    zzax,
    zzgy,
    DelegateHandle,
    n0_2,
    ResultCallback,
    PAGNativeAdInteractionListener,
    android.supportv1.v4.view.j_2,
    MenuCallback,
    f_2,
    ViewCommand,
    zzgcu,
    zzg,
    zzelg,
    zzfst,
    jb_2 {

    /**
     * The adapter holds a WeakReference rather than the session itself, so `wrapped` is the
     * reference object and the session can still be collected while this adapter lives.
     */
    constructor(session: h_2) : this(WeakReference(session), 13)

    /**
     * createWrapper runs before the primary constructor, so a null `instance` throws
     * NullPointerException and no adapter is created.
     */
    constructor(component: ConsentComponent, instance: zzbq?) : this(createWrapper(component, instance), 3)

    /**
     * Making the field accessible once here lets later reflective reads and writes reach private
     * fields without an IllegalAccessException.
     */
    constructor(field: Field) : this(field, 7) {
        field.isAccessible = true
    }

    /**
     * Kind 18 is the value toString checks to print the ContentInfoCompat form.
     */
    constructor(info: ContentInfo) : this(info, 18)

    /**
     * The buffer starts at position 0, so remaining() equals `limit`; for example, 10 bytes with
     * limit 6 leave 6 readable bytes. A limit above bytes.size makes Buffer.limit throw
     * IllegalArgumentException.
     */
    constructor(bytes: ByteArray, limit: Int) : this(
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer,
        4
    )

    /** Removes pending callbacks posted with `menu` as token. */
    override fun c(menu: MenuModel?, item: MenuEntry?) {
        (this.wrapped as MenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    /** Schedules a hover action for the menu following `menu`, 200 ms from now. */
    override fun k(menu: MenuModel?, item: MenuEntry?) {
        // Passing null as the token clears every pending callback on the handler, including hover
        // actions scheduled for other menus.
        val popup: MenuPopup = this.wrapped as MenuPopup
        popup.handler.removeCallbacksAndMessages(null)
        // Matching uses identity (===), so an equal but distinct menu object is not found.
        val menuIndex: Int = popup.shownMenus.indexOfFirst { entry -> menu === (entry as MenuPopupEntry).menu }
        // A menu that is not among the shown menus schedules nothing.
        if (menuIndex == -1) return

        // When `menu` is the last shown menu, getOrNull yields null and the runnable receives no
        // next menu.
        val nextMenu = popup.shownMenus.getOrNull(menuIndex + 1) as MenuPopupEntry?

        val hoverRunnable = HoverRunnable(this, nextMenu, item, menu)
        // Posting with `menu` as the token is what lets c() cancel exactly this runnable before
        // its 200 ms uptime deadline.
        popup.handler.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        // A submenu is resolved to its root, because the panel search below compares against the
        // root menu.
        val rootMenu: MenuModel = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        val m: MenuModel = if (isSubMenu) rootMenu else menu

        val delegate: p_2 = this.wrapped as p_2

        // A null array or no panel whose `l` is identical to `m` leaves the method with nothing to
        // do.
        val panel: o_2? =
            (delegate.E?.filterNotNull()?.firstOrNull { candidate -> candidate.l === m })

        if (panel != null) {
            if (isSubMenu) {
                // For a submenu, n is called before q, and q then always receives true, whatever
                // allMenusAreClosing was.
                delegate.n(panel.d, panel, rootMenu)
                delegate.q(panel, true)
            } else {
                delegate.q(panel, allMenusAreClosing)
            }
        }
    }

    override fun onSubMenuOpened(subMenu: SubMenuModel?): Boolean {
        // Only a null submenu reaches the window callback; a non-null one falls through to the
        // same true result.
        if (subMenu == null) {
            val delegate: p_2 = this.wrapped as p_2
            if (delegate.r) {
                val callback: Window.Callback? = delegate.O.callback
                // Both a missing window callback and a set `v` flag skip the notification.
                if (callback != null && !delegate.v) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    /**
     * Returns the bytes left between position and limit, which for the kind-4 constructor is the
     * limit passed in.
     */
    fun remaining2(): Int {
        return (wrapped as ByteBuffer).remaining();
    }

    /**
     * Changing the order affects how getShortAt and getIntAt decode later reads, because both use
     * this same buffer.
     */
    fun setByteOrder(byteOrder: ByteOrder) {
        (wrapped as ByteBuffer).order(byteOrder);
    }

    /**
     * `purchase!!` throws NullPointerException before the deferred result is completed.
     */
    fun notifyPurchase(purchase: com.android.billingclient.api.h_2?, type: String?) {
        val deferred: CancelHandle = wrapped as CompletableResult
        deferred.complete(
            com.android.billingclient.api.j_2(
                purchase!!,
                type
            )
        );
    }

    fun getShortAt(offset: Int): Short {
        val buffer = (wrapped as ByteBuffer);
        // The absolute getShort leaves the position unchanged. With remaining 6, offset 4 gives 2
        // ≥ 2 and reads bytes 4–5, while offset 5 gives 1 and returns -1.
        return if (buffer.remaining() - offset >= 2) buffer.getShort(offset) else -1;
    }

    fun getIntAt(offset: Int): Int {
        val buffer = (wrapped as ByteBuffer);
        // The same check with 4 bytes: remaining 6 allows offsets 0 to 2, and offset 3 returns -1.
        return if (buffer.remaining() - offset >= 4) buffer.getInt(offset) else -1;
    }

    override fun s(view: View, insets: A_2?): A_2? {
        val layout = wrapped as CoordinatorLayout
        var dispatched = insets
        // Objects.equals treats two nulls as equal, so work only happens when the insets really
        // differ from those stored in the layout.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val hasTopInset = insets != null && insets.a.systemWindowInsetTop > 0
            layout.o = hasTopInset
            // The layout draws only when there is a top inset or a background.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!insets!!.a.isConsumed) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val compatFlag = android.supportv1.v4.view.p_2.a
                    val behavior = (child.layoutParams as android.supportv1.design.widget.s_2).a
                    // Each fitting child's behavior gets the insets in turn, until one consumes them.
                    if (child.fitsSystemWindows && behavior != null) {
                        // Each behavior receives the result of the previous one, not the original
                        // insets.
                        dispatched = behavior.onApplyWindowInsets(layout, child, dispatched!!)
                        if (dispatched.a.isConsumed) break
                    }
                }
            }
            // Layout is requested only when the insets changed; unchanged insets return the input
            // as it is.
            layout.requestLayout()
        }
        return dispatched
    }

    /**
     * Recomputed on every access: a plain file at the directory path is deleted and the directory
     * is created if absent, so callers always get a directory path.
     */
    val cacheDirectory: File get() {
            val holder: DispatchCallback = this.wrapped as DispatchCallback
            val sharedRepository = com.airbnb.lottie.d_2.a
            val directory: File = File((holder.target as Context).cacheDir, "lottie_network_cache")
            if (directory.isFile) {
                directory.delete()
            }
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory
        }

    /**
     * Looks for non-temp names only, in JSON, ZIP, GZIP order; the first existing file wins, and
     * null means no cached copy.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(
            cacheDirectory,
            cacheFileName(cacheKey, IapNavigationAction.JSON, false)
        )
        if (jsonFile.exists()) {
            return jsonFile
        }

        val zipFile = File(
            cacheDirectory,
            cacheFileName(cacheKey, IapNavigationAction.ZIP, false)
        )
        if (zipFile.exists()) {
            return zipFile
        }

        val gzipFile = File(
            cacheDirectory,
            cacheFileName(cacheKey, IapNavigationAction.GZIP, false)
        )
        return if (gzipFile.exists()) {
            gzipFile
        } else null
    }

    @Throws(IOException::class)
    fun writeCacheFile(
        cacheKey: String,
        inputStream: InputStream,
        fileExtension: IapNavigationAction
    ): File {
        // The name is built with isTemp true, so findCachedFile never returns this file under the
        // name written here.
        val file = File(
            cacheDirectory,
            cacheFileName(cacheKey, fileExtension, true)
        )

        try {
            val output = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1.
                val buffer = ByteArray(1024)
                var read: Int
                while ((inputStream.read(buffer).also { read = it }) != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }

        return file
    }

    override fun h(): ContentInfo {
        return wrapped as ContentInfo
    }

    override fun d(): Int {
        return (wrapped as ContentInfo).source
    }

    override fun H(): Int {
        return (wrapped as ContentInfo).flags
    }

    override fun l(): ClipData? {
        return (wrapped as ContentInfo).clip
    }


    override fun onResult(resultObj: Any?) {
        val result = resultObj as ActivityResult
        when (this.kind) {
            9 -> {
                // Kind 9 handles a document-scanning result; every other kind is treated as a
                // billing proxy activity.
                val activity: Context = this.wrapped as GmsDocumentScanningDelegateActivity
                val context: Context = activity.applicationContext
                val impl = AdPlaceRepository(context, 8)
                val source = TaskCompletionSource<Any?>()
                // The scan task runs on the NativeAdType executor and is handed `source`, so the
                // listeners attached below fire when that task completes it.
                NativeAdType.INSTANCE.execute(ScanResultTask(impl, result.a, result.b, source))

                source.task.addOnSuccessListener(ClassKindObject(activity, 8))
                    .addOnFailureListener(MultiAdapter(activity, 10))
            }

            else -> {
                val proxyBillingActivity = this.wrapped as ProxyBillingActivityV2

                val src: String = "ProxyBillingActivityV2"
                val data: Intent? = result.b

                // The billing response code is taken from the returned intent, which may be null.
                val billingResponseCode: Int = zze.c(data, src).a

                val resultReceiver: ResultReceiver? = proxyBillingActivity.y
                // Without a receiver the response code is not delivered, but the activity still
                // finishes below.
                if (resultReceiver != null) {
                    resultReceiver.send(
                        billingResponseCode,
                        if (data == null) null else data.extras,
                    );
                }
                val action = result.a
                // Anything other than RESULT_OK with response code 0 is logged.
                if (action != Activity.RESULT_OK || billingResponseCode != 0) {
                    zze.f(
                        src,
                        "External offer dialog finished with resultCode: $action and billing's responseCode: $billingResponseCode"
                    )
                }

                // The proxy activity finishes on every path of this branch.
                proxyBillingActivity.finish()
            }
        }
    }

    override fun applyChange(node: EditorNode?, change: EditorChange?) {
    }

    override fun openChild(path: EditorPath?, node: EditorNode?): EditSessionCallback? = null

    /**
     * `node!!` throws on null; only the key "b" opens a nested step callback, and every other key
     * returns null.
     */
    override fun openSteps(node: EditorNode?): EditSessionStepCallback? =
        when (node!!.key()) {
            "b" -> {
                NestedStepCallback(this)
            }

            else -> null
        }

    override fun setValue(node: EditorNode?, value: Any?) {

    }

    override fun moveItem(node: EditorNode, path: EditorPath, target: EditorNode) {

    }

    override fun complete() {
    }

    override fun onAdShowed() {
        // A missing callback silently drops the impression report, and the same holds for clicks
        // below.
        val callback: MediationAdCallback? = (this.wrapped as MediationNativeAd).adCallback
        callback?.reportAdImpression()
    }

    override fun onAdClicked() {
        val callback: MediationAdCallback? = (this.wrapped as MediationNativeAd).adCallback
        callback?.reportAdClicked()
    }

    override fun onAdDismissed() {
    }

    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        // The target is the page after the one currently shown in the view passed in.
        val pos = (view as ViewPager2).currentItem + 1
        val pager = (this.wrapped as androidx.viewpager2.widget.m_2).d
        // When `r` is not set, the pager does not move, yet the command still reports success.
        if (pager.r) {
            pager.d(pos, true)
        }
        return true
    }

    companion object {
        /**
         * Assembles the consent object graph in dependency order and returns the holder that
         * exposes it.
         */
        private fun createWrapper(component: ConsentComponent, callback: zzbq?): zzdm {
            val appProvider = component.appProvider
            val appFactory = zzdn.a(zzby(appProvider))
            val instance = callback ?: throw NullPointerException("instance cannot be null")
            val instanceFactory = zzdp(instance)
            // The holder is created empty and handed to zzcc before it is filled, so objects built
            // in between can keep it before its content exists.
            val holder = zzdm()
            val moduleValue = ConsentModule.value
            val bindingsValue = ConsentBindings.value
            val executorProvider = component.executorProvider
            val requestHelper = zzcc(
                appProvider, appFactory, component.loaderProvider, component.handlerProvider, holder, executorProvider
            )
            val binder = zzbw(appFactory, requestHelper)
            val infoFactory = zzdn.a(
                com.google.android.gms.internal.consent_sdk.zzbd(
                    appProvider, component.storeProvider, appFactory, executorProvider, instanceFactory, binder
                )
            )
            // The holder may be filled only once; a value already present throws
            // IllegalStateException.
            if (holder.a != null) {
                throw IllegalStateException()
            }
            holder.a = infoFactory
            return holder
        }

        @JvmStatic
        fun unwrapHolder(instance: DelegatingAdapter): W_2 {
            return instance.wrapped as W_2
        }

        /**
         * Builds the cache file name from the key's word characters; keys too long for the
         * name are replaced by their MD5 hex digest.
         */
        @JvmStatic
        fun cacheFileName(
            fullPath: String,
            extension: IapNavigationAction,
            isTemp: Boolean
        ): String {
            var path = fullPath
            // For example, a 5-character extension gives a non-temp suffix of 5 characters, or 10
            // with the ".temp" prefix.
            val fileName = if (isTemp) ".temp" + extension.extension else extension.extension
            // Stripping non-word characters turns a key such as "a/b-c.d" into "abcd".
            path = path.replace("\\W+".toRegex(), "")
            // With a 5-character suffix the cleaned key may keep 237 characters; a temp name
            // allows 232.
            val maxFileTotal = 242 - fileName.length

            if (path.length > maxFileTotal) {
                val md: MessageDigest
                try {
                    md = MessageDigest.getInstance("MD5")
                } catch (ignored: NoSuchAlgorithmException) {
                    // Without MD5 the key is cut to the allowed length rather than hashed.
                    path = path.substring(0, maxFileTotal)
                    return DimensionConverter.concat("lottie_cache_", path, fileName)
                }
                // The hash is taken over the cleaned key, so keys that differ only in stripped
                // characters map to the same name.
                val digest: ByteArray = md.digest(path.toByteArray())
                val sb = StringBuilder()
                for (b in digest) {
                    // %02x on each byte yields two hex digits, so the 16-byte digest becomes a
                    // 32-character name.
                    sb.append(String.format("%02x", b))
                }
                path = sb.toString()
            }
            return DimensionConverter.concat("lottie_cache_", path, fileName)
        }
    }

    override fun zza() {
        val loader = wrapped as zzfbl
        // Locks on the loader, as v() does, so clearing `i` cannot interleave with v() setting and
        // using it.
        synchronized(loader) {
            loader.i = null
        }
    }

    override fun zza(view: View?) {

    }

    override fun v(result: zzcqx) {
        val loader = wrapped as zzfbl
        val ad = result as zzdoh
        synchronized(loader) {
            // Stores the ad before the optional assignment and the a() call, all under the same
            // lock as zza().
            loader.i = ad
            val flag: b2_2 = zzbcv.P3
            // Only when this flag reads true does the ad's `s.a` receive the loader's `d`.
            if (zzbd.zzc().a(flag) as Boolean) {
                ad.s.a = loader.d
            }
            loader.i.a()
        }
    }

    override fun zzb() {
        (wrapped as zzdex).a().onAdClicked()
    }

    override fun zzc() {
        val ad: zzcqy = wrapped as zzdex
        ad.b().zza()
        ad.c().zza()
    }

    override fun toString(): String {
        return when (this.kind) {
            18 -> "ContentInfoCompat{" + (wrapped as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Failure path. Kind 23 removes the pending request, as zzb does on success, and kind 24
     * passes false where zzb passes true.
     */
    override fun zza(t: Throwable?) {
        val wrapped = wrapped
        when (this.kind) {
            23 -> zzbxq.l.remove(wrapped as PendingRequest)
            24 -> (wrapped as zzcsb).f.v(false)
            else -> {
                val video = wrapped as zzcaf
                val utilFlag = com.google.android.gms.ads.internal.util.zze.zza
                zzo.zzg("Failed to load media data due to video view load failure.")
                // Other kinds log the load failure and then forward the throwable to the video
                // object.
                video.zzd(t)
            }
        }
    }

    override fun wrapStream(byteArrayInputStream: ByteArrayInputStream): CipherSource {
        val javaxCipher: Cipher = wrapped as Cipher
        // Every stream wrapped by this adapter is given the same Cipher object.
        return CipherSource(byteArrayInputStream, javaxCipher)
    }

    fun handleOverlayDismissRequest(appOverlayDismissRequest: zzfss?, listener: zzftq?) {
        val wrapped: U7_2 = this.wrapped as U7_2
        val service: m6_2? = wrapped.a
        // Without a service the request is logged and dropped, and the listener is not called
        // here.
        if (service == null) {
            U7_2.c.a("error: %s", "Play Store not found.")
            return
        }
        // Validation gets the request's two values; when U7_2.c returns false, nothing is queued.
        if (!U7_2.c(
                listener,
                "Failed to apply OverlayDisplayDismissRequest: missing appId and sessionToken.",
                Arrays.asList(appOverlayDismissRequest!!.b(), appOverlayDismissRequest.a())
            )
        ) {
            return
        }
        val task = zzftb(wrapped, appOverlayDismissRequest, listener)
        // The dismiss task is wrapped in zzftw and handed to the service, so the work happens
        // there.
        service.a(zzftw(service, task))
    }

    /**
     * Both secondary handlers delegate to U7_2.a and differ only in the integer passed.
     */
    fun handleOverlaySecondary(appOverlaySecondaryRequest: zzfts?, listener: zzftq?) {
        (this.wrapped as U7_2).a(appOverlaySecondaryRequest, listener, 1)
    }

    fun handleOverlayTertiary(appOverlayRequest: zzfts?, listener: zzftq?) {
        (this.wrapped as U7_2).a(appOverlayRequest, listener, 2)
    }

    fun handleOverlayShowRequest(appOverlayShowRequest: zzftn?, listener: zzftq?) {
        val wrapped: U7_2 = this.wrapped as U7_2
        val service: m6_2? = wrapped.a
        if (service == null) {
            U7_2.c.a("error: %s", "Play Store not found.")
            return
        }
        // Unlike the dismiss request, only f() is supplied and the first list entry is always
        // null.
        if (!U7_2.c(
                listener,
                "Failed to apply OverlayDisplayShowRequest: missing appId and sessionToken.",
                Arrays.asList<String?>(null, appOverlayShowRequest!!.f())
            )
        ) {
            return
        }
        val task = zzftg(wrapped, appOverlayShowRequest, listener)
        service.a(zzftw(service, task))
    }

    /**
     * Success path, paired with zza(Throwable) for kinds 23 and 24.
     */
    override fun zzb(obj: Any?) {
        when (this.kind) {
            23 -> zzbxq.l.remove(wrapped as PendingRequest)
            24 -> (wrapped as zzcsb).f.v(true)
            else -> {
                val wrapped = wrapped
                val first = obj as zzcfb?
                val zzcaf = wrapped as zzcaf
                // A non-null webview gets a "/video" handler before zzaa is called; a null one
                // fails the video with an error instead.
                if (first != null) {
                    first.o0("/video", zzccu(zzdlu(zzcaf)))
                    first.zzaa()
                } else {
                    zzcaf.zzd(zzegy(1, "Missing webview from video view future."))
                }

            }
        }
    }

    /** Returns the first engine created by one of the preferred security providers. */
    @Throws(GeneralSecurityException::class)
    override fun zza(second: String?): Any {
        val elementAt: Array<String> = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val collection = zzgvx.b
        // Providers missing from this runtime are dropped, so the remaining ones are tried in
        // listed order.
        val arrayList = elementAt.indices.mapNotNull { i -> Security.getProvider(elementAt[i]) }
        val iterator = arrayList.iterator()
        var Exception: Exception? = null
        while (iterator.hasNext()) {
            val next: Provider = iterator.next()
            try {
                return (wrapped as zzgwf).a(second, next as Provider?)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause of the final exception.
                if (Exception == null) {
                    Exception = e
                }
            }
        }
        // Reached when every installed provider failed or none is installed; in the second case
        // the cause is null.
        throw GeneralSecurityException("No good Provider found.", Exception)
    }


    fun getConsentInfo(): zzbc {
        val wrapped = wrapped
        // Valid only for kind-3 adapters, whose `wrapped` is the holder built by createWrapper.
        return (wrapped as zzdm).zza() as zzbc
    }

    fun shouldLog(): Boolean {
        val scion = wrapped as zzim
        // A non-empty `b` always yields false; otherwise the result depends on logger.E(3), called
        // after zzim.e(logger).
        if (TextUtils.isEmpty(scion.b)) {
            val logger: zzhc = scion.i
            zzim.e(logger)
            if (logger.E(3)) {
                return true
            }
        }
        return false
    }
}
