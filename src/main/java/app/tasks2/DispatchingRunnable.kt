/*
 * Runs one of many unrelated actions, chosen by the integer kind fixed at construction. Each
 * branch casts the untyped target and argument to the types it expects. Constructing the object
 * does nothing; all work happens when run is called. Camera branches create SurfaceTexture-backed
 * surfaces and register them on a session. Other branches record an attribution ping, tag views,
 * complete tasks, or scroll and refresh fragments. A kind paired with a target or argument of the
 * wrong type fails with a ClassCastException inside run.
 */
package app.tasks2

import factory.FactorySource
import app.billing.flow.ReleaseAction

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.camera.view.PreviewView

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.artifex.sonui.editor.NUIActivity
import com.artifex.sonui.editor.NUIDocView
import com.artifex.sonui.editor.NUIView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.elnetra.featuremain.filemanager.domain.PdfFile

import app.callbacks.FrameCallback
import app.chooseimage.ChooseImageFragment
import app.filemanager.FilesFragment
import app.filemanager.DefaultPdfFragment
import app.filemanager.FileType
import app.actions.IndexedAction
import app.attribution.AttributionRequester
import app.attribution.AttributionTracker
import app.capture.ImageCaptureSession
import app.capture.ImageSurfaceCallback
import app.concurrent.ResultTask
import app.crash.CrashReporter
import app.gl.EglHelper
import app.palette.PaletteEntry
import app.preview.PreviewHolder
import app.render.SurfaceCallback
import app.tags.ViewTagSpec
import app.util.ValueConsumer
import app.viewfinder.SurfaceManager
import functional.ZeroArgFunction
import app.ktx.launch
import androidx.lifecycle.Lifecycle
import app.storage.SurfaceOutput
import app.storage.SurfaceProvider
import app.storage.SurfaceRequestResult

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * 根据[kind]选择要执行的任务,并在[target]和[argument]上运行.
 */
class DispatchingRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    /**
     * Casts to generic types such as List<PdfFile> and ValueConsumer<Any?> are unchecked at
     * runtime, so a wrong element type only surfaces when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Builds a surface for the provider with a SurfaceCallback tagged 1, attaches it to
            // the session renderer, and stores it under that output in session.surfaces. The same
            // argument object is used both as a SurfaceProvider and as a PageCropFragment.
            0 -> {
                val session = target as CameraSession
                val config = session.config
                val provider = argument as SurfaceProvider
                val callback = SurfaceCallback(1, session, provider)
                val output = provider as PageCropFragment
                val surface = output.createSurface(config, callback)
                session.renderer.attachSurface(surface)
                session.surfaces[output] = surface
            }
            1 -> {
                target as CameraSession
                target.frameCount++
                val renderer = target.renderer
                // The renderer's EGL context is made current and GL errors are checked before the
                // SurfaceTexture is created from renderer.textureId, so the texture is created
                // while that context is current.
                EglHelper.setCurrent(renderer.id, true)
                EglHelper.checkGlError(renderer.slot)
                val texture = SurfaceTexture(renderer.textureId)
                val output = argument as SurfaceOutput
                val size = output.size
                // Image buffers take the output's size, so a 1280x720 output yields 1280x720
                // frames.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val config = target.config
                // The output first receives the config with a FrameCallback, then is bound to the
                // new surface with a callback that holds the texture and surface.
                output.provide(config, FrameCallback(1, target, output))
                output.bindSurface(surface, config, PreviewSurfaceCallback(target, output, texture, surface))
                // This is registered last: target is the listener, and target.listener is the
                // Handler whose thread receives frame callbacks.
                texture.setOnFrameAvailableListener(target, target.listener)
            }

            // Adds argument to the session's listeners with no duplicate check here.
            2 -> (target as CameraSession).listeners.add(argument as SessionListener)
            // The consumer is read from the AtomicReference at run time, not at construction, and
            // receives a SurfaceRequestResult that wraps target.
            3 -> {
                target as PageCropFragment
                ((argument as AtomicReference<*>).get() as ValueConsumer<Any?>).accept(SurfaceRequestResult(target))
            }

            // Pings at most once per application id. The preference key is the id followed by
            // pingForOnDevice, so id 123 uses key 123pingForOnDevice. A stored 0, which is also
            // the default when the key is absent, means no ping has happened yet.
            4 -> {
                val context = target as Context
                val applicationId = argument as String
                // Skips all work while CrashReporter reports AttributionTracker as crashing.
                if (CrashReporter.isCrashing(AttributionTracker::class.java)) {
                    return
                }
                try {
                    // Mode 0 is Context.MODE_PRIVATE.
                    val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    val lastPingTimeKey = "${applicationId}pingForOnDevice"
                    val lastPingTime: Long = preferences.getLong(lastPingTimeKey, 0)
                    if (lastPingTime == 0L) {
                        if (!CrashReporter.isCrashing(AttributionRequester::class.java)) {
                            // A failure in send is reported under AttributionRequester and does
                            // not stop the timestamp write below.
                            try {
                                AttributionRequester.send(1, applicationId, FactorySource)
                            } catch (th: Throwable) {
                                CrashReporter.report(AttributionRequester::class.java, th)
                            }
                        }
                        // The time is stored even when the request was skipped or failed, so later
                        // runs with the same id do nothing.
                        val editor = preferences.edit()
                        editor.putLong(lastPingTimeKey, System.currentTimeMillis())
                        editor.apply()
                    }
                } catch (th: Throwable) {
                    // Any other throwable, such as one from the preferences, is reported rather
                    // than propagated.
                    CrashReporter.report(AttributionTracker::class.java, th)
                }
            }

            // Works like kind 1, but for an ImageCaptureSession, whose slot serves as the
            // renderer. Its texture is textureFront when output.isFront is true and textureBack
            // otherwise.
            5 -> {
                target as ImageCaptureSession
                target.count++
                val output = argument as SurfaceOutput
                val renderer = target.slot
                EglHelper.setCurrent(renderer.id, true)
                EglHelper.checkGlError(renderer.slot)
                val backCamera = output.isFront
                val resource = if (backCamera) renderer.textureFront else renderer.textureBack
                val texture = SurfaceTexture(resource)
                val size = output.size
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                output.bindSurface(surface, target.config, ImageSurfaceCallback(target, texture, surface))
                // When isFront is true, the texture is saved as frontTexture and no frame listener
                // is set. Only the other path stores backTexture and listens for frames.
                if (backCamera) {
                    target.frontTexture = texture
                    return
                }
                target.backTexture = texture
                texture.setOnFrameAvailableListener(target, target.listener)
            }

            // Same steps as kind 0, for an ImageCaptureSession, with SurfaceCallback tag 2 and the
            // session's slot as the renderer.
            6 -> {
                val session = target as ImageCaptureSession
                val config = session.config
                val provider = argument as SurfaceProvider
                val callback = SurfaceCallback(2, session, provider)
                val output = provider as PageCropFragment
                val surface = output.createSurface(config, callback)
                session.slot.attachSurface(surface)
                session.surfaces[output] = surface
            }

            // Always passes a zero-length FloatArray along with the two strings.
            7 -> PaletteEntry.handleResult(target as String, argument as String, FloatArray(0))
            // target.view must be a PreviewView, and argument is passed on unchanged.
            8 -> ((target as PreviewHolder).view as PreviewView).m.g(argument as SurfaceOutput)
            // Clears currentOutput and currentSurface only when argument is the same instance as
            // currentOutput. Any pending task is cancelled and dropped whether or not that match
            // occurs.
            9 -> {
                val manager = target as SurfaceManager
                val current = manager.currentOutput
                if (current != null && current === argument as SurfaceOutput?) {
                    manager.currentOutput = null
                    manager.currentSurface = null
                }
                val pending = manager.pendingTask
                if (pending != null) {
                    pending.cancel()
                    manager.pendingTask = null
                }
            }
            10 -> {
                // Scrolls to the last item of target. Five items give position 4, while an empty
                // list gives -1 and nothing happens.
                val position = (target as List<*>).size - 1
                if (position >= 0) {
                    val fragment = argument as ChooseImageFragment
                    // The scroll only happens when the fragment is added, its view lifecycle is at
                    // least STARTED, and its view exists.
                    if (fragment.isAdded && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        && fragment.view != null
                    ) {
                        fragment.binding.recyclerView.smoothScrollToPosition(position)
                    }
                }
            }

            11 -> {
                val runnable = target as Runnable
                val releaseAction = argument as ReleaseAction
                // release runs in finally, so it happens even when the runnable throws; that
                // exception still propagates out of run.
                try {
                    runnable.run()
                } finally {
                    releaseAction.release()
                }
            }

            12 -> {
                val spec = target as ViewTagSpec
                val views = argument as Array<View>
                // A tag id of -1 disables that step. If both ids are equal, the tag ends up null,
                // because clearing runs second.
                if (spec.timestampTagId != -1) {
                    for (view in views) {
                        view.setTag(spec.timestampTagId, System.nanoTime())
                    }
                }
                if (spec.clearTagId != -1) {
                    for (view2 in views) {
                        view2.setTag(spec.clearTagId, null)
                    }
                }
            }

            13 -> {
                val callable = target as Callable<*>
                val task = argument as ResultTask
                // Completes the task with the callable's value or with the Exception it throws.
                // Throwables that are not Exceptions are not caught and escape run.
                try {
                    task.setResult(callable.call())
                } catch (e: Exception) {
                    task.setError(e)
                }
            }

            // Kinds 14 through 24 forward target and argument unchanged to static methods of other
            // libraries, with no added logic.
            14 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity, argument as Long?)
            15 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent?)
            16 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView?)
            17 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2, argument as AppLovinAd?)
            18 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2,
                argument as AppLovinNativeAdImpl?
            )
            19 -> ImageViewUtils.b(target as ImageView?, argument as Bitmap?)
            20 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd?)
            21 -> CrashlyticsCore.h(target as CrashlyticsCore, argument as Map<String?, String?>?)
            22 -> CrashlyticsCore.f(target as CrashlyticsCore, argument as SettingsProvider?)
            23 -> CrashlyticsCore.c(target as CrashlyticsCore, argument as Throwable?)
            24 -> CrashlyticsCore.d(target as CrashlyticsCore, argument as String?)
            25 -> {
                val activity = target as BaseOfficeReaderActivity
                // The doc view step is skipped when the view is null, and W is called with the
                // intent either way.
                val docView: NUIDocView? = activity.A().b.a
                docView?.p()
                activity.W(argument as Intent?)
            }

            26 -> {
                val activity = target as NUIActivity
                // E and its field a may each be null. Either case skips only the p() call, and w
                // still runs.
                val view: NUIView? = activity.E
                if (view != null) {
                    val docView: NUIDocView? = view.a
                    docView?.p()
                }
                activity.w(argument as Intent?)
            }

            // Passing false tells JobService not to reschedule the job.
            27 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            28 -> {
                val fragment = target as FilesFragment
                // When a pending path exists, its index in argument is found. A match at the third
                // file gives index 2 and launches IndexedAction(fragment, 2, 1), then clears
                // pendingPath.
                if (fragment.fileRepository is FileType.PdfFileType) {
                    fragment.fileLoaderManager.pendingPath?.let { path ->
                        val files = argument as List<PdfFile>
                        val index = files.indexOfFirst { it.filePath == path }
                        // This returns from run itself, so pendingPath stays set and the
                        // scroll-to-top step below is also skipped.
                        if (index == -1) return
                        fragment.launch(IndexedAction(fragment, index, 1))
                        fragment.fileLoaderManager.pendingPath = null
                    }
                }
                val model = fragment.permissionViewModel
                // scrollToTopPending is cleared even when the view was not ready, so a skipped
                // scroll is not attempted again.
                if (model.value.scrollToTopPending) {
                    if (fragment.isAdded && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        && fragment.view != null
                    ) {
                        fragment.binding.recyclerView.scrollToPosition(0)
                    }
                    model.value.scrollToTopPending = false
                }
            }

            else -> {
                // Any kind not listed, including negative values and values above 28, lands here.
                // Every item is notified with the highlight payload, so 10 items give range 0 to
                // 9, and then the function is invoked.
                val fragment = target as DefaultPdfFragment
                fragment.notifyItemRangeChanged(0, fragment.baseAdapter.items.size, "PAYLOAD_UPDATE_HIGHLIGHT_STATE")
                (argument as ZeroArgFunction).invoke()
            }
        }
    }
}
