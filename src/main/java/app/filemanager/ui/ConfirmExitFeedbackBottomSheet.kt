/*
 * Shows a two-choice sheet: continue only closes it, while exit calls the feedback handler and
 * then closes it. The handler has to be assigned before exit is tapped.
 */
package app.filemanager.ui

import androidx.fragment.app.Fragment
import views.setOnClick
import views.onSingleClick
import dagger.hilt.android.AndroidEntryPoint
import app.feedback.FeedbackHandler
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetConfirmExitFeedbackBinding
import extensions.viewBinding
import lanrevik.ui.BaseInputSheet

@AndroidEntryPoint(BaseInputSheet::class)
class ConfirmExitFeedbackBottomSheet : Hilt_ConfirmExitFeedbackBottomSheet(R.layout.bottom_sheet_confirm_exit_feedback, 0) {
    override val binding by viewBinding { fragment: Fragment ->
        BottomSheetConfirmExitFeedbackBinding.bind(fragment.requireView())
    }

    /**
     * Must be assigned by whoever shows the sheet before the exit row is tapped, because reading
     * an unset lateinit property throws.
     */
    lateinit var feedbackHandler: FeedbackHandler


    override fun setupViews() {
        binding.tvContinue.setOnClick {
            // Allows dismissal even after the host has saved its state, so a late tap on continue
            // does not throw for that reason.
            dismissAllowingStateLoss()
        }
        binding.tvExit.onSingleClick {
            // The form's handler runs before the sheet is dismissed.
            feedbackHandler()
            dismiss()
        }
    }
}
