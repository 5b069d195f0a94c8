/*
 * Decodes every page path with fetchInBackground at a target height and publishes the bitmaps, in
 * page order, to previewBitmaps. The target height is the larger of getScreenHeight and the window
 * height minus the top and bottom system bar insets. That height is recomputed for each page
 * inside the map.
 */
package solverex

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.elnetra.base.glide.glideuriloader.Image
import views.getScreenHeight
import loader.fetchInBackground

class LoadImageBitmapsJob(
    private val images: List<Image>,
    private val viewModel: ScanViewModel,
    private val activity: FragmentActivity
) {
    suspend operator fun invoke() {
        // Replaces the whole list in one assignment, so collectors see a single update after all
        // pages are decoded.
        viewModel.previewBitmaps.value = images.map { image ->
            activity.fetchInBackground(
                image.path, getScreenHeight(activity).let { screenHeight ->
                    // Window height without the system bars
                    val usableHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and later, the window bounds and insets come from
                        // WindowMetrics, ignoring whether the bars are currently visible.
                        activity.windowManager.currentWindowMetrics.let { windowMetrics ->
                            windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                                WindowInsets.Type.systemBars()
                            ).let { insets ->
                                windowMetrics.bounds.height() - insets.bottom - insets.top
                            }
                        }
                    } else {
                        // Older releases read the display height from DisplayMetrics and take the
                        // insets from the decor view instead.
                        val newOutMetric = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(newOutMetric)
                        val view = activity.window.decorView
                        val rootWindowInsets = view.rootWindowInsets
                        // rootWindowInsets is null before the decor view is attached, so the full
                        // display height is used then.
                        if (rootWindowInsets == null) {
                            newOutMetric.heightPixels
                        } else {
                            // 519: system bar types mask
                            WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view)
                                .getInsets(519).let { insets ->
                                    newOutMetric.heightPixels - insets.bottom - insets.top
                                }
                        }
                    }
                    // For example, getScreenHeight 2000 and a usable height of 2280 give 2280.
                    if (screenHeight < usableHeight) usableHeight else screenHeight
                }
            )
        }.toMutableList()
    }
}
