/*
 * Packs many small deferred jobs into one Runnable class. Each instance stores a receiver, two
 * arguments and an integer kind, and run() casts those three values to the types its kind expects
 * before doing that job. No state is shared between instances. Callers must pass objects of the
 * matching types, because a mismatch only throws ClassCastException when run() executes, not at
 * construction. Most kinds hand the three values to one static helper, while the longer branches
 * build a reflective listener proxy, handle a preview surface request, apply a screen-flash step
 * before capture, or start focus and metering; any kind not matched, including negative values,
 * falls to the surface-prepared callback in the last branch.
 */
package app.dispatch2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.util.Rational
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.fragment.app.j0_2
import androidx.fragment.app.o0_2
import androidx.fragment.app.t0_2

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.gauges.GaugeManager

import crashshield.CrashReporter

import callbacks.CompletionCallback

import cameracontrol.CameraController
import cameracontrol.FlashPreCaptureTask
import cameracontrol.FocusMeteringController
import cameracontrol.SessionUpdateListener
import cameracontrol.TimeoutTask

import cameracore.CameraLog
import cameracore.MeteringRequest
import cameracore.SurfaceProviderRequest

import capture.CaptureCallback
import flash.ScreenFlashListener
import futures.FutureAdapter
import overlay.OverlayState

import perfmetrics.ApplicationState
import perfmetrics.GaugeReading
import perfmetrics.MetricRecord
import perftransport.MetricDispatcher

import preview.CompletionState
import preview.EntryHandler
import preview.HandlerContext
import preview.SurfaceCompletionListener
import previewview.SurfaceViewPreview
import session.SurfaceCallback

import java.lang.reflect.Proxy
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that runs one of several tasks, chosen by [kind], on a receiver and two arguments.
 */
