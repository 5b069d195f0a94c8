/*
 * Bundles many unrelated callbacks into one class whose behavior rests on two fields: an int kind
 * fixed at construction and a target object that each method casts to the type it needs, such as a
 * PreviewView, a NestedScrollView, a Context or an ad loader. Most methods only read target, while
 * rewindAndGet, v, zza and zzb also branch on kind to pick between target types. Callers must
 * build the instance with a target matching the methods they will invoke, since a mismatch
 * surfaces as a ClassCastException at the first cast. The class has no other fields, so any state
 * one call leaves for another lives in target or the objects it reaches.
 */
package adapter

import accessibility.CommandArguments
import accessibility.ViewCommand
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.supportv1.v4.view.InsetsApplyListener
import android.supportv1.v4.view.InsetsWrapper
import android.supportv1.v7.app.AppDelegate
import android.supportv1.v7.widget.MotionListener
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.menu.d_2
import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.j_2
import androidx.appcompat.view.menu.l_2
import androidx.appcompat.widget.t0_2
import androidx.camera.view.PreviewView
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.m_2
import camera.CameraLog
import camera.PreviewSurfaceRequest
import camera.SurfaceRequestListener
import cameracore.CameraHandle
import lanlazo.EditorChange
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.android.billingclient.api.h_2
import com.bumptech.glide.load.data.DataRewinder
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.client.zzr
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.internal.ads.W_2
import com.google.android.gms.internal.ads.b2_2
import com.google.android.gms.internal.ads.i4_2
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbfu
import com.google.android.gms.internal.ads.zzcop
import com.google.android.gms.internal.ads.zzcqx
import com.google.android.gms.internal.ads.zzcuo
import com.google.android.gms.internal.ads.zzcwr
import com.google.android.gms.internal.ads.zzdna
import com.google.android.gms.internal.ads.zzdoh
import com.google.android.gms.internal.ads.zzejx
import com.google.android.gms.internal.ads.zzeks
import com.google.android.gms.internal.ads.zzekz
import com.google.android.gms.internal.ads.zzela
import com.google.android.gms.internal.ads.zzelg
import com.google.android.gms.internal.ads.zzezy
import com.google.android.gms.internal.ads.zzfaa
import com.google.android.gms.internal.ads.zzfay
import com.google.android.gms.internal.ads.zzfbr
import com.google.android.gms.internal.ads.zzffx
import com.google.android.gms.internal.ads.zzgcu
import com.google.android.gms.internal.ads.zzglq
import com.google.android.gms.internal.ads.zzhfu
import com.google.android.gms.internal.ads.zzhfw
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzk
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzl
import com.google.android.gms.measurement.internal.zzkf
import com.google.android.gms.tasks.Tasks
import compat.ContextExecutors
import coroutines.CompletionHandle
import app.editor.EditSessionCallback
import app.editor.EditSessionStepCallback
import events.EventLogger
import logging.NetLog
import node.EditorNode
import node.EditorPath
import org.json.JSONObject
import pangle.RewardedAdHolder
import pangleutil.PangleErrors
import preview.CompatPreviewImplementation
import preview.DefaultPreviewImplementation
import preview.PreviewImplementation
import preview.StreamStateObserver
import runnables.IndexedRunnable
import scanner.DocScannerApiClient
import scannercalls.CacheCleanupCall
import scannerfeatures.DocScanFeatures
import session.DataStepCallback
import session.HeaderState
import session.StringsStepCallback
import tasks.DispatchingListener
import app.tasks2.DispatchingRunnable
import threading.Threads
import zoom.ZoomController
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Implements every interface directly, so one instance can be registered in several roles, but
 * each role works only when target holds the type that role's methods cast to.
 */
