package rating

import analytics.AnalyticsTracker
import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.action.Action
import app.action.MainViewModel
import androidx.lifecycle.lifecycleScope
import app.screen2.FragmentArgumentDelegate2
import lanrevik.ui.BaseInputSheet
import click.ClickHandler
import com.elnetra.base.BaseApp
import com.elnetra.base.R
import com.elnetra.base.databinding.BottomSheetRateStarBinding
import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.utils.F0_2

/**
 * Fragment for displaying a rating dialog to the user.
 */
@AndroidEntryPoint(BaseInputSheet::class)
class RatingDialogFragment : Hilt_RatingDialogFragment(R.layout.bottom_sheet_rate_star, 7) {

    /**
     * Analytics manager for tracking user interactions.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Binding delegate for accessing views in the fragment.
     */
    override val binding: BottomSheetRateStarBinding by FragmentBindingDelegate(ViewBinder())

    /**
     * Flag indicating whether the fragment was opened from a feedback section.
     */
    var isFromFeedBack: Boolean by FragmentArgumentDelegate2()

    /**
     * Flag indicating whether to open the settings.
     */
    var isOpenSetting: Boolean by FragmentArgumentDelegate2()

    /** The host's view model, which opens the screens it is sent. */
    private val hostViewModel: MainViewModel by viewModels({ requireParentFragment() })

    /**
     * Flag indicating whether the status bar is in light mode.
     */
    private val isLightStatusBar by lazy {
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Setup the views and UI elements in the fragment.
     */
    override fun setupViews() {
        BaseApp.isInitialized = true

        // Track the "RatingPopup" event in analytics
        analyticsManager.trackScreen("RatingPopup")

        // Set up the dialog's layout parameters
        dialog?.window?.apply {
            // Full width, content height and bottom gravity make the dialog sit like a sheet along
            // the bottom edge.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogAnimation)
        }

        // Both a tap outside and the back action dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true

        // isLightStatusBar is lazy, so it keeps the night-mode state from its first read for the
        // life of this fragment. Any mode other than night counts as light.
        if (isLightStatusBar) {
            F0_2.g(requireDialog())
        }

        // Set the title of the rating dialog
        binding.tvTitle.text = getString(R.string.rate_title).format(getString(R.string.app_name))

        // Disable the submit rating button initially
        binding.btnRateAction.alpha = .5f
        // The button starts disabled at half opacity.
        binding.btnRateAction.setEnabled(false)

        // Handle rating change events
        binding.ratingBar.setOnRatingChangeListener { ratingCount, isFromUser ->
            binding.btnRateAction.alpha = if (ratingCount > 0) 1f else .5f
            binding.btnRateAction.setEnabled(ratingCount > 0)
        }
        // Handle submit rating button click
        ClickHandler.of(binding.btnRateAction).setListener {
            lifecycleScope.launch(block = RatingSubmitCoroutine())
            // Four stars or more go on to the store page.
            if (binding.ratingBar.rating >= 4) {
                lifecycleScope.launch(block = RatingThanksCoroutine())
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                startActivity(intent)
            } else if (!isFromFeedBack) {
                // Fewer stars open the feedback form, unless the sheet came from it.
                hostViewModel.sendEvent(Action.OpenFeedback())
            }
            dismiss()
        }
    }

    /**
     * Handle changes in multiwindow mode.
     * @param isInMultiWindowMode Boolean value indicating whether the app is currently in multiwindow mode.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // This uses the same check as setupViews. requireDialog throws if the dialog does not
        // exist yet.
        if (isLightStatusBar) {
            F0_2.g(requireDialog())
        }
    }

    companion object

    /**
     * Private class for binding views in the fragment.
     */
    private class ViewBinder : (Fragment) -> BottomSheetRateStarBinding {
        override fun invoke(fragment: Fragment): BottomSheetRateStarBinding {
            // requireView throws outside the view lifecycle, so binding is valid only while the
            // view exists.
            val view = fragment.requireView()

            return BottomSheetRateStarBinding.bind(view)
        }
    }
}
