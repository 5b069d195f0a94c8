/*
 * Runs the main screen's child navigation. Every Action passes through handleEvent, whether it
 * comes through setNavigationEvent, from the activity-scoped view model's hostActions or from
 * sheets and tasks. handleEvent first hands the action to the base class, then replaces or stacks
 * child fragments, shows sheets and dialogs, or starts other activities. The options sheet
 * connects file commands to the shared MainViewModel and to the password tasks, whose success
 * events come back into handleEvent. onInitialize opens the pager and may offer a rating or
 * purchase prompt, while observeStates opens a file passed in through newInstance once the
 * resolver finishes.
 */
package app.action

import analytics.AnalyticsManager
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.BindingBase
import feedback.ui.ExportDialogBase
import app.filemanager.ui.BasePdfOptionsSheet
import app.filemanager.ui.ClearIconToggle
import app.filemanager.ui.InputBottomSheet
import app.filemanager.ui.PdfOptionsSheet
import app.filemanager.ui.RenamePdfSheet
import app.fileimport.FileResolver
import app.filesort.FileLoaderManager
import app.filemanager.FileType
import app.home.TitleHighlightFragment
import app.iap.IapLauncher
import app.launchers.LanguageLauncher
import ui.hilt.fragment.PdfViewerFragment
import rating.RatingDialogFragment
import app.screen2.FragmentArgumentDelegate2
import app.screen2.addDetailChildFragment
import app.lifecycle.collectWithLifecycle
import app.screen2.replaceChildScreen
import app.search.SearchFragmentWithCount
import app.settings2.SettingFragment
import app.screen2.BaseScreenFragment
import app.unlock.UnlockFragment
import views.isTablet
import extensions.logEvent
import app.web.IapDialogModel
import app.remoteconfig.AdConfigProvider
import app.resid.StringResources
import com.artifex.mupdfdemo.utils.AppLogger
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.ui.main.MainViewModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import files.FileUtils
import kotlinx.coroutines.launch
import viewer.startPdfView
import viewer.startPdfViewCloud
import app.resources.NetworkMonitor

@AndroidEntryPoint(BaseScreenFragment::class)
class MainHostFragment : Hilt_MainHostFragment(R.layout.fragment_main_host) {

    @Inject
    lateinit var fileLoaderManager: FileLoaderManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var fileResolverProvider: Lazy<FileResolver>
    /**
     * Resolves the injected provider only on first use, which happens only on the import path in
     * observeStates.
     */
    private val fileResolver: FileResolver by lazy { fileResolverProvider.get() }

    /**
     * Holds the MIME type of a file handed to newInstance; it is emptied once the resolver reports
     * success or error, which stops the import from being opened again.
     */
    private var typeActionIntent by FragmentArgumentDelegate2<String>()

    /**
     * Scoped to this fragment, unlike filesViewModel, which is shared with the activity and its
     * other fragments.
     */
    private val hostViewModel: app.action.MainViewModel by viewModels()
    override fun getScreenState(): app.action.MainViewModel = hostViewModel

    val filesViewModel: MainViewModel by activityViewModels()

    override val containerId = R.id.main_host_container

    /**
     * Accepts only Action values; any other BindingBase subtype fails the cast with a
     * ClassCastException.
     */
    override fun setNavigationEvent(b: BindingBase) {
        handleEvent(b as Action)
    }

