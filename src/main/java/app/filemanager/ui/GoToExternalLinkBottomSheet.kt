/*
 * Shows an external link for confirmation, tints the OK button with the colour tied to the PDF
 * file, and forwards cancel and OK taps to a listener. The file and the URL come from the fragment
 * arguments. The sheet never dismisses itself, so closing it is left to the listener.
 */
package app.filemanager.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.screen2.FragmentArgumentDelegate2
import views.screenWidth
import views.isTablet
import views.setOnClick
import app.ui.LinkActionListener
import androidx.core.content.ContextCompat
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.BottomSheetGoToExternalLinkBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.filemanager.domain.tintColorRes
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import lanrevik.ui.BaseInputSheet

@AndroidEntryPoint(BaseInputSheet::class)
class GoToExternalLinkBottomSheet : Hilt_GoToExternalLinkBottomSheet(R.layout.bottom_sheet_go_to_external_link, 0) {

    /**
     * Both values are read through the argument delegate, so they must be supplied before the view
     * is set up; pdfFile is used only to pick the OK button's tint.
     */
    private val pdfFile by FragmentArgumentDelegate2<PdfFile>()
    private val linkUrl by FragmentArgumentDelegate2<String>()

    /**
     * When left null, the cancel and OK rows do nothing; the sheet passes itself so the listener
     * can dismiss it or inspect it.
     */
    var callback: LinkActionListener? = null

    override val isDraggable: Boolean = true

    override val binding by viewBinding { fragment: Fragment ->
        BottomSheetGoToExternalLinkBinding.bind(fragment.requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so that the dialog picks up this theme.
        setStyle(STYLE_NORMAL, R.style.BaseInputBottomSheetDialog)
    }

    override fun setupViews() {
        // On tablets the sheet only takes half of the screen width
        if (requireActivity().isTablet()) {
            // Example: on a tablet whose screen is 1600 pixels wide, the sheet becomes 800 pixels
            // wide.
            binding.rootBottomSheet.layoutParams.width =
                requireActivity().screenWidth() /2
        }

        binding.tvLinkUrl.text = this.linkUrl

        // Resolves the file's colour resource into a state list, so the OK button keeps this tint
        // across its states.
        val backgroundTintList = ContextCompat.getColorStateList(requireContext(), pdfFile.tintColorRes)
        binding.tvOk.backgroundTintList = backgroundTintList
        binding.tvCancel.setOnClick {
            callback?.onClickCancel(this)
        }
        binding.tvOk.setOnClick {
            callback?.onClickOk(this)
        }
    }

    companion object
}
