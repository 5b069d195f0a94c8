/*
 * Wraps one untyped value and serves several callback interfaces by casting that value to the type
 * each callback needs, so an instance works only for the callbacks that match its value and the
 * others throw on the cast. Document callbacks act on the NUIDocView inside a DocViewHolder, and
 * releaseSurfaces acts on a capture session and its registry. The window-layout helpers treat the
 * value as a ClassLoader, and fromCharacteristics builds instances from camera range profiles.
 */
package app.explorer

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import androidx.camera.core.impl.DeferrableSurface
import app.editor2.ActiveListener
import app.editor2.PageViewCallbacks
import app.editor2.ReaderAction
import app.filemanager.dialog.FileExceptionDialog
import camera.CaptureSessionBase
import camera.CaptureSessionCore
import cameracompat.CharacteristicsWrapper
import capture.VLayerHolder
import checks.StateChecks
import com.artifex.solib.o_2
import com.artifex.sonui.editor.AnimationLayerView
import com.artifex.sonui.editor.DocMuPdfPageView
import com.artifex.sonui.editor.NUIDocView
import dynamicrange.Api33RangeProfiles
import dynamicrange.RangeProfileDefaults
import futures.ResultCallback
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import layout.DelayedLayoutListener
import reflection.ConsumerInvocationHandler
import session.DocViewHolder
import text.TextSource
import windowcore.ListenerSubscription
import windowlayout.LayoutInfoCallback

/**
 * Holds a single value and exposes it through several callback interfaces.
 */
