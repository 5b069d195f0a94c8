/*
 * Runs one of many unrelated deferred actions from a single Runnable: the constructor stores a
 * target object and an integer selector, and run() casts the target to the type that selector
 * expects and acts on it. The actions include pulling an edge drawer out to a peek position,
 * deleting or filling GL textures, chaining task continuations, emitting install-referrer campaign
 * events, building upload components, delegating constraint-checked work, and stepping fling and
 * auto-scroll animations. A selector paired with the wrong object type fails with
 * ClassCastException only when run() executes. Some branches post this same instance with
 * postOnAnimation, so their action repeats once per frame until a stop condition clears or skips
 * the repost.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.opengl.GLES20
import android.os.Bundle
import android.os.Messenger
import android.os.SystemClock
import android.supportv1.v4.app.FragmentManagerImpl
import android.supportv1.v4.app.u
import android.supportv1.v4.view.ViewPager
import android.supportv1.v4.widget.C_2
import android.supportv1.v7.widget.Toolbar
import android.supportv1.v7.widget.Y_2
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.v_2
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.a_2
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import A2.Logger
import B2.WorkManagerProvider
import B3.DimensionConverter
import C.LegacyHolder
import D4.ContinuationCallback
import Da.TextureHolder
import E0.TaskCallback
import Ea.DispatchTarget
import Ea.TaskWorker
import Ea.TextureRenderer
import F2.ConstraintController
import H6.ConfigNetwork
import H6.NativeAdType
import L5.ConfigStore
import L5.EventRecorder
import L5.ProgressTask
import L5.UploadScheduler
import V6.TextureOwner
import W7.ContentLayoutHolder
import W7.PlaybackTrack
import W7.StateResetAction
import Y7.FlingRunner
import n.TextJoiner
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.S_2
import com.google.android.gms.measurement.internal.zzak
import com.google.android.gms.measurement.internal.zzbl
import com.google.android.gms.measurement.internal.zzhc
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzhz
import com.google.android.gms.measurement.internal.zzij
import com.google.android.gms.measurement.internal.zzim
import com.google.android.gms.measurement.internal.zzkf
import com.google.android.gms.measurement.internal.zzmp
import com.google.android.gms.measurement.internal.zznu
import com.google.android.gms.measurement.internal.zzoa
import com.google.android.gms.measurement.internal.zzoy
import com.google.android.gms.measurement.internal.zzpk
import com.google.android.gms.measurement.internal.zzpv
import com.google.android.gms.measurement.internal.zzw
import com.google.android.gms.tasks.Tasks
import l6.AdPlaceRepository
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * The selector is compared for equality in run(), not tested as bits: each value from 0 to 28 has
 * its own branch, and any other value reaches the else branch, which casts the object to k_2.
 */
class DispatchRunnable(val `object`: Any, val flags: Int) : Runnable {

    /**
     * Always selects branch 6; the Boolean argument is not read.
     */
    constructor(uploadScheduler: UploadScheduler, unused: Boolean) : this(uploadScheduler, 6)

    /**
     * Always selects branch 9; the zzpv argument is not read and only the uploader is stored.
     */
    constructor(uploader: zzpk, zzpv: zzpv) : this(uploader, 9)

