/*
 * Finds this app's not-responding process among the ActivityManager's error-state processes,
 * captures the main thread's stack as a JSON array of frame strings, and sends a report.
 * lastReport holds the last string sent, so repeated calls during one hang report it only once;
 * failures are logged, not thrown.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.diagnostics.crash.CrashReporter
import app.diagnostics.report.ReportBuilder
import app.diagnostics.report.StackUtils
import app.tasks.DiagnosticsTask
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Reports ANRs detected via ActivityManager, skipping a stack identical to the last one reported. */
object AnrReporter {
    @JvmField val uid    = Process.myUid()
    @JvmField val exec: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField var lastReport = ""
    @JvmField val task   = DiagnosticsTask(5)

    @JvmStatic
    fun reportAnr(am: ActivityManager) {
        if (CrashReporter.isDisabled(AnrReporter::class.java)) return
        runCatching {
            am.processesInErrorState?.forEach { procInfo ->
                if (procInfo.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    procInfo.uid != uid) return@forEach

                val main = Looper.getMainLooper().thread
                // Each frame's toString becomes one array element, so two calls match only when
                // every frame matches.
                val stackStr = main.stackTrace.let { frames ->
                    JSONArray().also { arr -> frames.forEach { arr.put(it.toString()) } }.toString()
                }

                // lastReport changes only when a report is sent, so a stack skipped because the
                // thread was not busy can still be reported later.
                if (stackStr != lastReport && StackUtils.isBusy(main)) {
                    lastReport = stackStr
                    ReportBuilder.create(procInfo.shortMsg, stackStr).send()
                }
            }
        }.onFailure { CrashReporter.logError(AnrReporter::class.java, it) }
    }
}
