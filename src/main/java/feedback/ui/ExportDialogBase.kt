/*
 * Shows a feedback form whose Send button unlocks once the reason is long enough, in a Hilt
 * fragment that shares its parent fragment's MainViewModel. Going back first opens a
 * ConfirmExitFeedbackBottomSheet, whose handler sends a rate-dialog action and only then runs the
 * base class's back navigation.
 */
package feedback.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elnetra.featuremain.databinding.FragmentFeedbackBinding
import app.screen2.AdSource
import app.screen2.FragmentArgumentDelegate2
import app.filemanager.ui.ConfirmExitFeedbackBottomSheet
import lifecycle.FragmentBindingDelegate
import app.action.Action
import app.action.MainViewModel
import resid.R
import solverex.BaseBindingFragment
import app.screen.BaseEventViewModel
import androidx.core.widget.doAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import views.hideKeyboard
import views.setOnClick
import app.ads.AdUi

@AndroidEntryPoint(BaseBindingFragment::class)
class ExportDialogBase : Hilt_ExportDialogBase<FragmentFeedbackBinding>(R.layout.fragment_feedback, 7) {
    var isOpenSetting: Boolean by FragmentArgumentDelegate2()

    /**
     * Scoped to the parent fragment so both share one instance; requireParentFragment throws if
     * there is no parent.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireParentFragment() })

    private val feedbackViewModel: FeedbackViewModel by viewModels()

    override val viewModel: BaseEventViewModel get() = mainViewModel

    override val screenType: AdSource
        get() = AdSource.FeedBack

    val showsBackButton: Boolean get() = true

    /**
     * Binds the already inflated view, so it works only once the view exists.
     */
    override val binding: FragmentFeedbackBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentFeedbackBinding.bind(fragment.requireView())
    }

    override fun onStop() {
        super.onStop()
        // Drops the keyboard whenever the screen stops being visible.
        binding.edtReason.hideKeyboard()
    }

    /**
     * Returning CONSUMED keeps the insets from reaching child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED

    override fun setupViews() {
        binding.ivBack.setOnClickListener { navigateBack() }

        binding.edtReason.doAfterTextChanged {
            // Send takes a reason of 8 characters or more, spaces around it not counted.
            val isLengthOk = it?.trim().toString().length >= 8
            binding.tvSend.isEnabled = isLengthOk
            binding.tvSend.alpha = if (isLengthOk) 1.0f else 0.5f
        }

        binding.tvSend.setOnClick {
            // touching the lazy delegate creates the view model
            feedbackViewModel
            AdUi.showLoading(requireActivity())
        }
    }

    override fun navigateBack() {
        // touching the lazy delegate creates the view model
        feedbackViewModel
        val confirmDialog = ConfirmExitFeedbackBottomSheet().apply {
            // Leaving really happens only through this handler.
            feedbackHandler = ::handleSendClick
        }
        confirmDialog.show(childFragmentManager, ConfirmExitFeedbackBottomSheet::class.java.name)
    }

    private fun handleSendClick() {
        sendEvent(Action.OpenRateDialog(2))
        // Calls the base back navigation directly, because this class's override would open the
        // sheet again.
        super.navigateBack()
    }

    companion object
}