class DocViewAdapter(var adaptee: Any?) :
    ActiveListener,
    PageViewCallbacks,
    o_2,
    ResultCallback<Void?>,
    TextSource {

    /**
     * With no value, every cast in the callbacks fails until adaptee is assigned.
     */
    constructor() : this(null)

    companion object {
        @JvmStatic
        fun fromCharacteristics(
                characteristics: CharacteristicsWrapper
        ): DocViewAdapter {
            // Below API 33, or when no profiles are reported, the shared
            // RangeProfileDefaults.DEFAULT is returned instead of a new adapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val dynamicRangeProfiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    StateChecks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on " +
                                "API 33 or higher.",
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    return DocViewAdapter(Api33RangeProfiles(dynamicRangeProfiles))
                }
            }
            return RangeProfileDefaults.DEFAULT
        }
    }

    override fun onActivate(activate: Boolean) {
        if (activate) {
            val view = adaptee as DocMuPdfPageView
            view.v()
        }
    }

    override fun a(pid: Int) {
        // Only pid 0 acts, and the listener's view must be an AnimationLayerView; invalidate
        // follows d() to schedule a redraw.
        if (pid == 0) {
            val process = adaptee as DelayedLayoutListener
            (process.view as AnimationLayerView).d()
            (process.view as AnimationLayerView).invalidate()
        }
    }

    override fun getProcess(): String {
        return adaptee as String
    }

    /**
     * Registers a Consumer proxy as devices' window-layout listener, with the proxy's calls
     * reaching ConsumerInvocationHandler with kClass and d. It returns the remove method, devices
     * and that same proxy so the listener can be unregistered later.
     */
    fun addWindowLayoutInfoListener(
        devices: Any, kClass: KClass<*>, activity: Activity, d: LayoutInfoCallback
    ): ListenerSubscription {
        val handler = ConsumerInvocationHandler(kClass, d)
        val proxy = Proxy.newProxyInstance(
            adaptee as ClassLoader?, arrayOf(getConsumerClass()), handler)
        devices.javaClass.getMethod("addWindowLayoutInfoListener",
            Activity::class.java, getConsumerClass())
            .invoke(devices, activity, proxy)
        // This lookup runs after the add call, so a missing remove method throws with the listener
        // already registered.
        val removeMethod = devices.javaClass.getMethod("removeWindowLayoutInfoListener",
            getConsumerClass())
        return ListenerSubscription(removeMethod, devices, proxy)
    }

    fun resetPendingValue() {
        val docView = adaptee as VLayerHolder
        // Taking the pending value and comparing it happen together under the pendingValue
        // monitor.
        synchronized(docView.pendingValue) {
            val adapter = docView.pendingValue.getAndSet(null)
            // For example, pending A with current A only clears the slot, pending B with current A
            // calls applyValue, and nothing pending does nothing.
            if (adapter != null && adapter != docView.currentValue()) {
                docView.applyValue()
            }
        }
    }

    override fun onSessionStart() {
        val tt = adaptee as DocViewHolder
        val subView = tt.target as NUIDocView
        subView.K()
        val docView = subView.docView
        // K() has already run; n's focus is cleared when selectionLimits is null and n exists,
        // otherwise q() runs.
        if (docView.selectionLimits == null) {
            subView.n?.clearFocus()
        } else {
            subView.q()
        }
    }

    fun getConsumerClass(): Class<*> {
        return (adaptee as ClassLoader).loadClass("java.util.function.Consumer")
    }

    override fun onRedraw() {
        val subView = (adaptee as DocViewHolder).target as NUIDocView
        if (!subView.r) {
            subView.j()
            subView.B()
        }
    }

    override fun onPageShown(page: Int) {
        val subView = (adaptee as DocViewHolder).target as NUIDocView
        // While r is true nothing here runs, neither the refresh calls nor the dialog.
        if (!subView.r) {
            subView.T(subView)
            subView.j()
            // Offer the file error dialog unless the session flag is set and the code is 6
            if (!subView.T.d || page != 6) {
                val callbacks = subView.W
                if (callbacks != null) {
                    val activity = callbacks.activity
                    val pdfFile = activity.D().o
                    val dialog = FileExceptionDialog()
                    dialog.pdfFile = pdfFile
                    // The dialog is shown via activity.q() under its class simple name, with a
                    // ReaderAction for this activity and 3 as its callback.
                    dialog.callback = ReaderAction(activity, 3)
                    dialog.show(activity.q(), FileExceptionDialog::class.java.simpleName)
                }
            }
        }
    }

    override fun onContentChanged() {
        val subView = (adaptee as DocViewHolder).target as NUIDocView
        // Unlike its neighbours, this callback ignores r; l() is skipped when W or its activity is
        // null.
        subView.T(subView)
        subView.j()
        subView.W?.activity?.l()
    }

    override fun onLayoutCompleted() {
        val subView = (adaptee as DocViewHolder).target as NUIDocView
        val session = subView.T
        // A null T ends the check before a is read, and N.F() also needs r to be false.
        if (session != null && session.a != null && !subView.r) {
            subView.N.F()
        }
    }

    override fun onPageLoad(page: Int) {
        val subView = (adaptee as DocViewHolder).target as NUIDocView
        if (!subView.r) {
            subView.j()
            subView.F(page)
        }
    }

    override fun onSuccess(result: Void?) {
        // Nothing to do on success
    }

    override fun releaseSurfaces(exception: Throwable?) {
        // The held value must be both a CaptureSessionBase and a CaptureSessionCore.
        val config = adaptee as CaptureSessionBase
        val session = config as CaptureSessionCore
        synchronized(session.lock) {
            val held = session.heldSurfaces
            // Nulling the list after calling b() on each surface means a repeated release calls
            // b() on nothing; closeSignal completes after the lock is dropped.
            if (held != null) {
                for (surface: DeferrableSurface in held) {
                    surface.b()
                }
                session.heldSurfaces = null
            }
        }
        session.closeSignal.complete()
        val registry = config.registry
        // Release every session registered before this one
        for (other in registry.orderedSessions()) {
            // Stops at this session by identity; if it is absent from orderedSessions, every
            // listed session is processed.
            if (other === config) {
                break
            }
            val otherSession = other as CaptureSessionCore
            synchronized(otherSession.lock) {
                val held = otherSession.heldSurfaces
                if (held != null) {
                    for (surface: DeferrableSurface in held) {
                        surface.b()
                    }
                    otherSession.heldSurfaces = null
                }
            }
            otherSession.closeSignal.complete()
        }
        // Only this session leaves pendingSessions, and the registry lock is taken after all
        // session locks are released.
        synchronized(registry.lock) {
            registry.pendingSessions.remove(config)
        }
    }
}