    fun handleEvent(event: Action) {
        // The base handling runs before the switch below, so it sees every action, including those
        // that open nothing here.
        super.setNavigationEvent(event)
        when (event) {
            Action.ActionBack.INSTANCE -> handleBackPressed()
            Action.OpenMainPager.INSTANCE -> {
                replaceChildScreen(TitleHighlightFragment())
            }
            Action.OpenSettings.INSTANCE -> {
                analyticsManager.logEvent("open_settings")
                addDetailChildFragment(SettingFragment())
            }
            Action.OpenPolicy.INSTANCE -> {}
            Action.OpenSearch.INSTANCE -> {
                addDetailChildFragment(SearchFragmentWithCount())
            }
            is OpenPdfOptionBottomSheet -> {
                analyticsManager.logEvent("menu_file")
                // True only while the bottom bar is on position 1, so the sheet offers removal
                // from recents only on that tab.
                val removeRecent = hostViewModel.bottomBarPosition == 1
                val sheet = PdfOptionsSheet()
                sheet.pdfFileProperty = event.pdfFile.copy()
                sheet.removeRecentProperty = removeRecent
                sheet.removeRecentProperty = removeRecent
                sheet.pdfFileProperty = event.pdfFile.copy()
                // Bookmark and favourite both update the file through the same view model call,
                // but only the favourite action closes the sheet.
                sheet.onBookmarkListener = { _, fav ->
                    filesViewModel.updateFavoriteFile(fav)
                }
                sheet.onFavoriteListener = { _, file ->
                    filesViewModel.updateFavoriteFile(file)
                    sheet.dismissAllowingStateLoss()
                }
                sheet.onRemoveRecentListener = { _, _ ->
                    sheet.dismissAllowingStateLoss()
                }
                // Setting or removing a password asks for it, and the task's success comes back to
                // this same handler, so the resulting screen opens as a detail child like any other
                // navigation.
                sheet.onPasswordSetListener = { f ->
                    askPassword { input, password -> LoadPdfFileTask(f.copy(), this, fileLoaderManager, input, password).run() }
                }
                sheet.onPasswordRemoveListener = { f ->
                    askPassword { input, password -> PdfUnlockTask(f.copy(), this, input, password).unlock() }
                }
                sheet.onDeleteListener = { f ->
                    filesViewModel.deleteFile(requireActivity(), f, true)
                }
                sheet.onShareListener = { _ ->
                    sheet.dismissAllowingStateLoss()
                }
                sheet.onRenameListener = { f ->
                    showRenamePdfSheet(f)
                }
                // Both commands use MergeSplitCallback, passing 0 for merge and 1 for split.
                sheet.onMergeListener = { MergeSplitCallback(this, this, 0)(it) }
                sheet.onSplitListener = { MergeSplitCallback(this, this, 1)(it) }
                sheet.show(childFragmentManager, BasePdfOptionsSheet::class.java.simpleName)
            }
            is OpenFilePickerLauncher -> {
                val launcher = openDocumentLauncher
                when (event.fileType) {
                    is FileType.PdfFileType -> {
                        // PDFs are requested with read, write and persistable URI grants; the
                        // mixed-type branch below adds no such flags.
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "application/pdf"
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        }
                        launcher.launch(intent)
                    }
                    else -> {
                        val mimeTypes = arrayOf(
                            "application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-powerpoint",
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/pdf",
                            "text/csv",
                            "text/x-csv",
                            "application/csv",
                            "application/excel",
                            "application/x-excel",
                            "application/x-msexcel",
                            "text/comma-separated-values"
                        )
                        // The wildcard type lets EXTRA_MIME_TYPES narrow the picker to the office,
                        // PDF and CSV types listed above.
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "*/*"
                            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        }
                        launcher.launch(intent)
                    }
                }
            }
            is Action.OpenFeedback -> {
                addDetailChildFragment(ExportDialogBase().apply { isOpenSetting = false })
            }
            is Action.OpenRateDialog -> {
                // Showing a dialog after state is saved throws, so the rating request is dropped
                // in that case.
                if (!childFragmentManager.isStateSaved) {
                    RatingDialogFragment().apply {
                        isFromFeedBack = event.isFromFeedBack
                        isOpenSetting = event.isOpenSetting
                    }.show(childFragmentManager, RatingDialogFragment::class.java.simpleName)
                }
            }
            is Action.OpenPrivacyPolicy -> {
                addDetailChildFragment(
                    IapDialogModel.IapDialogModelFactory.create(
                        getString(R.string.menu_item_policy),
                        getString(R.string.link_policy),
                    ).apply {
                        // The page's action pops it through the same back handling as ActionBack.
                        onAction = {
                            handleBackPressed()
                        }
                    }
                )
            }
            is Action.OpenTermsOfUse -> {
                addDetailChildFragment(
                    IapDialogModel.IapDialogModelFactory.create(
                        getString(R.string.iap_terms_of_use),
                        getString(R.string.link_terms_of_use),
                    ).apply {
                        onAction = {
                            handleBackPressed()
                        }
                    }
                )
            }
            is OpenLockSuccess -> {
                // A successful lock opens the file in the viewer as a stacked detail screen.
                addDetailChildFragment(
                    PdfViewerFragment().apply {
                        pdfFile = event.pdfFile
                    }
                )
            }
            is OpenUnlockSuccess -> {
                // A successful unlock opens UnlockFragment for the file in the same stacked way.
                addDetailChildFragment(
                    UnlockFragment().apply {
                        pdfFile = event.pdfFile
                    }
                )
            }
            is OpenIAP -> {
                IapLauncher.launch(requireActivity(), event.isFromUser, false)
            }
            // Shares the app's store link through a chooser built from the package name.
            ShareApp -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                }
                startActivity(Intent.createChooser(intent, getString(R.string.menu_item_share_app)))
            }
            is OpenLanguageAfterOnboard -> {
                LanguageLauncher.open(requireActivity(), event.isFromOnboard, adSettings.getLanguageScreenConfig())
            }
            OpenManageSubscriptions -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + requireContext().packageName)))
            }
        }
    }

    /** Asks for a password in the input sheet; [task] runs with each one submitted. */
    private fun askPassword(task: suspend (ClearIconToggle, String) -> Unit) {
        // Each submission starts a new coroutine in the fragment's lifecycle scope, so two
        // submissions run two tasks, and destroying the fragment cancels a task still running. The
        // sheet is passed to the task so the task can dismiss it.
        InputBottomSheet.newInstance(2, getString(StringResources.all_input_password), "").also { input ->
            input.onTextSubmit = { password -> lifecycleScope.launch { task(input, password) } }
        }.show(childFragmentManager, InputBottomSheet::class.java.name)
    }

    /** Opens the rename sheet on the file; a new name renames it through the activity's view model. */
    fun showRenamePdfSheet(pdfFile: PdfFile) {
        val sheet = RenamePdfSheet()
        sheet.pdfFile = pdfFile
        // Passes the file type currently selected in the shared view model to the sheet.
        sheet.fileType = filesViewModel.fileTypeState.value
        sheet.onRename = { file, newPath ->
            filesViewModel.renameFile(file, newPath)
            sheet.dismissAllowingStateLoss()
        }
        sheet.show(childFragmentManager, RenamePdfSheet::class.java.simpleName)
    }

    override fun observeStates() {
        super.observeStates()
        // Host actions are handled only while the fragment is at least started; those emitted
        // while it is stopped wait until it starts again.
        collectWithLifecycle(filesViewModel.hostActions, Lifecycle.State.STARTED) { handleEvent(it) }
        if (typeActionIntent.isNotEmpty()) {
            if (BaseApp.isClearing) {
                // Only a launch that carries a type while the app is in its clearing state waits
                // for the resolver. The collection runs from CREATED, so the file can open before
                // the fragment starts.
                collectWithLifecycle(fileResolver.stateFlow, Lifecycle.State.CREATED) {
                    if (it is FileResolver.ResolveState.Success) {
                        // The imported file opens (MainHostCallback case 2): a PDF in the viewer,
                        // any other type in the Office reader.
                        BaseApp.isClearing = false
                        // For example, a resolved file with type application/pdf opens through
                        // startPdfView; any other type uses startPdfViewCloud.
                        val pdfFile = FileUtils.toPdfFile(it.data)
                        if (typeActionIntent == "application/pdf") requireActivity().startPdfView(pdfFile)
                        else requireActivity().startPdfViewCloud(pdfFile)
                        typeActionIntent = ""
                    } else if (it is FileResolver.ResolveState.Error) {
                        typeActionIntent = ""
                    }
                }
            }
        }
    }

    override fun onInitialize() {
        // The pager is always placed first, so a prompt or shortcut screen is shown over it.
        handleEvent(Action.OpenMainPager.INSTANCE)
        val actionType = requireActivity().intent?.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN")
        when {
            // Prompts are considered only when no shortcut target was passed; a non-blank target
            // skips everything below.
            actionType == null || actionType.isBlank() -> {
                if (typeActionIntent.isNotEmpty()) {
                    // A pending import during clearing returns early, so no rating or purchase
                    // prompt covers the file it will open.
                    if (BaseApp.isClearing) {
                        AppLogger.d("MainHostFragment showFirstScreen type = $typeActionIntent")
                        return
                    }
                }
                val preferences = firstStateLazy
                val shouldShowRatingNow =
                    (preferences.openAppCount - 2) % 3 == 0 && requireActivity().isTablet()
                if (!BaseApp.isColdStart && !firstStateLazy.isOpenRateDialog && shouldShowRatingNow) {
                    handleEvent(Action.OpenRateDialog())
                } else if ((adSettings as AdConfigProvider).iapConfig.canShowIap(firstStateLazy) && !(adSettings as AdConfigProvider).iapConfig.isShowBeforeRequestPermission && NetworkMonitor.isNetworkAvailable(requireContext())) {
                    handleEvent(OpenIAP(false))
                }
            }
        }
    }

    companion object {
        /**
         * Sets the type before the fragment is attached, so observeStates and onInitialize can
         * read it.
         */
        fun newInstance(typeActionIntent: String): MainHostFragment {
            return MainHostFragment().apply {
                this.typeActionIntent = typeActionIntent
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    private val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        filesViewModel.openPickedDocument(uri)
    }
}