class TaskRunnable(
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {

    // Takes the two runnables in the opposite order of the primary constructor.
    constructor(receiver: Any?, runnable: Runnable, runnable1: Runnable, kind: Int) : this(receiver = receiver, first = runnable1, second = runnable, kind = kind)

    /**
     * Needed for casts to generic types such as HashSet<Any?> and Map.Entry<*, *>, whose type
     * arguments can't be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // kind is fixed at construction, so a given instance runs the same branch every time it is
        // run.
        when (kind) {
            0 -> {
                val caller = receiver as ReflectiveCaller
                val context = first as CallContext
                val callback = second as Runnable
                // The whole branch is skipped while ReflectiveCaller is shielded, so no proxy is
                // built and nothing is invoked.
                if (!CrashReporter.isShielded(ReflectiveCaller::class.java)) {
                    try {
                        val listenerClass = caller.listenerClass
                        // The proxy implements only listenerClass, so each call made on it goes to
                        // a ProxyHandler holding the caller, the context and the completion
                        // runnable.
                        val proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), arrayOf<Class<*>?>(listenerClass), ProxyHandler(caller, context, callback))
                        val targetClass = caller.targetClass
                        val method = caller.method
                        // If reading the target throws, the crash is recorded against this caller
                        // and the invocation still goes ahead with a null target.
                        val target = if (!CrashReporter.isShielded(caller)) { try { caller.target } catch (crash: Throwable) { CrashReporter.recordCrash(caller, crash); null } } else { null }
                        ReflectionInvoker.invoke(targetClass, method, target, context.argument, proxy)
                    } catch (crash: Throwable) {
                        // Any failure while building the proxy or invoking the method is recorded
                        // against the class rather than thrown out of run().
                        CrashReporter.recordCrash(ReflectiveCaller::class.java, crash)
                    }
                }
            }
            // Passes the session id and application state straight to GaugeManager's static
            // helper.
            1 -> { val gaugeManager = receiver as GaugeManager; val sessionId = first as String; val state = second as ApplicationState; GaugeManager.a(gaugeManager, sessionId, state) }
            2 -> { val logger = MetricDispatcher.logger
        val dispatcher = receiver as MetricDispatcher
        // copyOnWrite() runs before the code writes into builder.instance, so the gauge reading
        // goes into the builder's own message and not into one it may share.
        val builder = MetricRecord.newBuilder()
        builder.copyOnWrite()
        MetricRecord.setGaugeReading(builder.instance as MetricRecord, first as GaugeReading)
        dispatcher.dispatch(builder, second as ApplicationState) }
            // Exactly one of the two runnables runs. With the secondary constructor,
            // TaskRunnable(state, a, b, 3) stores first = b and second = a, so a runs when the
            // state is finished and b runs otherwise.
            3 -> { val state = receiver as CompletionState; val otherwise = first as Runnable; val ifFinished = second as Runnable; if (state.isFinished) ifFinished.run() else otherwise.run() }
            // Hands the context and a single map entry to the handler, one entry per task.
            4 -> { val handler = receiver as EntryHandler; val context = first as HandlerContext; val entry = second as Map.Entry<*, *>; handler.handle(context, entry) }
            // Same choice as kind 3, made on an OverlayState instead.
            5 -> { val state = receiver as OverlayState; val otherwise = first as Runnable; val ifFinished = second as Runnable; if (state.isFinished) ifFinished.run() else otherwise.run() }
            6 -> {
                val surfaceCallback = (receiver as SurfaceViewPreview).surfaceCallback
                // Any earlier request is cancelled before the new one is looked at, so at most one
                // request is pending on the callback.
                surfaceCallback.cancelPreviousRequest()
                val invalidated = surfaceCallback.invalidated
                val request = first as SurfaceProviderRequest
                // After an invalidation, the incoming request is completed with null and marked as
                // not provided, and the flag is cleared so the next request takes the normal path.
                if (invalidated) {
                    surfaceCallback.invalidated = false
                    request.markNotProvided()
                    request.completer.set(null)
                } else {
                    surfaceCallback.surfaceRequest = request
                    surfaceCallback.completionListener = second as SurfaceCompletionListener
                    val resolution = request.resolution
                    surfaceCallback.targetSize = resolution
                    // Set to false because the stored surface has not yet been handed to this new
                    // request.
                    surfaceCallback.surfaceProvided = false
                    // When the current surface can't satisfy the request, the holder is resized to
                    // the requested resolution so that a surface of that size gets created.
                    if (!surfaceCallback.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.preview.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight())
                    }
                }
            }
            // The view's pending transition on the container ends before the transition object is
            // notified.
            7 -> { val container = receiver as ViewGroup; val view = first as View; val transition = second as androidx.fragment.app.d_2; container.endViewTransition(view); transition.c.a.c(transition) }
            // Reads field c from both t0_2 values and passes them, with impl's o and n, to j0_2.a;
            // receiver is only used to reach its c.
            8 -> { val impl = second as androidx.fragment.app.n_2; val firstOut = (receiver as t0_2).c; val lastIn = (first as t0_2).c; val nonExistentView = impl.n; j0_2.a(firstOut, lastIn, impl.o, nonExistentView) }
            // Passes the arguments in the reverse of their field order: bounds first, then view.
            9 -> { val view = first as View; val bounds = second as Rect; o0_2.j(bounds, view) }
            // Kinds 10 through 25 each pass receiver, first and second, in that order, to one
            // static helper; only the casts differ between them.
            10 -> { val loader = receiver as a1_2; val ad = first as com.applovin.impl.sdk.ad.b_2; val callback = second as CompletionCallback; a1_2.c(loader, ad, callback) }
            11 -> { val loader = receiver as a1_2; val items = first as List<*>; val callback = second as CompletionCallback; a1_2.a(loader, items, callback) }
            12 -> { val adView = receiver as com.applovin.impl.adview.a_2; val firstText = first as String; val secondText = second as String; com.applovin.impl.adview.a_2.m(adView, firstText, secondText) }
            13 -> { val task = receiver as d5_2; val response = first as r4_2; val listener = second as q4_2.a_2; d5_2.e(task, response, listener) }
            14 -> { val owner = receiver as g4_2; val executor = first as Executor; val listener = second as g4_2.b_2; g4_2.a(owner, executor, listener) }
            15 -> { val listener = receiver as MaxAdReviewListener; val reviewId = first as String; val ad = second as MaxAd; l2_2.B(listener, reviewId, ad) }
            16 -> { val adView = receiver as MaxAdViewImpl; val ad = first as com.applovin.impl.mediation.ads.a_2.a_3; val listener = second as com.applovin.impl.mediation.d_2.b_2; MaxAdViewImpl.m(adView, ad, listener) }
            17 -> { val listener = receiver as MaxFullscreenAdImpl.b_2; val adUnitId = first as String; val error = second as MaxError; MaxFullscreenAdImpl.b_2.a(listener, adUnitId, error) }
            18 -> { val owner = receiver as s3_2; val text = first as String; val callback = second as Runnable; s3_2.d(owner, text, callback) }
            19 -> { val owner = receiver as s3_2; val view = first as View; val items = second as List<*>; s3_2.g(owner, view, items) }
            20 -> { val service = receiver as com.applovin.impl.sdk.network.b_2; val postback = first as com.applovin.impl.sdk.network.d_2; val listener = second as AppLovinPostbackListener; com.applovin.impl.sdk.network.b_2.e(service, postback, listener) }
            21 -> { val sdk = receiver as com.applovin.impl.sdk.j_2; val bitmap = first as Bitmap; val imageView = second as ImageView; ImageViewUtils.g(sdk, bitmap, imageView) }
            22 -> { val owner = receiver as u0_2; val item = first as q0_2; val activity = second as Activity; u0_2.b(owner, item, activity) }
            23 -> { val owner = receiver as x7_2; val request = first as com.applovin.impl.sdk.network.e_2; val listener = second as AppLovinPostbackListener; x7_2.f(owner, request, listener) }
            24 -> { val owner = receiver as z1; val item = first as y1_2; val items = second as List<*>; z1.b(owner, item, items) }
            // The map is cast as Map<*, *>, so its keys and values are not type-checked before the
            // call.
            25 -> { val core = receiver as CrashlyticsCore; val error = first as Throwable; val values = second as Map<*, *>; CrashlyticsCore.i(core, error, values) }
            // The callback goes into the registry's callbacks and is stored under the same key in
            // executors, keeping each callback paired with the executor it was registered with.
            26 -> { val registry = (receiver as CameraController).callbackRegistry; val callbacks = registry.callbacks; val captureCallback = second as CaptureCallback; callbacks.add(captureCallback); registry.executors.put(captureCallback, first as Executor) }
            27 -> {
                val task = receiver as FlashPreCaptureTask
                CameraLog.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The flash UI gets a deadline three seconds from now; for example, a current time
                // of 1000 ms gives 4000 ms.
                val expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                // The listener is read from the reference at run time and may be null.
                val screenFlashListener = (first as AtomicReference<*>).get() as ScreenFlashListener?
                task.screenFlash.applyScreenFlashUi(expirationTimeMillis, screenFlashListener)
                (second as FutureAdapter.Completer).set(null)
            }
            // Starts a focus-and-metering run, and the completer reports its outcome as a result
            // or an exception.
            28 -> {
                val focusControl = receiver as FocusMeteringController
                val completer = first as FutureAdapter.Completer
                val request = second as MeteringRequest
                // On an inactive camera the request fails with OperationCanceledException and no
                // focus state changes.
                if (!focusControl.isActive) {
                    completer.setException(OperationCanceledException("Camera is not active."))
                } else {
                    val cropRegion = focusControl.cameraController.zoom.zoomHandler.getCropRegion()
                    // With no preview aspect ratio set, the crop region's own ratio is used; a
                    // 4000x3000 crop gives 4000/3000.
                    val aspectRatio = focusControl.previewAspectRatio ?: run {
                        val region = focusControl.cameraController.zoom.zoomHandler.getCropRegion()
                        Rational(region.width(), region.height())
                    }
                    val afPoints = request.afPoints
                    // A missing maximum count is treated as 0. The last argument is 1 for AF, 2
                    // for AE and 4 for AWB.
                    val maxAfRegions = focusControl.cameraController.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                    val afList = focusControl.getMeteringRectangles(afPoints, maxAfRegions ?: 0, aspectRatio, cropRegion, 1)
                    val aePoints = request.aePoints
                    val maxAeRegions = focusControl.cameraController.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                    val aeList = focusControl.getMeteringRectangles(aePoints, maxAeRegions ?: 0, aspectRatio, cropRegion, 2)
                    val awbPoints = request.awbPoints
                    val maxAwbRegions = focusControl.cameraController.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                    val awbList = focusControl.getMeteringRectangles(awbPoints, maxAwbRegions ?: 0, aspectRatio, cropRegion, 4)
                    // The request fails only when all three lists are empty; a single supported
                    // point of any kind is enough to go on.
                    if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                        completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        // The previous session listener is detached, so it stops receiving results
                        // for the run that is being replaced.
                        val previousListener = focusControl.sessionListener
                        (focusControl.cameraController.resultCallback.listeners as HashSet<Any?>).remove(previousListener)
                        val runningCompleter = focusControl.runningCompleter
                        // A start that is still running is failed with OperationCanceledException,
                        // so only one completer is ever pending.
                        if (runningCompleter != null) {
                            runningCompleter.setException(OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                            focusControl.runningCompleter = null
                        }
                        (focusControl.cameraController.resultCallback.listeners as HashSet<Any?>).remove(null)
                        val autoCancelHandle = focusControl.autoCancelHandle
                        if (autoCancelHandle != null) {
                            autoCancelHandle.cancel(true)
                            focusControl.autoCancelHandle = null
                        }
                        // The new completer is stored before the session changes, so the listener
                        // and the timeout tasks created below can complete it.
                        focusControl.runningCompleter = completer
                        val afRects: Array<MeteringRectangle> = afList.toTypedArray()
                        val aeRects: Array<MeteringRectangle> = aeList.toTypedArray()
                        val awbRects: Array<MeteringRectangle> = awbList.toTypedArray()
                        val currentListener = focusControl.sessionListener
                        val cameraController = focusControl.cameraController
                        (cameraController.resultCallback.listeners as HashSet<Any?>).remove(currentListener)
                        val pendingAutoCancel = focusControl.autoCancelHandle
                        if (pendingAutoCancel != null) {
                            pendingAutoCancel.cancel(true)
                            focusControl.autoCancelHandle = null
                        }
                        val focusTimeout = focusControl.focusTimeoutHandle
                        if (focusTimeout != null) {
                            focusTimeout.cancel(true)
                            focusControl.focusTimeoutHandle = null
                        }
                        // The rectangles are stored on the controller before updateSession() is
                        // called.
                        focusControl.afRects = afRects
                        focusControl.aeRects = aeRects
                        focusControl.awbRects = awbRects
                        val sessionId: Long
                        // With AF rectangles present, focus is marked incomplete and autofocus is
                        // started after the session update. Otherwise focus counts as complete at
                        // once and only AE/AWB regions apply.
                        if (afRects.size > 0) {
                            focusControl.isAutoFocusMode = true
                            focusControl.focusCompleted = false
                            sessionId = cameraController.updateSession()
                            focusControl.startAutoFocus(true)
                        } else {
                            focusControl.isAutoFocusMode = false
                            focusControl.focusCompleted = true
                            sessionId = cameraController.updateSession()
                        }
                        // The AF state is reset for the new run.
                        focusControl.afState = 0
                        // true only when resolveAfMode(1) returns 1 itself.
                        val afModeSupported = cameraController.resolveAfMode(1) == 1
                        val listener = SessionUpdateListener(focusControl, afModeSupported, sessionId)
                        focusControl.sessionListener = listener
                        cameraController.addSessionListener(listener)
                        // Each start gets a new sequence id, for example 7 becomes 8, and both
                        // timeout tasks are given it.
                        val sequenceId = focusControl.focusSequenceId + 1L
                        focusControl.focusSequenceId = sequenceId
                        val timeoutTask = TimeoutTask(focusControl, sequenceId, 0)
                        val unit = TimeUnit.MILLISECONDS
                        val scheduler = focusControl.scheduler
                        // A focus timeout task is scheduled for 5000 ms on every successful start.
                        focusControl.focusTimeoutHandle = scheduler.schedule(timeoutTask, 5000L, unit)
                        val autoCancelDuration = request.autoCancelDurationMs
                        // An auto-cancel task is scheduled only for a positive duration; zero or a
                        // negative value schedules none.
                        if (autoCancelDuration > 0L) {
                            focusControl.autoCancelHandle = scheduler.schedule(TimeoutTask(focusControl, sequenceId, 1), autoCancelDuration, unit)
                        }
                    }
                }
            }
            else -> { val surfaceCallback = receiver as SurfaceCallback; val session = first as CameraCaptureSession; val surface = second as Surface; surfaceCallback.delegate.onSurfacePrepared(session, surface) }
        }
    }
}