    /**
     * Exactly one branch runs per call; the early returns inside branches end run() at once, since
     * the when is its last statement.
     */
    override fun run() {
        when (flags) {
            // Moves an edge drawer out to a peek position; 3 and 5 are Gravity.LEFT and
            // Gravity.RIGHT, so drawerState.a picks the edge and the other value names the
            // opposite drawer.
            0 -> {
                val drawerState = `object` as a_2
                val o : Int = drawerState.b.o
                val leftEdge : Boolean = drawerState.a == 3
                val drawerLayout : DrawerLayout = drawerState.d

                val toCapture : View?
                val childLeft : Int

                if (leftEdge) {
                    toCapture = drawerLayout.d(3)
                    // A left drawer is placed so only o pixels of it show: a 300-wide drawer with
                    // o = 20 gets left -280; on the right edge a 1080-wide layout with o = 20
                    // gives 1060.
                    childLeft = (if (toCapture != null) -toCapture.width else 0) + o
                } else {
                    toCapture = drawerLayout.d(5)
                    childLeft = drawerLayout.width - o
                }

                // The drawer is moved only when it shows less than the peek amount (left less than
                // the target on the left edge, greater on the right) and g returns 0 for it.
                if (toCapture != null && ((leftEdge && toCapture.left < childLeft) || (!leftEdge && toCapture.left > childLeft)) && drawerLayout.g(toCapture) == 0) {
                    val lp : DrawerLayout.LayoutParams = toCapture.layoutParams as DrawerLayout.LayoutParams
                    drawerState.b.s(toCapture, childLeft, toCapture.top)
                    lp.c = true
                    drawerLayout.invalidate()
                    // The opposite drawer, if present, is passed to b with true after the peeking
                    // drawer has been moved.
                    val secondaryDrawer : View? = drawerLayout.d(if (drawerState.a != 3) 3 else 5)
                    if (secondaryDrawer != null) {
                        drawerLayout.b(secondaryDrawer, true)
                    }
                    // The r flag makes the cancel broadcast happen once; after it is set, later
                    // peeks skip this block until other code clears r.
                    if (!drawerLayout.r) {
                        val now : Long = SystemClock.uptimeMillis()
                        // A synthetic ACTION_CANCEL at (0, 0) is sent to every child so any
                        // gesture they are tracking ends; the event is recycled after the loop and
                        // must not be reused.
                        val cancelEvent : MotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                        val childCount: Int = drawerLayout.childCount
                        for (i in 0 until childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        drawerLayout.r = true
                    }
                }
            }
            1 -> {
                // Deletes the single texture handle held in c; GL calls need the thread that owns
                // the current context, so this runnable must be run there.
                GLES20.glDeleteTextures(1, intArrayOf(((`object` as TextureHolder)).c), 0)
                // Setting c to -1 marks the handle as released so it is not deleted or bound
                // again.
                `object`.c = -1
            }
            2 -> {
                (`object` as DispatchTarget).r()
            }
            3 -> {
                (`object` as TaskWorker).r()
            }
            4 -> {
                // Texture unit 3 is made active before binding, so the lookup texture k[0] lands
                // on that unit rather than on whatever unit was active.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
                (`object` as TextureRenderer).run {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, k[0])
                    // 256x1 RGBA lookup texture built from the channel curves
                    if (r.size >= 256 && s.size >= 256 && t.size >= 256 && q.size >= 256) {
                        val buffer : ByteArray = ByteArray(1024)
                        for (i in 0 until 256) {
                            // Each channel is its index plus its own curve offset, then q[i] is
                            // added to all three and the sum clamped to 0..255; for i = 100,
                            // r[100] = 10 and q[100] = -5, red is 105.
                            val red: Float = i + r[i]
                            val green: Float = i + s[i]
                            val blue: Float = i + t[i]
                            val colorQuantizerTable : Float = q[i]
                            // Bytes are laid out R, G, B, A per texel to match GL_RGBA; values
                            // above 127 become negative bytes but keep their bit pattern, so 200
                            // is stored as -56 and read by GL as 200.
                            buffer[i * 4 + 2] = (min(max(blue + colorQuantizerTable, 0.0f), 255.0f).toInt() and 255).toByte()
                            buffer[i * 4 + 1] = (min(max(green + colorQuantizerTable, 0.0f), 255.0f).toInt() and 255).toByte()
                            buffer[i * 4] = (min(max(red + colorQuantizerTable, 0.0f), 255.0f).toInt() and 255).toByte()
                            // Alpha is fixed at 255 for every entry.
                            buffer[i * 4 + 3] = 255.toByte()
                        }
                        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(buffer))
                    }
                }
            }
            5 -> {
                val nativeAd = `object` as NativeAdType
                // Nothing is scheduled unless a() returns true.
                if (nativeAd.a()) {
                    val check : ConfigNetwork = nativeAd.o.c()
                    // While the current time is before the Date in check.b, only h() is called and
                    // no tasks are started.
                    if (Date(System.currentTimeMillis()).before(check.b)) {
                        nativeAd.h()
                    } else {
                        val forContinuationTasks : AdPlaceRepository = nativeAd.i as AdPlaceRepository
                        val taskPublisher = forContinuationTasks.e()
                        val taskPublisher1 = forContinuationTasks.c()
                        // whenAllComplete finishes when both tasks finish, whether they succeed or
                        // fail, so the continuation runs in either case.
                        val inner = Tasks.whenAllComplete(taskPublisher, taskPublisher1)
                        // The continuation and the final callback both run on the executor
                        // nativeAd.f; the final callback is given the outer task so it can read
                        // its result.
                        val outer = inner.continueWithTask(nativeAd.f, TaskCallback(nativeAd, taskPublisher, taskPublisher1, 2))
                        Tasks.whenAllComplete(outer).continueWith(nativeAd.f, ContinuationCallback(3, nativeAd, outer))
                    }
                }
            }
            6 -> {
                (`object`  as UploadScheduler).apply {
                    a.F()
                }
            }
            7 -> {
                // Every prefs access below is preceded by zzim.b(prefs) and every events call by
                // zzim.d(events); new accesses should keep that pairing.
                val tracker : zzw = (`object` as zzkf).s
                val service : zzim = tracker.a
                val worker : zzij = service.j
                zzim.e(worker)
                worker.w()
                // Nothing is emitted or reset unless tracker.b() returns true.
                if (tracker.b()) {
                    val clearReferrer : Boolean = tracker.c()
                    val events : zzkf = service.p
                    val prefs = service.h
                    // In the clearing path the stored referrer is erased and an "_cmpx" event is
                    // logged under origin "auto" with source and medium set to "(not set)" and
                    // "_cc" set to 1.
                    if (clearReferrer) {
                        zzim.b(prefs)
                        prefs.y.b(null)
                        val bundle: Bundle = Bundle().apply {
                            putString("source", "(not set)")
                            putString("medium", "(not set)")
                            putString("_cis", "intent")
                            putLong("_cc", 1L)
                        }
                        zzim.d(events)
                        events.e0("auto", bundle, "_cmpx")
                    } else {
                        zzim.b(prefs)
                        val referrer : String? = prefs.y.a()
                        // TextUtils.isEmpty treats null and "" alike, so a missing referrer only
                        // logs a message and emits no event.
                        if (TextUtils.isEmpty(referrer)) {
                            val log : zzhc = service.i
                            zzim.e(log)
                            log.h.c("Cache still valid but referrer not found")
                        } else {
                            zzim.b(prefs)
                            // truncate to the whole hour, minus one hour
                            val elapsedRealtime : Long = (prefs.z.a() / 3600000L - 1L) * 3600000L
                            val uri : Uri = Uri.parse(referrer)
                            val bundle : Bundle = Bundle()
                            val pair : Pair<String?, Bundle> = Pair<String?, Bundle>(uri.path, bundle)
                            // Each query parameter becomes a string in the bundle;
                            // queryParameterNames lists each name once, and getQueryParameter
                            // returns the first value for a repeated name.
                            for (name in uri.queryParameterNames) {
                                bundle.putString(name, uri.getQueryParameter(name))
                            }
                            pair.second.putLong("_cc", elapsedRealtime)
                            // The URI path is the event origin, falling back to "app" when the
                            // referrer has no path.
                            val str1: String = pair.first ?: "app"
                            zzim.d(events)
                            events.e0(str1, pair.second, "_cmp")
                        }
                        zzim.b(prefs)
                        // The referrer is cleared after either outcome, so the same referrer is
                        // not processed twice.
                        prefs.y.b(null)
                    }
                    zzim.b(prefs)
                    // Both paths end by resetting the stored time in prefs.z to 0.
                    prefs.z.b(0L)
                }
            }
            8 -> {
                val connection = `object` as zznu
                val client : zzmp = connection.c
                val context : Context = (connection.c.b as zzim).a
                // The ComponentName is built even when nothing is disconnected; it is only used in
                // the log message.
                val name = ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService")
                client.w()
                // Only a held connection in e is cleared, logged and followed by I(); when e is
                // already null the branch does nothing after the first w().
                if (client.e != null) {
                    client.e = null
                    client.zzj().o.b(name, "Disconnected from device MeasurementService")
                    client.w()
                    client.I()
                }
            }
            // Builds each upload component in a fixed order, calling B() on it before assigning it
            // to the uploader, then reports a mismatch between the counters r and s, sets m, and
            // runs store maintenance.
            9 -> {
                val uploader = (`object` as zzpk)
                uploader.zzl().w()
                uploader.k = zzht(uploader)
                val configStore : ConfigStore = ConfigStore(uploader).apply {
                    B()
                }
                uploader.c = configStore
                val settings : zzak = uploader.T()
                val source : zzhz = uploader.a
                Preconditions.h(source)
                settings.e = source
                val zzoaComponent : zzoa = zzoa(uploader).apply {
                    B()
                }
                uploader.i = zzoaComponent
                val progressTask : ProgressTask = ProgressTask(uploader).apply {
                    B()
                }
                uploader.f = progressTask
                val eventRecorder : EventRecorder = EventRecorder(uploader).apply {
                    B()
                }
                uploader.h = eventRecorder

                val zzoyComponent : zzoy = zzoy(uploader).apply { B() }
                uploader.e = zzoyComponent
                // UploadScheduler is the only component created here without a B() call.
                uploader.d = UploadScheduler(uploader)
                if (uploader.r != uploader.s) {
                    uploader.zzj().g.a(
                        uploader.r,
                        uploader.s,
                        "Not all upload components initialized"
                    )
                }
                // m is set after the counter check, whether or not the counts matched.
                uploader.m.set(true)
                uploader.zzl().w()
                val store = uploader.c
                zzpk.l(store)
                store.M0()
                val store2 = uploader.c
                zzpk.l(store2)
                store2.w()
                store2.A()
                // Stale trigger URIs are purged only when i0() is true and the threshold in
                // zzbl.t0 is non-zero.
                if (store2.i0()) {
                    val staleAge = zzbl.t0
                    if ((staleAge.a(null) as Long) != 0L) {
                        val database: SQLiteDatabase = store2.D()
                        // Rows are deleted when their timestamp differs from now by more than the
                        // threshold in either direction; with a one-day threshold, rows two days
                        // old or two days ahead are both removed. The threshold is bound as a
                        // string, so the SQL casts it back to an integer.
                        val rowsDeleted: Int = database.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(System.currentTimeMillis().toString(), staleAge.a(null).toString())
                        )
                        // Only a non-zero delete count is logged.
                        if (rowsDeleted > 0) {
                            store2.zzj().o.b(rowsDeleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // The stored time in i.i is seeded with the current time only while it is 0, so
                // later runs keep the first value.
                if (uploader.i.i.a() == 0L) {
                    uploader.i.i.b(uploader.zzb().currentTimeMillis())
                }
                // F() runs last, after every component exists and store maintenance is done.
                uploader.F()
            }
            // Runs the worker named in the input data only when its constraints hold; every exit
            // passes one Result to worker.i.j.
            10 -> {
                val worker = `object` as ConstraintTrackingWorker
                val str : String? = worker.inputData.getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                // A null or empty class name gives Failure without trying to create a worker.
                if (TextUtils.isEmpty(str)) {
                    Logger.c().b(ConstraintTrackingWorker.k, "No worker to delegate to.")
                    worker.i.j(ListenableWorker.Result.Failure())
                } else {
                    // The delegate is stored in worker.j before the null check, so a failed
                    // creation leaves j null.
                    val delegate: ListenableWorker? = worker.workerFactory.a(worker.applicationContext, str, worker.f)
                    worker.j = delegate
                    if (delegate == null) {
                        Logger.c().a(ConstraintTrackingWorker.k, "No worker to delegate to.")
                        worker.i.j(ListenableWorker.Result.Failure())
                    } else {
                        // The stored work entry is looked up by this worker's id; if none exists
                        // the result is Failure.
                        val execute = WorkManagerProvider.a(worker.applicationContext).c.x().k(worker.id.toString())
                        if (execute == null) {
                            worker.i.j(ListenableWorker.Result.Failure())
                        } else {
                            val constraintsCopy: ConstraintController = ConstraintController(worker.applicationContext, worker.taskExecutor, worker)
                            // The controller is given only this work entry, so a(id) answers for
                            // this work alone.
                            constraintsCopy.b(Collections.singletonList(execute))
                            if (!constraintsCopy.a(worker.id.toString())) {
                                Logger.c().a(ConstraintTrackingWorker.k, DimensionConverter.j("Constraints not met for delegate ", str, ". Requesting retry."))
                                // Unmet constraints give Retry rather than Failure, so the work is
                                // tried again later.
                                worker.i.j(ListenableWorker.Result.Retry())
                            } else {
                                Logger.c().a(ConstraintTrackingWorker.k, TextJoiner.d("Constraints met for delegate ", str))
                                try {
                                    val startWorkCompleter = worker.j.startWork()
                                    // The listener runs on the background executor once the
                                    // delegate's work completes.
                                    startWorkCompleter.addListener(S_2(worker, false, startWorkCompleter, 9), worker.backgroundExecutor)
                                } catch (th: Throwable) {
                                    Logger.c().a(ConstraintTrackingWorker.k, DimensionConverter.j("Delegated worker ", str, " threw exception in startWork."), th)
                                    // On an exception from startWork the flag h is read under the
                                    // lock g, giving Retry when it is set and Failure otherwise.
                                    synchronized(worker.g) {
                                        if (worker.h) {
                                            Logger.c().a(ConstraintTrackingWorker.k, "Constraints were unmet, Retrying.")
                                            worker.i.j(ListenableWorker.Result.Retry())
                                        } else {
                                            worker.i.j(ListenableWorker.Result.Failure())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
                // Same release as branch 1, for a TextureOwner: one GL delete, then c is marked
                // -1.
                GLES20.glDeleteTextures(1, intArrayOf(((`object` as TextureOwner)).c), 0)
                `object`.c = -1
            }
            12 -> {
                (`object` as FlingRunner).apply {
                    // A finished scroller calls b.b(0) and turns long-press detection back on;
                    // neither step runs while the fling is still going.
                    if (e.isFinished) {
                        b.b(0)
                        d.setIsLongpressEnabled(true)
                    } else if (e.computeScrollOffset()) {
                        val last = PlaybackTrack(e.currX.toFloat(), e.currY.toFloat())
                        c.b(StateResetAction(last, 2))
                        (c.d.b as ContentLayoutHolder).c.postOnAnimation(this@DispatchRunnable)
                    }
                    return
                }
            }
            13 -> {
                val carousel: Carousel = `object` as Carousel
                carousel.p.setProgress(0.0f)
                val index: Int = carousel.o
                // the following lookup always resolves to null
                throw NullPointerException()
            }
            14 -> {
                val waitingCallback : LegacyHolder = `object` as LegacyHolder
                // the following lookup always resolves to null
                throw NullPointerException()
            }

            15 -> {
                ( `object` as FragmentManagerImpl).D()
            }
            16 -> {
                val fr = `object` as android.supportv1.v4.app.j_2
                val frag = fr.d
                // Only a fragment whose b() is non-null is handled; it clears a().a and calls Q
                // with the state from b.j, or 0 when b is null.
                if (frag.b() != null) {
                    frag.a().a = null
                    fr.b.Q(frag, frag.b?.j ?: 0, 0, 0, false)
                }
            }
            17 -> {
                (`object` as android.supportv1.v4.app.k_2).b.setLayerType(View.LAYER_TYPE_NONE, null)
            }
            18 -> {
                u.k(4, `object` as ArrayList<View>)
            }
            19 -> {
                val eds = `object` as android.supportv1.v4.media.m_2
                (eds.d.a as MutableMap<Any?, Any?>).remove((eds.a.b as Messenger).binder)
            }
            20 ->  {
                val pager = `object` as ViewPager
                // 0 is ViewPager's idle scroll state, set before p() runs.
                pager.setScrollState(0)
                pager.p()
            }
            // One frame of auto-scroll; it stops at once when c is false and otherwise posts
            // itself to the target view again for the next frame.
            21 -> {
                val controller = `object` as android.supportv1.v4.widget.n_2
                if (!controller.c) {
                    return
                }
                val scroller = controller.o
                // On the first frame after k is set, start and last-update times are set to now,
                // the stop time f to -1 (meaning no stop requested) and g to 0.5.
                if (controller.k) {
                    controller.k = false
                    val start = AnimationUtils.currentAnimationTimeMillis()
                    scroller.e = start
                    scroller.f = -1L
                    scroller.a = start
                    scroller.g = 0.5f
                }

                // Scrolling ends when a stop time is set and more than b milliseconds have passed
                // since it, or when e() returns false; clearing c stops later frames too.
                if (scroller.f > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.f + scroller.b || !controller.e()) {
                    controller.c = false
                    return
                }
                // The flag j sends one ACTION_CANCEL to the target so its own touch handling ends
                // while auto-scroll takes over.
                if (controller.j) {
                    controller.j = false
                    val now = SystemClock.uptimeMillis()
                    val e = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    controller.p.onTouchEvent(e)
                    e.recycle()
                }
                // The last-update time a is set by the start block above, so 0 here means
                // scrolling was never started.
                if (scroller.a == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val time = AnimationUtils.currentAnimationTimeMillis()
                val t = scroller.a(time)
                val previous = scroller.a
                scroller.a = time
                // The factor 4t(1 - t) peaks at 1 when t = 0.5; with 16 ms elapsed, t = 0.5 and i
                // = 0.5 the delta is 8, and toInt() cuts fractions toward zero.
                val delta = (time - previous) * (t * 4.0f + t * -4.0f * t) * scroller.i
                controller.q.scrollListBy(delta.toInt())
                controller.p.postOnAnimation(this)
            }
            // Same peek logic as branch 0 for a different drawer type, using offset b.g, move call
            // b.u, flag lp.b and the one-time cancel flag d.c.
            22 -> {
                val left = `object` as android.supportv1.v4.widget.m_2
                val o = left.b.g
                val leftEdge = left.a == 3
                val childLeft: Int
                val toCapture: View?
                if (leftEdge) {
                    toCapture = left.d.d(3)
                    childLeft = (if (toCapture != null) -toCapture.width else 0) + o
                } else {
                    toCapture = left.d.d(5)
                    childLeft = left.d.width - o
                }

                if (toCapture != null
                    && (leftEdge && toCapture.left < childLeft
                            || !leftEdge && toCapture.left > childLeft)
                    && left.d.g(toCapture) == 0) {
                    val lp = toCapture.layoutParams as android.supportv1.v4.widget.DrawerLayout.LayoutParams
                    left.b.u(toCapture, childLeft, toCapture.top)
                    lp.b = true
                    left.d.invalidate()
                    val peekingDrawer = left.d.d(
                        if (left.a != 3) 3 else 5)
                    if (peekingDrawer != null) {
                        left.d.b(peekingDrawer)
                    }
                    if (!left.d.c) {
                        val now = SystemClock.uptimeMillis()
                        val e = MotionEvent.obtain(
                            now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        for (i in 0 until left.d.childCount) {
                            left.d.getChildAt(i).dispatchTouchEvent(e)
                        }
                        e.recycle()
                        left.d.c = true
                    }
                }
            }
            23 -> {
                (`object` as C_2).r(0)
            }
            24 -> {
                // Clearing f and then calling drawableStateChanged lets the drawables pick up the
                // cleared value at once.
                val toolbarButton: Y_2 = `object` as Y_2
                toolbarButton.f = null
                toolbarButton.drawableStateChanged()
            }

            25 -> {
                val holder = `object` as android.supportv1.v7.widget.a0_2
                val animator : ValueAnimator = holder.s
                // State 1 cancels the running animation first and state 2 goes on directly; any
                // other state returns without change.
                when (holder.a) {
                    1 -> animator.cancel()
                    2 -> {}
                    else -> return
                }
                // State 3 is set before the new animation starts, so this branch does nothing if
                // run again until other code changes the state.
                holder.a = 3
                // Animates from the current value down to 0 over 500 ms; animatedValue must hold a
                // Float or the cast fails.
                animator.setFloatValues(
                    animator.animatedValue as Float,
                    0.0f
                )
                animator.duration = 500
                animator.start()
            }
            26 -> {
                (`object` as Toolbar).s()
            }
            27 -> {

                val fr: v_2 = `object` as v_2

                // The popup is shown at the top of the window stretched across its full width,
                // before the fade is decided.
                fr.w.showAtLocation(fr.v, Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                val previous : ViewPropertyAnimatorCompat? = fr.y
                // Any previous animator in y is passed to b() before a new one is made.
                if (previous != null)
                    previous.b()
                var animate : Boolean = true

                val anchor : View? = fr.B
                // The fade runs only when A is true and the anchor B exists and has been laid out;
                // otherwise the view is shown fully opaque at once.
                if (!(fr.A && anchor != null && anchor.isLaidOut)) {
                    animate = false
                }

                if (animate) {
                    fr.v.alpha = 0.0f
                    val a01 : ViewPropertyAnimatorCompat = ViewCompat.a(fr.v)
                    a01.a(1.0f)
                    // The new animator is kept in y so the next run can stop it; the listener is
                    // given this runnable.
                    fr.y = a01
                    a01.d(androidx.appcompat.app.l_2(this, 0))
                } else {
                    fr.v.alpha = 1f
                    fr.v.visibility = View.VISIBLE
                }
            }
            // Same per-frame auto-scroll as branch 21 with different fields: o is the running
            // flag, m starts timing, n sends the cancel, i is the stop delay and d scales the
            // delta.
            28 -> {
                val controller = `object` as androidx.core.widget.f_2
                if (!controller.o) {
                    return
                }

                val edge = controller.a
                if (controller.m) {
                    controller.m = false
                    val start = AnimationUtils.currentAnimationTimeMillis()
                    edge.e = start
                    edge.g = -1L
                    edge.f = start
                    edge.h = 0.5f
                }

                if (edge.g > 0L
                    && AnimationUtils.currentAnimationTimeMillis() > edge.g
                    + edge.i || !controller.e()) {
                    controller.o = false
                    return
                }

                if (controller.n) {
                    controller.n = false
                    val now = SystemClock.uptimeMillis()
                    val e = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    controller.c.onTouchEvent(e)
                    e.recycle()
                }

                // The last-update time f is set when timing starts, so 0 means start never ran.
                if (edge.f == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val time = AnimationUtils.currentAnimationTimeMillis()
                val t = edge.a(time)
                val elapsed = time - edge.f
                edge.f = time
                // With 20 ms elapsed, t = 0.25 and d = 1, the factor is 0.75 and the list scrolls
                // by 15.
                val delta = elapsed * (t * 4.0f + t * -4.0f * t) * edge.d
                controller.q.scrollListBy(delta.toInt())
                controller.c.postOnAnimation(this)
            }
            else -> {
                (`object` as androidx.customview.widget.k_2).p(0)
            }
        }
    }
}
