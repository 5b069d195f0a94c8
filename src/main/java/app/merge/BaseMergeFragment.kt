package app.merge

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.admob.AdmobManager
import app.ads.events.AdConfigKey
import app.screen.BaseEventViewModel
import app.screen2.AdSource
import app.screen2.FragmentInjector
import base.BindingBase
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMergeSuccessBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.util.Date
import lifecycle.FragmentBindingDelegate
import viewer.startPdfView
import prefs.AppPreferences
import views.setOnClick

/** Result screen of a finished job: names the produced PDF, which Open opens; back may show the screen's ad first. */
abstract class BaseMergeFragment<E : BindingBase, VM : BaseEventViewModel> :
    FragmentInjector(R.layout.fragment_merge_success) {

    abstract val viewModel: VM
    abstract val adConfig: AdSource
    abstract val title: String
    abstract val subtitle: String
    abstract val buttonText: String
    abstract val description: String
    abstract val footerText: String
    abstract var pdfFile: PdfFile
    abstract val mergeCount: Int

    abstract fun checkBackPrompt()

    override val binding: FragmentMergeSuccessBinding by FragmentBindingDelegate { fragment ->
        FragmentMergeSuccessBinding.bind(fragment.requireView())
    }

    override val screenViewModel: BaseEventViewModel
        get() = viewModel

    override val screenArgs: AdSource
        get() = adConfig

    val preferences: AppPreferences
        get() = appPreferences

    val adConfigKey: AdConfigKey
        get() = adsManager

    override fun setupViews() {
        binding.tvFileName.text = pdfFile.fileName
        binding.tvOpen.setOnClick { requireActivity().startPdfView(pdfFile.copy(latestView = Date())) }
    }

    override fun resetState() {
        checkBackPrompt()
        parentFragmentManager.popBackStack()
    }

    override fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.updatePadding(insets.left, insets.top, insets.right, insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
