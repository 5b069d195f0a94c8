/*
 * Base class for plain dialogs whose window width is sized from the screen. onViewCreated sizes
 * the window first and then calls the subclass's onReady. The isMultiWindow flag controls
 * edge-to-edge in both onViewCreated and onMultiWindowModeChanged.
 */
package app.screen2

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.remoteconfig.RemoteConfigRepository
import app.extensions.enableEdgeToEdge
import prefs.AppPreferences
import app.resources.R
import javax.inject.Inject
import kotlin.math.min

abstract class BaseSizedDialogFragment(
    @LayoutRes layoutId: Int
) : DialogFragment(layoutId) {

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appPreferences: AppPreferences


    private val isMultiWindow: Boolean by lazy {
       false
    }


    abstract fun onReady()

    /* ================= Dialog Customization ================= */

    /**
     * Sizes the dialog window from the smaller screen dimension
     * minus a 48dp inset.
     */
    protected open fun applyDialogWidth() {
        // Smaller of the two screen dimensions
        val screenWidth = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )

        // Inset subtracted from the dialog width
        val inset = requireContext()
            .resources
            .getDimensionPixelOffset(R.dimen._48dp)

        // Example: a 1080×2340 px screen gives 1080, and a 48dp inset at 3x density is 144 px, so
        // the window is 936 px wide.
        val width = (screenWidth - inset)

        // When the dialog has no window, no background or size is applied.
        requireDialog().window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setBackgroundDrawableResource(R.drawable.bg_radius_8)
            // Only the width is fixed; the height wraps the content.
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /* ================= Multi-window handling ================= */

    override fun onMultiWindowModeChanged(
        isInMultiWindowMode: Boolean
    ) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)

        if (isMultiWindow) {
            requireDialog().enableEdgeToEdge()
        }
    }

    /* ================= Base Initialization ================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window is sized before onReady runs, so subclass code runs with the final width.
        applyDialogWidth()
        onReady()
        if (isMultiWindow) {
            requireDialog().enableEdgeToEdge()
        }
    }
}
