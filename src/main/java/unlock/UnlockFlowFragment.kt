/*
 * Hosts the unlock flow in one child container. onInitialize places the pick screen, and
 * observeStates feeds FileLoaderManager's PDF files into the view model. Navigation events run
 * through handleEvent: Back goes back, and OpenUnlockSuccess refreshes the file's path and adds
 * its success screen as a detail child.
 */
package unlock

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.action.OpenUnlockSuccess
import app.coroutines.ScreenType
import app.filesort.FileLoaderManager
import app.lifecycle.collectWithLifecycle
import app.screen2.BaseScreenFragment
import app.screen2.addDetailChildFragment
import app.unlock.UnlockFragment
import base.BindingBase
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.unlock.UnlockSelectFragment
import ui.unlock.viewmodel.UnlockEvent
import ui.unlock.viewmodel.UnlockViewModel

/** Host of the unlock flow: the locked-PDF pick screen, then the success screen of the unlocked file. */
@AndroidEntryPoint(BaseScreenFragment::class)
class UnlockFlowFragment : Hilt_UnlockFlowFragment(R.layout.fragment_unlock_flow) {
    @Inject lateinit var fileLoaderManager: FileLoaderManager

    override val containerId: Int = R.id.unlock_flow_container
    /**
     * viewModels() scopes the instance to this fragment, so it lasts as long as the flow host.
     */
    private val viewModel by viewModels<UnlockViewModel>()

    override fun getScreenState(): UnlockViewModel = viewModel

    override fun setNavigationEvent(event: BindingBase) {
        handleEvent(event)
    }

    override fun onInitialize() {
        replaceChildFragment(UnlockSelectFragment(), null, false)
    }

    fun handleEvent(event: BindingBase) {
        // The base class handles the event first; only then is it matched here, and events
        // matching no branch get nothing more.
        super.setNavigationEvent(event)
        when (event) {
            UnlockEvent.Back -> handleBackPressed()
            is OpenUnlockSuccess -> {
                // The refresh is launched, not awaited, so the success screen is added before the
                // file list updates.
                launch { fileLoaderManager.refreshPath(event.pdfFile.filePath) }
                addDetailChildFragment(
                    UnlockFragment().apply { pdfFile = event.pdfFile },
                    ScreenType.DETAIL,
                )
            }
        }
    }

    override fun observeStates() {
        super.observeStates()
        // Each list from sortedFiles is narrowed to the paths FileTypeChecks.isPdf accepts and
        // handed to setFiles, replacing the view model's files each time.
        collectWithLifecycle(fileLoaderManager.sortedFiles, Lifecycle.State.CREATED) { files ->
            viewModel.setFiles(files.filter { FileTypeChecks.isPdf(it.filePath) }.map { it.copy() })
        }
    }

    companion object {
        fun newInstance(): UnlockFlowFragment = UnlockFlowFragment()
    }
}
