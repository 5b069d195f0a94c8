/*
 * Hosts the lock screens in lock_flow_container, starting with the PDF pick screen. Child screens
 * send navigation events here. The host feeds its LockViewModel with the PDFs from the file
 * loader.
 */
package lock

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.action.OpenLockSuccess
import app.coroutines.ScreenType
import app.filesort.FileLoaderManager
import app.hilt.fragments.PdfLockFragment
import app.lifecycle.collectWithLifecycle
import app.screen2.BaseScreenFragment
import app.screen2.addDetailChildFragment
import base.BindingBase
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.hilt.fragment.PdfViewerFragment

/** Host of the lock flow: the PDF pick screen, then the success screen of the locked file. */
@AndroidEntryPoint(BaseScreenFragment::class)
class LockFlowFragment : Hilt_LockFlowFragment(R.layout.fragment_lock_flow) {
    @Inject lateinit var fileLoaderManager: FileLoaderManager

    override val containerId: Int = R.id.lock_flow_container
    /**
     * Scoped to this host, so the screens that use it share one list and one selection.
     */
    private val viewModel by viewModels<LockViewModel>()

    override fun getScreenState(): LockViewModel = viewModel

    /**
     * Routed through handleEvent so the base's handling runs before this flow's own.
     */
    override fun setNavigationEvent(event: BindingBase) {
        handleEvent(event)
    }

    override fun onInitialize() {
        replaceChildFragment(PdfLockFragment(), null, false)
    }

    fun handleEvent(event: BindingBase) {
        super.setNavigationEvent(event)
        when (event) {
            // Back leaves the flow as a back press would. Events of other types only reach the
            // base.
            LockState.Back -> handleBackPressed()
            is OpenLockSuccess -> {
                addDetailChildFragment(
                    PdfViewerFragment().apply { pdfFile = event.pdfFile },
                    ScreenType.DETAIL,
                )
            }
        }
    }

    override fun observeStates() {
        super.observeStates()
        // Collects only while the host is at least CREATED. Each list keeps just PDF paths, copied
        // so the view model's items are separate objects from the loader's.
        collectWithLifecycle(fileLoaderManager.sortedFiles, Lifecycle.State.CREATED) { files ->
            viewModel.setFiles(files.filter { FileTypeChecks.isPdf(it.filePath) }.map { it.copy() })
        }
    }

    companion object {
        fun newInstance(): LockFlowFragment = LockFlowFragment()
    }
}
