/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, so that a single
 * Runnable class can be posted for each of them. When run() is called, the when block casts target
 * to the type that the chosen branch expects, so a target of any other type throws
 * ClassCastException. Kinds 0 through 28 each have their own branch, and every other value,
 * negatives included, falls to the last branch. The instance holds only its two constructor values
 * and keeps no state between runs.
 */
package app.scanpreview

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.j_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.j0_2
import app.chooseimage.ChooseImageFragment
import app.core.PendingFlusher
import app.core.PendingRunnable
import app.crash.CrashReporter
import app.lottie.LottieStreams
import app.resid.StringResources
import app.tasks.TaskUpdate
import app.tasks2.TaskRegistry
import app.tasks2.TaskRunner
import app.tasks2.TaskSession
import app.tasks2.TaskWorker
import app.tasks3.TaskGroup
import app.tasks3.TaskMonitor
import app.tasks4.TaskCanceller
import app.tracking.ViewEventLogger
import app.tracking.ViewTracker
import views.ViewUtils
import app.views.ViewFinder
import com.airbnb.lottie.G_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.b_2
import deferred.DeferredAction
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import evtenor.SplitFragment
import util.input.SensitiveInputDetector

/* Runs one of several deferred actions, chosen by [kind], against [target]. */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val splitFragment = this.target as ScanPreviewFragment
                // Checking the flag first means select mode is switched off once; a second run
                // finds the flag already false and does nothing.
                if (splitFragment.isEditing) {
                    splitFragment.isEditing = false
                    splitFragment.updateSelectMode(false)
                }
            }

            1 -> {
                val taskUpdate = this.target as TaskUpdate
                // Both the busy and failed holders receive the same value carried by the update.
                taskUpdate.state.busy.set(taskUpdate.value)
                taskUpdate.state.failed.set(taskUpdate.value)
            }

            2 -> (this.target as TaskSession).close()
            3 -> {
                val worker = this.target as TaskWorker
                // The cancelled flag is raised before finish() is called, so it is already set
                // while finish runs.
                worker.cancelled = true
                worker.finish()
            }

            4 -> (this.target as DeferredAction).perform()
            5 -> (this.target as DeferrableSurface).b()
            6 -> {
                val entries = (this.target as TaskRegistry).entries
                // A null map is skipped; otherwise release() is called on every value, and keys
                // are ignored.
                if (entries != null) {
                    for (value in entries.values) {
                        value.release()
                    }
                }
            }

            7 -> {
                val monitor = this.target as TaskMonitor
                // As with kind 3, the stopped flag is set before finish() runs.
                monitor.stopped = true
                monitor.finish()
            }

            8 -> {
                val entries2 = (this.target as TaskGroup).entries
                if (entries2 != null) {
                    // Does the same as kind 6, but walks the group's values with an explicit
                    // iterator.
                    val it2 = entries2.values.iterator()
                    while (it2.hasNext()) {
                        it2.next().release()
                    }
                }
            }

            9 -> {
                val viewTracker = this.target as ViewTracker
                // The whole scan is skipped when the crash reporter lists this class as ignored.
                if (!CrashReporter.isIgnored(ViewTracker::class.java as Class<*>)) {
                    try {
                        val findRootView = ViewFinder.findRootView(viewTracker.rootView.get() as Activity?)
                        // The activity is read from rootView a second time, and the scan goes on
                        // only if both it and the found root view are non-null.
                        val activity2 = viewTracker.rootView.get() as Activity?
                        if (findRootView != null && activity2 != null) {
                            for (view in ViewUtils.childViews(findRootView)) {
                                // Views detected as sensitive input are never logged.
                                if (!SensitiveInputDetector.isSensitiveInput(view)) {
                                    val labelOf = ViewUtils.labelOf(view)
                                    // Only labels of 1 to 300 characters are logged, so an empty
                                    // label or one of 301 characters is skipped.
                                    if (labelOf.length > 0 && labelOf.length <= 300) {
                                        ViewEventLogger.logView(view, findRootView, activity2.localClassName)
                                    }
                                }
                            }
                        }
                    } catch (unused: Exception) {
                    } catch (e2: Throwable) {
                        // Exceptions are dropped without a report; only other throwables, such as
                        // errors, reach the crash reporter.
                        CrashReporter.logError(ViewTracker::class.java as Class<*>, e2)
                    }
                }
            }

            10 -> {
                val splitFragment2 = this.target as SplitFragment
                // The button text takes the size of the adapter's current list, so three items
                // pass 3 to the format string, and an empty list disables the button.
                val currentList = splitFragment2.splitPdfAdapter2.currentList
                val size = currentList.size
                splitFragment2.binding9.splitButton.setEnabled(!currentList.isEmpty())
                splitFragment2.binding9.splitButton.setText(
                    splitFragment2.getString(
                        StringResources.split_pdf_label_split_format,
                        Integer.valueOf(size)
                    )
                )
            }

            11 -> (this.target as TaskCanceller).cancel()
            12 -> (this.target as TaskRunner).finish()
            13 -> {
                val chooseImageFragment = this.target as ChooseImageFragment
                // The scroll runs only while the fragment is added and has a context, so a run
                // after detaching does nothing.
                if (chooseImageFragment.isAdded && chooseImageFragment.context != null) {
                    chooseImageFragment.requireContext()
                    chooseImageFragment.binding.recyclerView.scrollToPosition(0)
                }
            }

            14 -> {
                val pendingRunnable = this.target as PendingRunnable
                val runnable = pendingRunnable.pending
                // The pending runnable runs at most once, because it is cleared after running, and
                // a null pending value does nothing.
                if (runnable != null) {
                    runnable.run()
                    pendingRunnable.pending = null
                }
            }

            15 -> PendingFlusher.flush(this.target as PendingFlusher)
            16 -> j_2.v(this.target as Context)
            17 -> {
                // The reference's element is read when this branch runs, so the lambda stored last
                // is invoked; a null element does nothing.
                val seekCancelLambda = (this.target as Ref.ObjectRef<*>).element as (() -> Any?)?
                if (seekCancelLambda != null) {
                    seekCancelLambda.invoke()
                }
            }

            18 -> j0_2.c(4, this.target as ArrayList<*>)
            19 -> {
                val operation = this.target as androidx.fragment.app.n_2
                // The verbose message is written only when FragmentManager.K(2) returns true.
                if (FragmentManager.K(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for all operations has completed"
                    )
                }
                // Each element of operation.c is cast to o_2, and its member a is passed the
                // operation.
                val it = operation.c.iterator()
                while (it.hasNext()) {
                    (it.next() as androidx.fragment.app.o_2).a.c(operation)
                }
            }

            20 -> Fragment.d(this.target as Fragment)
            21 -> {
                val it3 = (this.target as FragmentManager).o.iterator()
                if (it3.hasNext()) {
                    it3.next()
                    throw ClassCastException()
                }
            }

            22 -> {
                // Kinds 22 and 23 both pass the stream to LottieStreams.closeStream; kind 23 casts
                // to ZipInputStream, so a plain InputStream given with kind 23 throws
                // ClassCastException.
                LottieStreams.closeStream(this.target as InputStream)
            }

            23 -> {
                LottieStreams.closeStream(this.target as ZipInputStream)
            }

            24 -> (this.target as G_2).c()
            25 -> AppLovinFullscreenActivity.a(this.target as AppLovinFullscreenActivity)
            26 -> MessagingServiceImpl.d(this.target as CommunicatorMessageImpl)
            27 -> {
                MaxFullscreenAdImpl.i(this.target as MaxFullscreenAdImpl)
            }

            28 -> MaxFullscreenAdImpl.b_2.d(this.target as MaxFullscreenAdImpl.b_2)
            else -> b_2.a(this.target as b_2)
        }
    }
}
