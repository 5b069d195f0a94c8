/*
 * Hosts the office document reader. setupDocView installs the shared DialogHelper handlers once
 * per process, opens the intent's uri in binding.docView, starts a view model load, and wires the
 * fast scroller to page navigation and dark mode. Banner and native ad events from AdmobManager
 * are drawn into one ad slot while the activity is visible. The options sheet sends item ids to
 * onOptionSelected. Closing runs finish, then exitView, then the document view's back handling,
 * while the done listener leads to exitIfUnsaved, which may save and then finishes for real.
 */
package com.artifex.sonui.editor

import app.admob.AdmobManager
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorGroupEvent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import extensions.viewBinding
import com.artifex.mupdfdemo.utils.value
import com.artifex.solib.ConfigOptions
import com.elnetra.featuremain.R
import com.elnetra.featuremain.customviews.CustomOfficeFastScroll
import com.elnetra.featuremain.databinding.SodkEditorDocViewActivityBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.model.OptionModeItem
import com.elnetra.featuremain.ui.pdfview.BaseActivity
import app.filemanager.ui.ActionBottomSheet
import app.screen2.bindAdEvent
import dagger.hilt.android.AndroidEntryPoint
import app.filemanager.ui.InputBottomSheet
import extensions.applyWindowStyle
import app.filemanager.dialog.ConfirmDeleteDialog
import app.filemanager.dialog.DeleteFileConfirmDialog
import app.filemanager.FileType
import fb.ActivityViews
import handlers.EditorDataHandler
import handlers.EditorStorageHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.filesort.PdfEventManager
import reader.DialogHelper
import reader.DocViewModel
import app.editor2.PrintFlags
import app.editor2.ReaderActivityHolder
import settings.SharedPrefsHelper
import utils.isFileChanged
import java.io.File
import javax.inject.Inject

/**
 * The generic parameters bind this base to DocViewModel and the sodk editor layout binding.
 * OfficeReaderActivity overrides only showOptionsMenu.
 */
