/*
 * Holds one untyped delegate whose expected type depends on the method called. The q_2 methods
 * expect a WebViewProviderFactoryBoundaryInterface, getValue expects a WeakReference, and the
 * timestamp methods expect an sd_2 whose c field is a HashMap. onComplete expects a
 * CancellableContinuation. Each method casts delegate on use, so a call made with a delegate of
 * another type throws ClassCastException.
 */
package app.webview

import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import callback.DrawCallback
import com.google.android.gms.internal.ads.sd_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellableContinuation
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import r2.q_2
import routing.IntroRouter
import utils.ActivityViews

class WebViewAdapter(var delegate: Any?)
    : q_2, OnCompleteListener<Any?> {
    constructor() : this(null)

    /**
     * Stores the function object itself as the delegate.
     */
    constructor(produceNewData: (Any?) -> Any?) : this(produceNewData as Any?)

    override fun a(): Array<String> {
        // The factory's feature names are returned unchanged.
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // Boundary objects from the factory are passed with their interface class through Ce.a_2.a
        // before being handed out typed.
        return Ce.a_2.a(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return Ce.a_2.a(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return Ce.a_2.a(
            DropDataContentProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Returns null once the referent has been collected.
        return (delegate as WeakReference<*>).get()
    }

    fun runOnDrawn(activityWindow: View, adUnitId: String) {
        // Draw tracking is scheduled only for ad unit ids that already have an entry, so
        // recordTimestamp must run for that id first.
        if (((delegate as sd_2).c as HashMap<*, *>).containsKey(adUnitId)) {
            ActivityViews.onNextDraw(activityWindow, DrawCallback(2, this, adUnitId))
        }
    }

    fun isReleased(): Boolean {
        // True for an adapter made with the no-argument constructor.
        return delegate == null
    }

    @Suppress("UNCHECKED_CAST")
    fun recordTimestamp(key: String) {
        ((delegate as sd_2).c as HashMap<String, Long>)[key] = SystemClock.uptimeMillis()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val cont = delegate as CancellableContinuation<Any?>
        // A failure is checked first and resumes the continuation with the exception.
        if (exception == null) {
            if (task.isCanceled) {
                // Cancellation goes through IntroRouter.cancel instead of resuming with a result.
                IntroRouter.cancel(cont)
            } else {
                cont.resumeWith(Result.success(task.result))
            }
        } else {
            cont.resumeWith(Result.failure(exception))
        }
    }

}