class AdPlaceRepository :
    EditSessionCallback,
    DataRewinder<Any?>,
    EventLogger,
    SurfaceRequestListener,
    PAGRewardedAdInteractionListener,
    InsetsApplyListener,
    MotionListener,
    t0_2,
    DifferentialMotionFlingTarget,
    ViewCommand,
    zzfaa,
    zzgcu<Any?>,
    zzbfu,
    zzelg,
    zzglq {

    /**
     * Selects a branch in the methods that switch on it; a value no branch names falls to that
     * method's else branch.
     */
    val kind: Int
    /**
     * Only the constructors in this class assign it; every method casts it to its own expected
     * type.
     */
    var target: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Same effect as the three-argument constructor, with the argument order swapped and no extra.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 29 starts target as an AtomicBoolean set to false; every other kind leaves target null
     * until a caller assigns it.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            29 -> AtomicBoolean(false)
            else -> null
        }
    }

    /**
     * Fixes kind to 23 and builds target with zzhfu.b over a zzela factory; firstProvider and
     * secondProvider are passed both into zzezy and directly into zzela, so the same provider
     * objects feed both, and provide later reads the result back out of target.
     */
    constructor(component: i4_2, context: Context, name: String, parcel: zzr) {
        kind = 23
        val contextFactory = zzhfw.a(context)
        val parcelFactory = zzhfw.a(parcel)
        val nameFactory = zzhfw.a(name)
        val z = component.z
        val firstProvider = zzhfu.b(zzeks(z))
        val secondProvider = zzhfu.b(zzfay(component.G0))
        val thirdProvider = zzhfu.b(zzezy(contextFactory, component.d, component.C, firstProvider, secondProvider))
        target = zzhfu.b(
            zzela(
                contextFactory,
                parcelFactory,
                nameFactory,
                thirdProvider,
                firstProvider,
                secondProvider,
                component.k,
                component.E,
                z,
            ),
        )
    }

    override fun applyChange(
        h: EditorNode,
        f: EditorChange,
    ) {
    }

    override fun branchTo(
        d: EditorPath,
        h: EditorNode,
    ): EditSessionCallback? = null

    /**
     * Routes child nodes by name: "data" and "filePartClassNames" both get a DataStepCallback,
     * "strings" gets a StringsStepCallback, and any other name returns null so that node gets no
     * step callback.
     */
    override fun attach(h: EditorNode): EditSessionStepCallback? = when (h.asString()) {
        "data", "filePartClassNames" -> DataStepCallback(this@AdPlaceRepository)
        "strings" -> StringsStepCallback(this@AdPlaceRepository)
        else -> null
    }

    override fun dispose() {
    }

    /**
     * Only an empty or null name is accepted; a non-empty name throws, and an empty one records
     * the bundle as event "_err" with origin "auto" and the current wall-clock time. The cast of
     * target runs before the check, so a target of the wrong type fails even for an empty name.
     */
    override fun logEvent(
        name: String?,
        bundle: Bundle?,
        origin: String?,
    ) {
        val empty = TextUtils.isEmpty(name)
        val analytics = target as zzkf
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        analytics.P("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Kind 3 treats target as a ByteBuffer and moves its position back to 0 so the next read
     * starts at the first byte, leaving limit and contents as they are; any other kind returns
     * target unchanged.
     */
    override fun rewindAndGet(): Any? = when (kind) {
        3 -> {
            val buffer = target as ByteBuffer
            (buffer as Buffer).position(0)
            buffer
        }

        else -> {
            target
        }
    }

    override fun cleanup() {
    }

    /**
     * Finds the showing entry whose b is menu by identity; with no match it returns after only
     * clearing the handler. Otherwise it posts an IndexedRunnable 200 ms later carrying the entry
     * after the match, or null when the match is last. Example: three entries with menu at index 1
     * schedule with entry 2; menu at index 2 schedules with null.
     */
    override fun d(
        menu: j_2,
        item: l_2,
    ) {
        val popup = target as e_2
        val handler: Handler = popup.f
        // A null token clears every pending callback and message on this handler, not only those
        // tagged with menu.
        handler.removeCallbacksAndMessages(null)
        val showing = popup.h
        val size = showing.size
        var index = 0
        // Linear search; index ends at -1 when no entry matches.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showing[index] as d_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Hover over a showing menu schedules the one after it.
        index++
        val next = if (index < showing.size) showing[index] as d_2 else null
        val runnable = IndexedRunnable(this, next, item, menu, 10)
        // The post uses menu as its token, which is what lets m cancel it.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.f.postAtTime(runnable, menu, uptime)
    }

    /**
     * Zero velocity returns false and leaves any running fling alone; otherwise the running
     * animation is aborted first and a new fling starts at the velocity truncated to an int, e.g.
     * 1234.9f becomes 1234.
     */
    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopDifferentialMotionFling()
        (target as NestedScrollView).e(velocity.toInt())
        return true
    }

    /**
     * Writes into the HeaderState in target: "version" takes the value only when it is an IntArray
     * and otherwise keeps the old one; "multifileClassName" stores a String, or null for any other
     * type; other keys are ignored.
     */
    override fun setValue(
        h: EditorNode,
        value: Any?,
    ) {
        val key = h.asString()
        val equals = "version" == key
        val header = target as HeaderState
        if (equals) {
            if (value is IntArray) {
                header.version = value
                return
            }
        } else if ("multifileClassName" == key) {
            header.multifileClassName = if (value is String) value else null
        }
    }

    /**
     * Work here runs only on the main thread: from any other thread the request is re-posted
     * through a DispatchingRunnable to the view's main executor and the call returns. On the main
     * thread it records camera info, sizes the transform from the sensor rect, keeps or replaces
     * the preview implementation, attaches a stream-state observer and then asks the
     * implementation for a surface.
     */
    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        if (!Threads.isMainThread()) {
            ContextExecutors
                .mainExecutor((target as PreviewView).context)
                .execute(DispatchingRunnable(8, this, request))
            return
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.")
        val cameraHandle: CameraHandle = request.camera
        (target as PreviewView).j = cameraHandle.cameraInfo()
        val transform = (target as PreviewView).i
        val rect = cameraHandle.sensorConfig().sensorRect()
        // Example: a 4000x3000 sensor rect gives Rational 4000/3000, which Rational reduces to
        // 4/3.
        transform.aspectRatio = Rational(rect.width(), rect.height())
        // Only the crop rect write holds the transform's lock; aspectRatio above is set outside
        // it.
        synchronized(transform) {
            transform.cropRect = rect
        }
        request.setInfoListener(
            ContextExecutors.mainExecutor((target as PreviewView).context),
            DispatchingListener(this, cameraHandle, request, 4),
        )
        val previewView = target as PreviewView
        val implementation = previewView.b
        val mode = previewView.a
        // Replacement happens when the current implementation is not a
        // DefaultPreviewImplementation or PreviewView.b returns true for this request and mode.
        // Example: a default one with b false is kept, a compat one with b false becomes default,
        // and b true always installs a fresh compat one.
        if (implementation !is DefaultPreviewImplementation || PreviewView.b(request, mode)) {
            val view = target as PreviewView
            val newImplementation: PreviewImplementation
            if (PreviewView.b(request, view.a)) {
                val owner = target as PreviewView
                val compat = CompatPreviewImplementation(owner, owner.d)
                newImplementation = compat
                // A new compat implementation starts disabled with an empty pending reference.
                compat.enabled = false
                compat.pendingRef = AtomicReference()
            } else {
                val owner = target as PreviewView
                newImplementation = DefaultPreviewImplementation(owner, owner.d)
            }
            view.b = newImplementation
        }
        val stateView = target as PreviewView
        // Built after the swap above so it receives the implementation now in b, not the replaced
        // one.
        val observer = StreamStateObserver(cameraHandle.cameraInfo(), stateView.f, stateView.b)
        (target as PreviewView).g.set(observer)
        cameraHandle.cameraState().addObserver(
            ContextExecutors.mainExecutor((target as PreviewView).context),
            observer,
        )
        (target as PreviewView).b.requestSurface(request, DispatchingListener(this, observer, cameraHandle, 5))
        val parent = target as PreviewView
        // Adds c only when indexOfChild reports -1, so repeated requests never add it twice.
        if (parent.indexOfChild(parent.c) == -1) {
            val host = target as PreviewView
            host.addView(host.c)
        }
    }

    /**
     * Returns the NestedScrollView's vertical scroll factor negated, e.g. 64.0 yields -64.0.
     */
    override fun getScaledScrollFactor(): Float = -(target as NestedScrollView).verticalScrollFactorCompat

    override fun selectEntry(
        name: EditorNode,
        path: EditorPath,
        entry: EditorNode,
    ) {
    }

    /**
     * Also runs at the start of every accepted fling in startDifferentialMotionFling.
     */
    override fun stopDifferentialMotionFling() {
        (target as NestedScrollView).d.abortAnimation()
    }

    /**
     * Cancels only posts tagged with this menu, such as the one d schedules.
     */
    override fun m(
        menu: j_2,
        item: l_2,
    ) {
        (target as e_2).f.removeCallbacksAndMessages(menu)
    }

    /**
     * Picks the format from content type, then URL path: zip types or a path ending ".lottie" use
     * the zip parser, gzip types or ".tgs" use gzip-wrapped JSON, and anything else plain JSON; a
     * null content type counts as JSON. Because the zip test comes first, a zip type with a ".tgs"
     * path still parses as zip. With a cacheKey the stream is written to a temporary cache file
     * and parsed from that file.
     */
    @Throws(IOException::class)
    fun parseResponse(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): LottieResult<LottieComposition> {
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val contains = type.contains("application/zip")
        // The CropScreenFragment target supplies the temporary file writes and the directory used
        // for the rename below.
        val cache = target as CropScreenFragment
        val format: IapNavigationAction
        val result: LottieResult<LottieComposition>
        // Only the part before the first "?" is tested, so a path like anim.lottie?v=2 still
        // counts as zip.
        if (!contains && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed") &&
            !url.split("?")[0].endsWith(".lottie")
        ) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip") &&
                !url.split("?")[0].endsWith(".tgs")
            ) {
                NetLog.debug()
                format = IapNavigationAction.JSON
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, format)
                    result = LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null)
                }
            } else {
                NetLog.debug()
                format = IapNavigationAction.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, format)
                    result = LottieCompositionFactory.fromJsonInputStreamSync(
                        GZIPInputStream(FileInputStream(file)),
                        url,
                    )
                } else {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(stream), null)
                }
            }
        } else {
            NetLog.debug()
            format = IapNavigationAction.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, format)
                result = LottieCompositionFactory.fromZipStreamSync(
                    context,
                    ZipInputStream(FileInputStream(file)),
                    url,
                )
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(stream), null)
            }
        }
        // A parsed result turns the temporary cache file into the final one.
        if (cacheKey != null && result.value != null) {
            val fileName = CropScreenFragment.filenameForUrl(url, format, true)
            val file = File(cache.parentDir(), fileName)
            val path = file.absolutePath.replace(".temp", "")
            val renamed = File(path)
            val renameTo = file.renameTo(renamed)
            NetLog.debug()
            if (!renameTo) {
                NetLog.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + renamed.absolutePath + ".",
                )
            }
        }
        return result
    }

    override fun onMotion(event: MotionEvent) {
    }

    /**
     * Each ad callback forwards to the holder's adCallback and does nothing while it is null.
     */
    override fun onAdClicked() {
        (target as RewardedAdHolder)
            .adCallback
            ?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (target as RewardedAdHolder)
            .adCallback
            ?.onAdClosed()
    }

    /**
     * Opened is reported before the impression; both are skipped when no callback is set.
     */
    override fun onAdShowed() {
        val holder = target as RewardedAdHolder
        val callback = holder.adCallback
        if (callback != null) {
            callback.onAdOpened()
            holder.adCallback.reportAdImpression()
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        (target as RewardedAdHolder)
            .adCallback
            ?.onUserEarnedReward()
    }

    /**
     * A reward failure only logs the built SDK error; adCallback is not notified.
     */
    override fun onUserEarnedRewardFail(
        code: Int,
        message: String?,
    ) {
        val error: AdError = PangleErrors.createSdkError(code, "Failed to reward user: " + message)
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Hands the billing result unchanged to the CompletionHandle held in target.
     */
    fun onBillingResult(result: h_2) {
        (target as CompletionHandle).complete(result)
    }

    /**
     * Steps back one page: the item is currentItem minus 1, passed with true to the pager's d only
     * when its r is set, and true is returned either way. Example: on page 3 it requests page 2;
     * on page 0 it passes -1.
     */
    override fun perform(
        view: View,
        arguments: CommandArguments?,
    ): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val pager = (target as m_2).d
        if (pager.r) {
            pager.d(item, true)
        }
        return true
    }

    /**
     * Skips the step only when the current scale is at or above maxScale and scale is at least 1,
     * so steps that shrink always pass. Example: at max, 1.1 is dropped and 0.9 applied. Scaling
     * is about the focus point, then the translation is added, then the matrix is applied.
     */
    fun applyTransform(
        scale: Float,
        focusX: Float,
        focusY: Float,
        dx: Float,
        dy: Float,
    ) {
        val controller = target as ZoomController
        if (!(controller.currentScale() < controller.maxScale) && !(scale < 1.0f)) {
            return
        }
        controller.matrix.postScale(scale, scale, focusX, focusY)
        controller.matrix.postTranslate(dx, dy)
        controller.applyMatrix()
    }

    /**
     * Lets AppDelegate adjust the top system-window inset; if it changes, e.g. a top of 48 coming
     * back as 0, the insets are rebuilt with the new top and the original left, right and bottom.
     * The view then applies them; a result that is a different object is copied into a new
     * WindowInsets, and null is returned only when the applied insets end up null.
     */
    override fun applyInsets(
        view: View,
        insets: InsetsWrapper,
    ): InsetsWrapper? {
        var current = insets
        val systemWindowInsetTop = current.insets.systemWindowInsetTop
        val adjustedTop = (target as AppDelegate).updateStatusGuard(systemWindowInsetTop)
        if (systemWindowInsetTop != adjustedTop) {
            val raw = current.insets
            val systemWindowInsetLeft = raw.systemWindowInsetLeft
            val systemWindowInsetRight = raw.systemWindowInsetRight
            val systemWindowInsetBottom = raw.systemWindowInsetBottom
            current = InsetsWrapper(
                raw.replaceSystemWindowInsets(
                    systemWindowInsetLeft,
                    adjustedTop,
                    systemWindowInsetRight,
                    systemWindowInsetBottom,
                ),
            )
        }
        var applied: WindowInsets? = current.insets
        val result = view.onApplyWindowInsets(applied)
        if (result !== applied) {
            applied = WindowInsets(result)
        }
        if (applied == null) {
            return null
        }
        return InsetsWrapper(applied)
    }

    /**
     * Copies the content at uri into a new file in the mlkit_docscan_ui_client folder under the
     * cache directory and returns its file Uri. A null uri, a uri with no scheme, or an
     * IOException returns null; the exception is logged at error level when that level is
     * loggable. The open mode is zzk.c for a content scheme when the package is not
     * "com.google.android.gms", and zzk.d otherwise.
     */
    fun saveToLocal(
        uri: Uri?,
        suffix: String,
    ): Uri? {
        if (uri != null) {
            val scheme = uri.scheme
            if (scheme != null) {
                val context = target as Context
                val directory = File(context.cacheDir, "mlkit_docscan_ui_client")
                if (!directory.exists()) {
                    // The result of mkdir is not checked; a missing folder makes the
                    // FileOutputStream below throw an IOException, which the catch handles.
                    directory.mkdir()
                }
                // The name is the elapsed-realtime nanoseconds in decimal followed by suffix, e.g.
                // 5000000000 and ".pdf" give 5000000000.pdf.
                val file = File(directory, SystemClock.elapsedRealtimeNanos().toString() + suffix)
                try {
                    zzl.a(
                        context,
                        uri,
                        if (context.packageName != "com.google.android.gms" && scheme == "content") zzk.c else zzk.d,
                    ).use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(1024)
                            // Copies in 1024-byte chunks until read returns -1.
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                            // Returning inside both use blocks closes the output and input streams
                            // before the Uri reaches the caller.
                            return Uri.fromFile(file)
                        }
                    }
                } catch (e: IOException) {
                    val message = "Failed to save file to local: ".plus(uri.toString())
                    if (Log.isLoggable("ResultHelper", 6)) {
                        Log.e("ResultHelper", message, e)
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads the value from the zzhfu target built by the kind-23 constructor and casts it to
     * zzekz.
     */
    fun provide(): zzekz = (target as zzhfu).zzb() as zzekz

    /**
     * Kind 27 swaps the zzejx loader's current ad under the loader's lock, first passing
     * zzcwr(null) to the previous ad's c.l0, then storing the new ad and calling its a(). Other
     * kinds store the ad in the zzfbr loader, copy the loader's c into the ad's s.a only when flag
     * P3 reads true, then call a().
     */
    override fun v(ad: zzcqx) {
        when (kind) {
            27 -> {
                val loader = target as zzejx
                val current = ad as zzcop
                synchronized(loader) {
                    val previous = loader.i
                    if (previous != null) {
                        previous.c.l0(zzcwr(null))
                    }
                    loader.i = current
                    current.a()
                }
            }

            else -> {
                val loader = target as zzfbr
                val current = ad as zzdoh
                synchronized(loader) {
                    loader.d = current
                    val flag: b2_2 = zzbcv.P3
                    if (zzbd.zzc().a(flag) as Boolean) {
                        current.s.a = loader.c
                    }
                    loader.d.a()
                }
            }
        }
    }

    /**
     * True only when both a and b of the W_2 payload are set.
     */
    fun isReady(): Boolean {
        val state = (target as CropScreenFragment).payload as W_2
        return state.a && state.b
    }

    /**
     * A null key does nothing. Otherwise a new client runs a task call carrying the CACHE_CLEANUP
     * feature and a CacheCleanupCall for the key, and Tasks.await blocks until it ends, so this
     * must not run on the main thread; interruption and execution failures are only logged.
     */
    fun cleanupCache(resultKey: String?) {
        if (resultKey != null) {
            try {
                val context = target as Context
                val options = Api.ApiOptions.NO_OPTIONS
                val settings = GoogleApi.Settings.DEFAULT_SETTINGS
                val api = DocScannerApiClient.API
                val client: GoogleApi<*> = DocScannerApiClient(context, api, options, settings)
                val builder = TaskApiCall.Builder<Api.AnyClient, Any>(0)
                builder.b = true
                builder.d = 0
                builder.c = arrayOf<Feature>(DocScanFeatures.CACHE_CLEANUP)
                builder.a = CacheCleanupCall(resultKey)
                // builder.d is written twice; only 24337 remains when a() builds the call.
                builder.d = 24337
                Tasks.await(client.c(0, builder.a()))
            } catch (e: InterruptedException) {
                if (Log.isLoggable("ResultHelper", 6)) {
                    Log.e("ResultHelper", "Failed to cleanup GMS Core cache", e)
                }
            } catch (e: ExecutionException) {
                if (Log.isLoggable("ResultHelper", 6)) {
                    Log.e("ResultHelper", "Failed to cleanup GMS Core cache", e)
                }
            }
        }
    }

    override fun zza_5(): JSONObject? = null

    override fun zzb_3(): JSONObject? = null

    /**
     * Does nothing when d is null; otherwise calls l.p with "_videoMediaView" while holding d's
     * lock.
     */
    override fun zzc() {
        val manager = (target as zzdna).d
        if (manager != null) {
            synchronized(manager) {
                manager.l.p("_videoMediaView")
            }
        }
    }

    /**
     * Clears the loader's current ad under the same lock v uses, choosing the loader type by kind
     * the same way v does.
     */
    override fun zza() {
        when (kind) {
            27 -> {
                val loader = target as zzejx
                synchronized(loader) {
                    loader.i = null
                }
            }

            else -> {
                val loader = target as zzfbr
                synchronized(loader) {
                    loader.d = null
                }
            }
        }
    }

    /**
     * Kind 24 ignores value and calls a.zza on the zzcuo target. Other kinds pass the
     * SQLiteDatabase to the zzffx target and log any Exception through zzo.zzg instead of
     * rethrowing; the cast of value sits outside the try, so a wrong type still propagates.
     */
    override fun zzb(value: Any?) {
        when (kind) {
            24 -> {
                (target as zzcuo).a.zza()
            }

            else -> {
                val database = value as SQLiteDatabase
                try {
                    (target as zzffx).zza(database)
                } catch (e: Exception) {
                    val message = e.message.toString()
                    zzo.zzg("Error executing function on offline signal database: ".plus(message))
                }
            }
        }
    }

    /**
     * Kind 24 drops the failure; other kinds log it, and a null message is rendered as "null" by
     * toString.
     */
    override fun zza(e: Throwable) {
        when (kind) {
            24 -> {}

            else -> {
                val message = e.message.toString()
                zzo.zzg("Failed to get offline signal database: ".plus(message))
            }
        }
    }

    companion object {
        /**
         * Static accessor for Java callers; throws if target holds anything other than a
         * CropScreenFragment.
         */
        @JvmStatic
        fun unwrapTarget(e: AdPlaceRepository): CropScreenFragment = e.target as CropScreenFragment
    }
}
