/*
 * Keeps at most one loading dialog per activity, so showLoading, dismissLoading and
 * isShowingLoading all look at the same dialog. Call showLoading before dismissLoading. A dismiss
 * with no recorded dialog does nothing.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.util.WeakHashMap

/** The loading overlay shown while a full-screen ad is fetched, and screen size helpers. */
object AdUi {
    /**
     * Weak keys let a finished activity and its dialog be collected even if dismissLoading never
     * runs for it.
     */
    private val dialogs = WeakHashMap<Activity, Dialog>()

    /** Shows a non-cancelable spinner over the activity; a second call keeps the one shown. */
    @JvmStatic
    fun showLoading(activity: Activity) {
        // A finishing or destroyed activity gets no dialog, because its window is going away.
        if (activity.isFinishing || activity.isDestroyed || dialogs[activity]?.isShowing == true) return
        val content = FrameLayout(activity).apply {
            addView(ProgressBar(activity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
        }
        val dialog = Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogs[activity] = dialog
        dialog.show()
    }

    /**
     * Forgets the activity's dialog, then dismisses it unless the activity is already destroyed.
     */
    @JvmStatic
    fun dismissLoading(activity: Activity) {
        val dialog = dialogs.remove(activity) ?: return
        if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss()
    }

    /** True while the spinner of [showLoading] is over the activity. */
    @JvmStatic
    fun isShowingLoading(activity: Activity): Boolean = dialogs[activity]?.isShowing == true

    /** The window width in dp. */
    @JvmStatic
    fun screenWidthDp(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        // For example, 1080 pixels at density 2.75 give 392.7, which is truncated to 392.
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