@AndroidEntryPoint(BaseActivity::class)
open class BaseOfficeReaderActivity :
    Hilt_BaseOfficeReaderActivity<DocViewModel, SodkEditorDocViewActivityBinding>(R.layout.sodk_editor_doc_view_activity) {

    /**
     * Kept so that onDestroy can cancel an unfinished loadDocumentInfo.
     */
    private var loadJob: Job? = null
    /**
     * Together with lastKeyTime, this records the last key press that onKeyDown actually
     * dispatched.
     */
    private var lastKeyCode = -1
    private var lastKeyTime: Long = 0
    var pendingFinish = false
    protected var optionsDialog: ActionBottomSheet? = null

    @Inject
    lateinit var pdfEventManager: PdfEventManager

    override fun setupDocView() {
        // The flags live in the companion object, so the shared DialogHelper handlers are
        // installed once per process, not once per activity instance.
        if (!isDataHandlerSet) {
            DialogHelper.dataHandler = EditorDataHandler()
            isDataHandlerSet = true
        }
        if (!isStorageHandlerSet) {
            DialogHelper.storageHandler = EditorStorageHandler()
            isStorageHandlerSet = true
        }
        applyWindowStyle()

        val intent = intent
        // Opens the intent's document before the view model starts loading document info.
        handleIntent(intent)
        startLoadJob()

        isDarkModeEnable = appPreferences.isDarkMode()
        fastScroll.setDarkMode(isDarkModeEnable)
        fastScroll.setLifecycleScope(this.lifecycleScope)
        // A null position from the scroller falls back to the first page.
        fastScroll.setScrollerCallback { position: Int? ->
            binding.docView.go(
                position ?: 0
            )
        }
        // Holding a scroller arrow auto-scrolls the document until the finger lifts.
        fastScroll.setArrowTouchDown { binding.docView.startAutoScroll() }
        fastScroll.setArrowTouchUp { binding.docView.stopAutoScroll() }

        // Keeps the shared isDarkModeEnable flag and the scroller in step with later preference
        // changes. The collection ends with the activity's lifecycleScope.
        lifecycleScope.launch {
            appPreferences.darkModeFlow.collect { isDark ->
                isDarkModeEnable = isDark
                fastScroll.setDarkMode(isDark)
            }
        }
        docView?.also {
            it.W = ReaderActivityHolder(this)
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        // Both ad flows are collected only while the activity is at least started. collectLatest
        // drops handling of an older event when a newer one arrives, and null events are ignored.
        val bannerAdFlow = (adsManager as AdmobManager).bannerAdFlow
        lifecycleScope.launch {
            bannerAdFlow.flowWithLifecycle(lifecycle)
                .collectLatest { bannerAd ->
                    if (bannerAd != null) {
                        loadOrShowBanner(bannerAd)
                    }
                }
        }
        val nativeAdFlow = (adsManager as AdmobManager).nativeAdFlow
        lifecycleScope.launch {
            nativeAdFlow.flowWithLifecycle(lifecycle)
                .collectLatest { nativeAd ->
                    if (nativeAd != null) {
                        loadOrShowNative(nativeAd)
                    }
                }
        }
    }

    override fun logPageView() {
        ActivityViews.showBottomBanner(adsManager, this, "view_pdf_bottom")
    }

    /**
     * Banner and native events draw into the same layoutBannerNative slot under the same screen
     * name.
     */
    private fun loadOrShowBanner(bannerAd: BannerAdShownEvent) =
        binding.layoutBannerNative.bindAdEvent(adsManager, bannerAd, "view_pdf_bottom", 0)

    private fun loadOrShowNative(nativeAd: EditorGroupEvent) =
        binding.layoutBannerNative.bindAdEvent(adsManager, nativeAd, "view_pdf_bottom", 0)

    val fastScroll: CustomOfficeFastScroll by lazy { binding.fastScroller }

    override val viewModel: DocViewModel by viewModels()

    override val binding: SodkEditorDocViewActivityBinding by viewBinding(SodkEditorDocViewActivityBinding::bind)

    /**
     * Null when the container has no first child or that child is not a NUIDocView.
     */
    val docView: NUIDocView? get() = binding.docView.getChildAt(0) as? NUIDocView

    open fun showOptionsMenu() {
        // Does nothing when no document is loaded. The favorite icon and label offer the opposite
        // of the current state, so a favorite document shows the remove action.
        viewModel.doc?.also { doc ->
            val bookmarkDrawable =
                if (doc.isFavorite) R.drawable.ic_remove_favorite else R.drawable.ic_favorite_black
            val bookmarkStringRes =
                if (doc.isFavorite) R.string.action_remove_favorite else R.string.action_add_favorite

            val favoriteOption = OptionModeItem(
                0,
                bookmarkDrawable,
                bookmarkStringRes,
            )
            // The mode item likewise names the mode the user would switch to: light_mode while
            // dark mode is on.
            val modeDrawable = if (appPreferences.isDarkMode()) {
                R.drawable.ic_dark_mode_enable
            } else {
                R.drawable.ic_dark_mode_disable
            }

            val modeStringRes = if (appPreferences.isDarkMode()) {
                R.string.light_mode
            } else {
                R.string.dark_mode
            }

            val darkModeOption = OptionModeItem(
                1,
                modeDrawable,
                modeStringRes,
            )
            // These ids are what onOptionSelected dispatches on: 0 favorite, 1 dark mode, 4 go to
            // page, 5 print, 6 delete.
            val data = mutableListOf(
                favoriteOption,
                darkModeOption,
                OptionModeItem(
                    4,
                    R.drawable.ic_go_to_page,
                    R.string.pdfview_go_to_page
                ),
                OptionModeItem(
                    5,
                    R.drawable.ic_pdfview_print,
                    R.string.all_print
                ),
                OptionModeItem(
                    6,
                    R.drawable.ic_delete,
                    R.string.all_delete
                )
            )
            // Spreadsheets get no print entry. The ids are Long, hence the comparison with 5L.
            if (viewModel.doc?.fileKind == FileType.ExcelFileType.INSTANCE) {
                data
                    .removeIf { it.id == 5L }

            }
            // A sheet that is still showing is dismissed before it is replaced, so two options
            // sheets are not stacked.
            if (optionsDialog?.isVisible.value()) {
                optionsDialog?.dismiss()
                optionsDialog = null
            }
            optionsDialog =
                ActionBottomSheet.newInstance(doc.fileName, doc.filePath).apply {
                    this.optionItems = ArrayList(data)
                    this.isBookmarked = doc.isFavorite
                    // The sheet reports the new bookmark state itself, so that value is applied as
                    // given rather than inverted as in option 0.
                    this.onFavoriteClick = { isBookmarked ->
                        viewModel.isBookmarked(isBookmarked)
                        dismiss()
                    }
                    // The sheet is dismissed before the action runs. The Long id is converted back
                    // to Int for the when in onOptionSelected.
                    this.onOptionSelected = { option ->
                        dismiss()
                        onOptionSelected(option.id.toInt(), doc)
                    }
                }
            analytics.logEvent("menu_view_office")
            optionsDialog?.show(supportFragmentManager, ActionBottomSheet::class.java.name)
        }
    }

    /**
     * Saving happens only when isFileChanged reports false for the path and the path contains no
     * segment starting with a dot. For example, /storage/emulated/0/.tmp/a.docx matches the
     * pattern and is left unsaved. The update is announced through pdfEventManager before saveFile
     * is called.
     */
    fun exitIfUnsaved() {
        viewModel.doc?.let { doc ->
            if (!isFileChanged(doc.filePath) &&
                !".*(/\\.).*".toRegex().matches(File(doc.filePath).path)
            ) {
                pdfEventManager.notifyFileUpdated(doc)
                viewModel.saveFile(doc)
            }
        }

        // The last-opened-file preference is cleared to an empty string unless this activity
        // received a new document intent.
        if (!viewModel.isIntentNew) {
            SharedPrefsHelper.setLastOpenedFile(this, "")
        }
        // Calls the platform finish directly, skipping the override below that would send control
        // back through exitView.
        super.finish()
    }

    fun startLoadJob() {
        loadJob = lifecycleScope.launch {
            viewModel.loadDocumentInfo()
        }
    }

    // route finish through exitView while the document view is present
    override fun finish() {
        // Without a document view there is nothing to close first, so the activity finishes at
        // once.
        if (binding.docView == null) {
            super.finish()
            return
        }
        // Any custom DialogHelper dialog is cleared before the back handling starts.
        DialogHelper.clearCustomDialog()
        exitView()
    }

    override fun exitView() {
        // Releases the orientation lock and offers an interstitial for the back_in_view_pdf
        // screen, then hands control to the document view's own back handling.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        (this.adsManager as AdmobManager).showInterstitial(
            /* activity = */ this,
            /* screenName = */ "back_in_view_pdf"
        )
        binding.docView.docView?.handleBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results go to the document view after the base class has seen them, and configuration
        // changes are forwarded the same way below.
        binding.docView.dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        binding.docView.onConfigChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dark icons on the status bar and the navigation bar
        with(WindowCompat.getInsetsController(window, window.decorView)) {
            isAppearanceLightStatusBars = true
        }
        with(WindowCompat.getInsetsController(window, window.decorView)) {
            isAppearanceLightNavigationBars = true
        }
    }

    override fun onDestroy() {
        // The load job is cancelled and the document view released before the base class is
        // destroyed.
        loadJob?.cancel()
        binding.docView.release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val now = event.eventTime
        // A repeat of the same key within 100 ms of the last dispatched press is consumed.
        // lastKeyTime moves only on dispatched presses, so presses at 1000, 1080 and 1110 ms
        // dispatch the first and third. A different key code always dispatches.
        if (lastKeyCode == keyCode && now - lastKeyTime <= 100) return true // skip key-repeat
        lastKeyTime = now
        lastKeyCode = keyCode
        return binding.docView.dispatchKey(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ConfigOptions.a()

        // if the current document has unsaved changes, ask before switching to the new one
        val nuiDocView = binding.docView.docView
        val doc = nuiDocView?.doc
        val saveState = nuiDocView?.editDraft
        // Counts as modified when the document itself reports changes or its edit draft is dirty.
        val isModified = doc != null && saveState != null && (doc.hasBeenModified || saveState.dirty)
        if (isModified) {
            val firstText = getString(com.artifex.sonui.editor.R.string.sodk_editor_new_intent_title)
            val firstSubText = getString(com.artifex.sonui.editor.R.string.sodk_editor_new_intent_body)
            val secondText = getString(com.artifex.sonui.editor.R.string.sodk_editor_new_intent_yes_button)
            val thirdText = getString(com.artifex.sonui.editor.R.string.sodk_editor_new_intent_no_button)
            // Only the positive button resets the view and opens the new intent. The negative
            // button keeps the current document.
            DialogHelper.showAlertDialog(
                this,
                {
                    binding.docView.docView?.resetForNewIntent()
                    handleIntent(intent)
                },
                {},
                firstText,
                firstSubText,
                secondText,
                thirdText
            )
        } else {
            binding.docView.docView?.resetForNewIntent()
            handleIntent(intent)
        }
        // Runs right after the branch above, whether or not the dialog was shown or answered, so
        // pathIntentNew and isIntentNew are set in either case.
        val docPath = intent.data
        if (docPath != null) {
            // For example "/document/primary:Docs/a.docx" becomes "primary:Docs/a.docx" after both
            // cuts; everything up to and including the first colon is then dropped before the
            // storage root is prefixed.
            var name = docPath.path ?: ""

            // drop the first two path segments of the uri path
            name = name.substring(name.indexOf(File.separator) + 1)
            // If no separator remains, indexOf returns -1 and the cut keeps the whole string.
            name = name.substring(name.indexOf(File.separator) + 1)
            val i = name.indexOf(":")
            if (i >= 0) {
                name = name.substring(i + 1)
            }
            // With the example above, the result is the external storage root followed by
            // /Docs/a.docx. Uri.decode then turns escapes such as %20 back into characters.
            viewModel.pathIntentNew =
                Environment.getExternalStorageDirectory().toString() + File.separator + name

            viewModel.pathIntentNew = Uri.decode(viewModel.pathIntentNew)
            viewModel.isIntentNew = true
        }
    }

    override fun onPause() {
        val nuiView = binding.docView
        nuiView.docView?.pauseDocument()
        DialogHelper.closeAlertDialog(nuiView.context)
        // The printing flag is reset on pause only when the package manager reports this feature.
        // Option 5 sets the flag before a print starts.
        if (packageManager.hasSystemFeature("org.chromium.arc.device_management")) {
            PrintFlags.printing = false
        }
        super.onPause()
    }


    /**
     * The document view's buttons are set up and the document resumed before the base onResume.
     * Afterwards, a new-intent path that no longer exists on disk shows a toast and closes through
     * the overridden finish.
     */
    override fun onResume() {
        (binding.docView).setConfigurableButtons()
        binding.docView.docView?.resumeDocument()
        super.onResume()
        if (!viewModel.pathIntentNew.isBlank()) {
            val file = File(viewModel.pathIntentNew)
            if (!file.exists()) {
                Toast.makeText(this, getString(R.string.not_exist), Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }


    override fun onStop() {
        binding.docView.docView?.stopDocument()
        super.onStop()
    }

    private fun handleIntent(nuiIntent: Intent) {
        val params = nuiIntent.extras
        // Set again on every intent, so the document view's done action leads to exitIfUnsaved.
        binding.docView.setOnDoneListener { exitIfUnsaved() }

        // the start page is read but not applied here
        if (params != null) {
            params.getInt("START_PAGE")
        }

        // An intent without data has nothing to open, so the activity finishes through the
        // overridden finish.
        val docPath = nuiIntent.data
        if (docPath != null) {
            binding.docView.openUri(docPath, nuiIntent.type)
        } else {
            finish()
        }
    }

    fun showInfo(pdfFile: PdfFile) {
        val data = pdfFile
        val confirmDeleteDialog = ConfirmDeleteDialog.newInstance(data)
        // The activity leaves only when deleteFile reports success. After a failed delete,
        // confirming does nothing more.
        confirmDeleteDialog.onConfirm = {
            if (viewModel.deleteFile(data)) exitIfUnsaved()
        }
        confirmDeleteDialog.show(supportFragmentManager, DeleteFileConfirmDialog::class.java.name)

    }

    protected fun onOptionSelected(action: Int, pdfFile: PdfFile) {
        when (action) {
            // favorite
            0 -> {
                // A missing document counts as not favorite, so the toggle then marks it as a
                // favorite.
                viewModel.isBookmarked(!(viewModel.doc?.isFavorite ?: false))
            }

            // dark mode
            1 -> {
                viewModel.updateDarkMode(!appPreferences.isDarkMode())
            }

            // go to page
            4 -> {
                showGoToDialog()
            }

            // print
            5 -> {
                // Print is skipped for spreadsheets even when requested. PrintFlags.printing is
                // raised before printHTML starts.
                if (pdfFile.fileKind != FileType.ExcelFileType.INSTANCE) {
                    PrintFlags.printing = true
                    PrintUtils.printHTML(this@BaseOfficeReaderActivity, pdfFile.filePath)
                }
            }

            // delete
            6 -> {
                showInfo(pdfFile)
            }
        }
    }

    /**
     * Show dialog Goto page
     */
    fun showGoToDialog() {
        val doc = viewModel.doc ?: return
        // With no document view the count is 0, and because 1..0 is empty, every entry is then
        // rejected.
        val pageCount = docView?.pageCount ?: 0
        val sheet = InputBottomSheet.newInstance(
            1,
            getString(R.string.pdfview_go_to_page),
            getString(R.string.pdfview_input_page_number_hint, pageCount.toString())
        )
        // The viewer's sheet and rule (SplitItemCallback, GoToPageSheet.goToPage): a page from 1
        // to the page count is shown, anything else shakes the field with the error.
        sheet.onTextSubmit = { text ->
            val page = text.toIntOrNull()
            if (page == null || page !in 1..pageCount) {
                sheet.startShake(getString(R.string.pdfview_input_page_number_error, pageCount))
            } else {
                // Users type 1-based page numbers while go takes a 0-based index, so entering 3
                // calls go(2).
                binding.docView.go(page - 1)
                sheet.dismiss()
            }
        }
        sheet.show(supportFragmentManager, "INPUT_PAGE")
    }

    companion object {
        /**
         * Process-wide flags shared by every instance of this activity and its subclass.
         * isDarkModeEnable is written by setupDocView and by its preference collector.
         */
        private var isStorageHandlerSet = false
        private var isDataHandlerSet = false
        var isDarkModeEnable = false
    }
}
