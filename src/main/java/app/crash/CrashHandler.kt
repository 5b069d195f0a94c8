/*
 * Reports an uncaught exception to Crashlytics, relaunches the restart target in a new task, then
 * finishes the activity and ends the process.
 */
package app.crash

import android.app.Activity
import android.content.Intent
import android.os.Process
import app.navigation.RestartTarget
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.elnetra.base.ui.BaseFeatureActivity
import kotlin.system.exitProcess

class CrashHandler(
    val activity: BaseFeatureActivity
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Recorded before anything else, because the process dies at the end of this method.
        Firebase.crashlytics.recordException(exception)
        val context: Activity = activity
        // Relaunch the app in a fresh task before killing the crashed process
        val intent = Intent(Intent.ACTION_VIEW, null, context, RestartTarget.activityClass)
        // CLEAR_TASK drops the old activity stack from the new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        context.finish()
        Process.killProcess(Process.myPid())
        exitProcess(2)
    }
}
