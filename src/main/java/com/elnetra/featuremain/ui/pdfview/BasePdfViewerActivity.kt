/*
 * Drives a PDF reader screen built on MuPDF. It opens the document named by the intent or already
 * held in the view model, asks for a password when one is needed, and then builds a RecyclerView
 * page list whose loader reports back through itemsCreated and allDocumentsLoaded. The view model
 * carries the file, page and item counts, scroll orientation and a one-shot resume action across
 * the activity's lifecycle. The shared layout manager holds the current edit Mode and AcceptMode,
 * which the edit buttons, the apply step and the back handling all read. Search hits arrive as a
 * flow and are stepped through using the shared SearchTaskResult, and leaving normally waits for
 * the interstitial ad's dismiss event before handleExit finishes the screen.
 */
package com.elnetra.featuremain.ui.pdfview

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.filemanager.ui.ActionBottomSheet
import bottomsheet.FileActionBottomSheet
import click.ClickHelper
import evtenor.SplitItemCallback
import com.artifex.mupdfdemo.AcceptMode
import com.artifex.mupdfdemo.Mode
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.layouts.Size
import app.filemanager.ui.InputBottomSheet
import app.pdfview.actions.AuthenticatePasswordTask
import app.pdfview.actions.ShowControlsJob
import app.pdfview.actions.ViewerViewModel
import com.artifex.mupdfdemo.Type
import com.artifex.mupdfdemo.layouts.DocumentReaderAdapter
import com.artifex.mupdfdemo.layouts.DocumentsReaderLayoutManager
import com.artifex.mupdfdemo.layouts.PageSnapHelperCustom
import com.artifex.mupdfdemo.layouts.ReaderDocumentsLoader
import com.artifex.mupdfdemo.pageview.MuPDFPageAdapter
import com.artifex.mupdfdemo.pageview.MuPDFPageView
import com.artifex.mupdfdemo.pageview.listener.FilePicker
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.mupdfdemo.utils.PdfEditManager
import com.artifex.mupdfdemo.utils.debounce
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityPdfViewerBinding
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.model.OptionModeItem
import dagger.hilt.android.AndroidEntryPoint
import app.filemanager.dialog.ConfirmActionDialog
import app.filemanager.dialog.FileExceptionDialog
import extensions.isFullScreenFlag
import extensions.logEvent
import extensions.repeatOnStart
import extensions.setImmersiveState
import extensions.setListenerAt
import extensions.viewBinding
import fb.ActivityViews
import files.isAppPrivateFile
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.filesort.FileLoaderManager
import app.filesort.PdfEventManager
import navigation.openTargetScreen
import snackbar.SnackbarBuilder
import views.AutoClearedValue
import views.animateMargins
import views.hide
import views.hideKeyboard
import views.setClickableState
import views.setEnabledOrFocus
import views.setVisibleIf
import views.show
import views.updateMargins
import views.setOnClick

/**
 * Base activity for the PDF viewer screens.
 */
@AndroidEntryPoint(BaseActivity::class)
abstract class BasePdfViewerActivity :
  Hilt_BasePdfViewerActivity<ViewerViewModel, ActivityPdfViewerBinding>(R.layout.activity_pdf_viewer),
  ReaderDocumentsLoader.Callback {
  var isDeleting = false
  var isSharing = false

  @Inject
  lateinit var pdfEventManager: PdfEventManager

  @Inject
  lateinit var pdfEditManager: PdfEditManager

  @Inject
  lateinit var fileLoaderManager: FileLoaderManager

  /**
   * editJob hides the page label two seconds after updatePageIndicator, previewJob carries the
   * deferred button refresh of launchPreviewJob, and pageIndicatorJob hides the search status
   * label. Each new launch cancels the one before it, and onDestroy cancels every job.
   */
  private var editJob: Job? = null
  private var searchJob: Job? = null
  private var previewJob: Job? = null
  private var zoomJob: Job? = null
  private var pageIndicatorJob: Job? = null

  var isFirstLoad = false
  var isLoading = false
  var isPrinting = false

  // Blocks the back handling while set
  @JvmField var isEditingMode = false

  final override val binding by viewBinding(ActivityPdfViewerBinding::bind)

  final override val viewModel: ViewerViewModel by viewModels()

  private val loadingDialog by lazy { LoadingDialog(this) }

  var previewAdapter: MuPDFPageAdapter by AutoClearedValue(this)

  /**
   * Created with the activity and kept for its whole life, unlike the auto-cleared loader and
   * adapter. It is attached to the page list in setupReader and also holds the edit Mode and
   * AcceptMode that the edit methods switch between.
   */
  private val layoutManager = DocumentsReaderLayoutManager(this@BasePdfViewerActivity)

  /**
   * Assigned in setupReader once the page list has a size. changeDocOrientation, applyDarkMode and
   * itemsCreated read it, so they depend on that setup having run.
   */
  var mDocumentsLoader: ReaderDocumentsLoader by AutoClearedValue(this)

  /**
   * Created in setupReader and given the page items in itemsCreated. changeDocOrientation resizes
   * its items after each view mode switch.
   */
  var documentReaderAdapter: DocumentReaderAdapter by AutoClearedValue(this)

  private val filePickerSupport = object : FilePicker.FilePickerSupport {
    override fun performPickFor(picker: FilePicker) {
    }
  }

  private val debouncer: (Int) -> Unit = debounce(1000L, lifecycleScope) { _ ->
  }

  /**
   * These are the defaults returned by the open getters further down, so a subclass can swap a
   * message or icon without changing the code that uses them.
   */
  private val copiedMessageRes = R.string.pdf_edit_copied
  private val copiedIconRes = R.drawable.ic_check_white_circle
  private val selectTextRes = R.string.all_select_text
  private val noResultRes = R.string.pdfview_text_search_no_result
  private val noMoreResultRes = R.string.pdfview_text_search_no_more_result

  /**
   * Kept so that showOptionsSheet can dismiss a sheet still on screen before it builds a new one.
   */
  var optionSheet: ActionBottomSheet? = null

  /**
   * Set by closeViewer. The ad dismiss collector finishes the screen only while this flag is set,
   * and once it is set onConfigurationChanged no longer re-lays out the pages.
   */
  private var isExiting = false

  /**
   * Opened by loadDocument on the IO dispatcher. Null means no document is open, which
   * setupDocumentViews and performSearch check for. onDestroy destroys the core and clears this
   * field.
   */
  @JvmField var muPdfCore: MuPDFCore? = null

  /**
   * Each divider is built on first use and then reused, because changeDocOrientation removes and
   * re-adds dividers on every switch.
   */
  private var verticalDivider: DividerItemDecoration? = null
  private var horizontalDivider: DividerItemDecoration? = null

  // Snap helper for PageByPage mode
  private var snapHelper: PageSnapHelperCustom? = null

  // Track if documents are loaded and ready
  private var documentsLoaded = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Light bar appearance asks the system for dark status bar and navigation bar icons.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
  }

  final override fun observeFlows() {
    super.observeFlows()
    // Each dismiss event from the ads manager leads to handleExit only after closeViewer has set
    // isExiting. Any other dismissal is ignored, so backing out of the viewer completes only when
    // the interstitial goes away.
    lifecycleScope.launch {
      adsManager.dismissEvents.collect {
        if (isExiting) {
          handleExit()
        }
      }
    }
    // Each retry-limit change asks the banner container to lay itself out again.
    lifecycleScope.launch {
      adsManager.retryLimitState.collect {
        binding.layoutBannerNative.requestLayout()
      }
    }
    // The banner is hidden once premium is reported. A later false value does not show it again
    // here.
    lifecycleScope.launch {
      subscriptionManager.premiumFlow.collect { isPremium ->
        if (isPremium) {
          binding.layoutBannerNative.hide()
        }
      }
    }
    lifecycleScope.launch {
      viewModel.searchResults.collect {
        launchPreviewJob()
        // The hit nearest the current page is selected and shown; none leaves the "no result" label.
        val result = SearchTaskResult.get() ?: return@collect
        val keyPos = result.getPositionResultSearchNearCurrentPage(viewModel.requirePdfFile().currentPageIndex, viewModel.pageCount)
        // Both selection indices are written into the shared result, so the next and previous
        // buttons continue from this choice.
        result.keyPositionSelect = keyPos
        result.childPositionSelect = 0
        if (keyPos == -1) updateSearchStatusLabel(false) else scrollToPage(keyPos)
      }
    }
  }

  /**
   * Sets up the page count and the click listeners once the document is opened.
   */
  fun setupDocumentViews() {
    // Without an open core, only the listeners below are set up and no page list is built.
    if (muPdfCore != null) {
      viewModel.pageCount = muPdfCore?.countPages().value()
      // setupReader waits for the list's layout and the orientation step waits for the next
      // pre-draw, so both run once the views have a size.
      setupReader(muPdfCore!!)
      val root = binding.root
      root.doOnPreDraw {
        changeDocOrientation(viewModel.isHorizontal, viewModel.isPageByPage)
      }
    }
    val toolbar = binding.toolbar
    toolbar.ivViewMode.setOnClick {
      changeDocOrientation(!viewModel.isHorizontal, viewModel.isPageByPage)
    }
    toolbar.ivMoreOption.setOnClick {
      showOptionsSheet()
    }
    toolbar.ivRotation.setOnClick {
      // Toggles against the current configuration: a landscape screen is locked to portrait, and
      // any other orientation is locked to landscape. The lock stays until closeViewer resets it
      // to unspecified.
      requestedOrientation =
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
          ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
          ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
    // Opening search disables the preview strip and the edit button and widens the back button
    // margin. handleBackPressed undoes each of these steps when the search bar closes.
    toolbar.ivSearch.setOnClick {
      binding.rvPreview.setEnabledOrFocus(false)
      binding.ivEdit.setEnabledOrFocus(false)
      updateSearchMarginStart()
      toolbar.layoutAction.hide()
      toolbar.layoutSearch.show()
      toolbar.edtSearch.requestFocus()
    }
    toolbar.ivSearchClear.setOnClick {
      toolbar.edtSearch.setText("")
    }
    // Both apply buttons start disabled. updateEditButtons enables them only while an edit mode is
    // picked.
    binding.toolbarEdit.applyButton.isEnabled = false
    binding.toolbarEdit.applyButton.setOnClickListener {
      applyMarkupSelection()
    }
    binding.imgApplyButton.isEnabled = false
    binding.imgApplyButton.setOnClickListener {
      applyMarkupSelection()
    }
    // Every drawing change schedules a button refresh, so the apply buttons follow the strokes.
    pdfEditManager.onDrawChangeListener = { _, _ ->
      launchPreviewJob()
    }
    // Entering editing only changes the layout. A tool mode is picked with the buttons below.
    ClickHelper.of(binding.ivEdit).onClick {
      setEditingMode(true)
    }
    binding.copyTextButton.setOnClickListener {
      startEditing(AcceptMode.CopyText)
    }
    binding.highlightButton.setOnClickListener {
      startEditing(AcceptMode.Highlight)
    }
    binding.underlineButton.setOnClickListener {
      startEditing(AcceptMode.Underline)
    }
    binding.strikeOutButton.setOnClickListener {
      startEditing(AcceptMode.StrikeOut)
    }
    binding.inkButton.setOnClickListener {
      startEditing(AcceptMode.Ink)
    }
    binding.toolbarEdit.ivRedo.setOnClickListener {
      pdfEditManager.redo()
    }
    binding.toolbarEdit.ivUndo.setOnClickListener {
      pdfEditManager.undo()
    }
  }

  /**
   * Shows the error dialog for a document that cannot be opened, or defers it until the activity
   * is resumed when the fragment state is already saved.
   */
  fun showFileError() {
    if (!supportFragmentManager.isStateSaved) {
      showInputDialog()
      // The error is reported to the event manager only when the dialog is actually shown, not
      // when it is deferred.
      pdfEventManager.notifyFileOpenError(viewModel.requirePdfFile())
      return
    }
    // Stored as the view model's one-shot resume action. onResume runs it once and then clears it.
    viewModel.onResumeAction = {
      showFileError()
    }
  }

  /**
   * Leaves the viewer, showing the interstitial ad first.
   */
  fun closeViewer() {
    // The exit itself happens in the ads dismiss collector in observeFlows, which calls handleExit
    // only because this flag is set.
    isExiting = true
    // Releases the lock set by the rotation button, so the next screen is not forced into that
    // orientation.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    adsManager.showInterstitial(this, "back_in_view_pdf")
  }

  final override fun allDocumentsLoaded() {
    // ShowControlsJob runs in its own coroutine. Setting documentsLoaded is what lets
    // onConfigurationChanged re-apply the page layout.
    lifecycleScope.launch {
      ShowControlsJob(this@BasePdfViewerActivity)()
    }
    binding.rvPDF.documentsLoaded()
    documentsLoaded = true
  }

  override fun setupListeners() {
    binding.toolbar.ivBack.setOnClick {
      handleBackPressed()
    }
    binding.toolbar.layoutToolbar.setOnClickListener {
      // Consume clicks
    }
    binding.toolbarEdit.ivBack.setOnClickListener {
      cancelEditing()
    }
    // The clear button is shown only while the field holds text.
    binding.toolbar.edtSearch.addTextChangedListener(
      onTextChanged = { s, _, _, _ ->
        binding.toolbar.ivSearchClear.isVisible = !s.isNullOrEmpty()
      }
    )
    binding.toolbar.edtSearch.setOnEditorActionListener { _, actionId, _ ->
      onEditorAction(actionId)
    }
    binding.toolbar.edtSearch.setOnKeyListener { _, keyCode, event ->
      onKeyAction(keyCode, event)
    }

    // Only on devices that report both a permanent menu key and a back key does leaving the search
    // field close the keyboard.
    val hasMenu: Boolean = ViewConfiguration.get(this@BasePdfViewerActivity).hasPermanentMenuKey()
    val hasBack: Boolean = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    if (hasMenu && hasBack) {
      binding.toolbar.edtSearch.setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
          view.hideKeyboard()
        }
      }
    }

    // The search bar and the floating controls share the same previous and next handlers. Every
    // searchNext call here passes direction 1.
    binding.ivBackSearch.setOnClick {
      searchPrevious()
    }
    binding.toolbar.ivBackSearchOri.setOnClick {
      searchPrevious()
    }
    binding.ivNextSearch.setOnClick {
      searchNext(1)
    }
    binding.toolbar.ivNextSearchOri.setOnClick {
      searchNext(1)
    }
  }

  final override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat
  ): WindowInsetsCompat {
    // The root is padded by the insets this type mask selects, so the content stays clear of them.
    // The insets are returned unconsumed, so the child views still receive them.
    val systemBars = insets.getInsets(647)
    binding.root.updatePaddingRelative(
      start = systemBars.left,
      top = systemBars.top,
      end = systemBars.right,
      bottom = systemBars.bottom
    )
    return insets
  }

  final override fun setupFragmentListeners() {
    adsManager.showInterstitial(this, "back_in_view_pdf")
    // The banner placed here is destroyed under the same placement name in onDestroy.
    ActivityViews.showBottomBanner(adsManager, this, "view_pdf_bottom")
  }

  /**
   * Changes the PDF document orientation and the page-by-page mode.
   */
  fun changeDocOrientation(
    isHorizontal: Boolean,
    isPageByPage: Boolean
  ) {
    AppLogger.d("changeDocOrientation   isHorizontal: ${isHorizontal} --- isPageByPage: $isPageByPage")
    // The icon follows viewModel.viewMode: 1 and 2 pick their own icons, and any other value picks
    // the vertical-scroll icon.
    binding.toolbar.ivViewMode.setImageResource(
      when (viewModel.viewMode) {
        1 -> R.drawable.ic_hozizontal_scroll
        2 -> R.drawable.ic_page_by_page
        else -> R.drawable.ic_vertical_scroll
      }
    )
    // Save current state
    viewModel.isHorizontal = isHorizontal
    viewModel.isPageByPage = isPageByPage

    // Walking from the last index down keeps the indices still to be visited valid while items are
    // removed. Every DividerItemDecoration is removed, not only the two kept in the fields, before
    // a new divider is added.
    for (i in binding.rvPDF.itemDecorationCount - 1 downTo 0) {
      if (binding.rvPDF.getItemDecorationAt(i) is DividerItemDecoration) {
        binding.rvPDF.removeItemDecorationAt(i)
      }
    }
    binding.rvPDF.setPageByPage(isPageByPage)
    // Example: isHorizontal true with isPageByPage false gives RECYCLER_HORIZONTAL. The loader,
    // the adapter's item sizes and the layout manager all switch to that mode before any snap
    // helper or divider is chosen.
    val baseMode = if (isHorizontal) "RECYCLER_HORIZONTAL" else "RECYCLER_VERTICAL"
    mDocumentsLoader.setViewModes(baseMode, isPageByPage)
    documentReaderAdapter.changeSizeItem(mDocumentsLoader.items)
    layoutManager.setViewOrientation(baseMode, isPageByPage)

    // Detach the previous snap helper
    snapHelper?.let {
      it.attachToRecyclerView(null)
      snapHelper = null
    }
    // Constraints are refreshed before the new decorations go on, which places the fast scroller
    // for the new orientation.
    updateLayoutConstraints(isHorizontal)

    // Of the four combinations, only horizontal page-by-page gets a snap helper. The two
    // continuous modes each get a divider in their own direction, and vertical page-by-page gets
    // neither.
    if (isHorizontal) {
      if (isPageByPage) {
        snapHelper = PageSnapHelperCustom(this@BasePdfViewerActivity)
        snapHelper!!.attachToRecyclerView(binding.rvPDF)
      } else {
        if (horizontalDivider == null) {
          horizontalDivider = DividerItemDecoration(
            binding.rvPDF.context,
            DividerItemDecoration.HORIZONTAL
          )
          val drawable = getDrawable(R.drawable.page_horizontal_divider)
          horizontalDivider!!.setDrawable(drawable!!)
        }

        binding.rvPDF.addItemDecoration(horizontalDivider!!)
      }
    } else {
      if (!isPageByPage) {
        // Vertical Scrolling mode: uses ItemDecoration
        if (verticalDivider == null) {
          verticalDivider = DividerItemDecoration(
            binding.rvPDF.context,
            DividerItemDecoration.VERTICAL
          )
          val drawable = getDrawable(R.drawable.page_vertical_divider)
          verticalDivider!!.setDrawable(drawable!!)
        }

        binding.rvPDF.addItemDecoration(verticalDivider!!)
      }
    }
    snapHelper?.setLandscapeScreen(isPageByPage)
    // The fast scroller is re-oriented only once it has been set up.
    binding.layoutFastScroll.run {
      if (isInitialized()) {
        changeOrientation(isHorizontal)
      }
    }
    // After a switch, the list returns to the saved page and the page label shows that page again.
    if (viewModel.pdfFile != null) {
      scrollToPage(viewModel.requirePdfFile().currentPageIndex)
      updatePageIndicator(viewModel.requirePdfFile().currentPageIndex)
    }
  }

  /**
   * Updates layout constraints for indicator position based on orientation
   */
  fun updateLayoutConstraints(isHorizontal: Boolean) {
    // Cloning the root's constraints and applying them back changes only the connections set
    // below. clone only accepts a ConstraintLayout, so the root must be one.
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.root)

    // While the layout manager is in Editing mode, the fast scroller sits above the action bar.
    // Otherwise it sits above the preview list when horizontal, or above the edit button when
    // vertical, and its end edge moves with the orientation too.
    if (isHorizontal) {
      // Place the indicator above the preview list, left of the edit button
      constraintSet.connect(
        binding.layoutFastScroll.id,
        ConstraintSet.BOTTOM,
        if (layoutManager.mode == Mode.Editing) binding.layoutActions.id else binding.rvPreview.id,
        ConstraintSet.TOP
      )
      constraintSet.connect(
        binding.layoutFastScroll.id,
        ConstraintSet.END,
        binding.ivEdit.id,
        ConstraintSet.START
      )

    } else {
      // Place the indicator above the edit button, at the parent end
      constraintSet.connect(
        binding.layoutFastScroll.id,
        ConstraintSet.BOTTOM,
        if (layoutManager.mode == Mode.Editing) binding.layoutActions.id else binding.ivEdit.id,
        ConstraintSet.TOP
      )
      constraintSet.connect(
        binding.layoutFastScroll.id,
        ConstraintSet.END,
        ConstraintSet.PARENT_ID,
        ConstraintSet.END
      )
    }
    constraintSet.applyTo(binding.root)
  }

  /**
   * Scrolls to a specific page in the document.
   *
   * @param pageIndex Zero-based page number
   */
  fun scrollToPage(pageIndex: Int) {
    // The fast scroller thumb follows the page only once the scroller has been set up, so calls
    // made before that point leave it alone.
    binding.rvPDF.goToPage(pageIndex, false)
    // Sync custom seekbar thumb with page position
    binding.layoutFastScroll.run {
      if (isInitialized()) {
        moveThumbTo(pageIndex)
      }
    }
  }

  // ==================== Helper Methods ====================

  /**
   * Updates page indicator with current and total page count.
   *
   * @param pageIndex Current page number (zero-based)
   */
  fun updatePageIndicator(pageIndex: Int) {
    // The page label is shown on every call and hidden two seconds after the last call, because
    // each call cancels the pending hide. Steady scrolling therefore keeps the label on screen.
    binding.tvPageIndex.show()

    val isSearchMode = binding.toolbar.layoutSearch.isVisible
    // The fast scroller reappears here unless the search bar is open or there is at most one item.
    if (!binding.layoutFastScroll.isVisible && viewModel.itemCount > 1 && !isSearchMode) {
      binding.layoutFastScroll.show()
    }

    // Save current state
    viewModel.requirePdfFile()
      .currentPageIndex = pageIndex
    // Example: index 0 in a 12-page document formats the label with 1 and 12.
    val pageText =
      getString(R.string.pdfview_page_index, (pageIndex + 1).toString(), viewModel.pageCount.toString())
    // Only update text if it's different
    if (binding.tvPageIndex.text != pageText) {
      binding.tvPageIndex.text = pageText
    }
    debouncer(viewModel.requirePdfFile().currentPageIndex)

    editJob?.cancel()
    editJob = lifecycleScope.launch(Dispatchers.Main) {
      kotlinx.coroutines.delay(2000L)
      binding.tvPageIndex.hide()
    }
  }

  /**
   * Updates search status label ("No more results" or "No result found").
   */
  fun updateSearchStatusLabel(isFindFromDirection: Boolean) {
    // true picks the no-more-results text and false picks the no-result text, both read through
    // the open getters.
    binding.tvSearchNoResult.text =
      getString(if (isFindFromDirection) getNoMoreResultRes() else getNoResultRes())
    binding.tvSearchNoResult.show()
    pageIndicatorJob?.cancel()
    // The label is hidden 2 s after being shown.
    pageIndicatorJob = lifecycleScope.launch(Dispatchers.Main) {
      kotlinx.coroutines.delay(2000L)
      binding.tvSearchNoResult.hide()
    }
  }

  /**
   * Shows a message with an icon.
   */
  open fun showMessageWithIcon(iconRes: Int, msg: String) {
    // The message view gets the icon as its start drawable, and the snackbar gets 24dp of padding
    // on both sides. An iconRes of 0 shows no icon, which is what applyMarkupSelection passes for
    // failures.
    val padding = resources.getDimensionPixelSize(R.dimen._24dp)
    val snackbar = SnackbarBuilder(
      this@BasePdfViewerActivity,
      binding
        .root
    )

    snackbar.messageView.setText(msg)
    snackbar.messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)

    snackbar.setPadding(padding, 0, padding, 0)
    snackbar.snackbar.show()
  }

  /**
   * Updates UI when entering or exiting edit mode.
   */
  fun setEditingMode(enable: Boolean) {
    // Entering and leaving mirror each other. The zoom label is anchored to the action bar or the
    // preview list, the layout manager switches mode, and the page list's margins make room for
    // the edit toolbar and action bar or give that room back.
    run {
      if (enable) {
        updateZoomLevelAnchor(R.id.layoutActions)
        layoutManager.enterEditing()

        binding.rvPreview.hide()
        binding.ivEdit.hide()
        binding.tvTooltipEdit.hide()
        binding.layoutActions.show()

        binding.toolbarEdit.root.show()

        // Example: a 2000 px list with a 150 px edit toolbar and a 200 px action bar gives 1650.
        // isItemHeight then decides whether the margins are set at once or animated, and both
        // paths end by scrolling back to the saved page.
        val recyclerViewHeight =
          binding.rvPDF.height - binding.toolbarEdit.root
            .height - binding.layoutActions.height
        if (layoutManager.isItemHeight(recyclerViewHeight)) {
          binding.rvPDF.updateMargins(
            0,
            binding.toolbarEdit.root.height,
            0,
            binding.layoutActions.height
          )
          // When the margins are set directly, the scroll waits for the next pre-draw, so the page
          // position is taken after the list is laid out at its new size.
          binding.rvPDF.doOnPreDraw {
            viewModel.pdfFile?.let { scrollToPage(it.currentPageIndex) }
          }
        } else {
          binding.rvPDF
            .animateMargins(
              0,
              binding.toolbarEdit.root.height,
              binding.layoutActions.height,
              {
                viewModel.pdfFile?.let { scrollToPage(it.currentPageIndex) }
              }
            )
        }
      } else {

        updateZoomLevelAnchor(R.id.rvPreview)
        layoutManager.exitEditing()
        // Restore normal mode layout
        binding.rvPreview.show()
        binding.ivEdit.show()
        binding.tvTooltipEdit.hide()
        binding.layoutActions.hide()
        binding.toolbarEdit.root.hide()

        // Re-adjust layout margins dynamically
        val recyclerViewHeight = binding.rvPDF.height +
          binding.toolbarEdit.root.height + binding.layoutActions.height
        // Leaving adds the two bars back onto the list's height, the reverse of entering, and then
        // makes the same choice between setting the margins at once and animating them.
        if (layoutManager.isItemHeight(
            recyclerViewHeight
          )
        ) {
          binding.rvPDF.updateMargins(0, 0, 0, 0)
          binding.rvPDF.doOnPreDraw {
            viewModel.pdfFile?.let { scrollToPage(it.currentPageIndex) }
          }
        } else {
          binding.rvPDF
            .animateMargins(
              binding.toolbarEdit.root.height,
              0,
              0,
              onEnd = {
                viewModel.pdfFile?.let { scrollToPage(it.currentPageIndex) }
              }
            )
        }
      }
      // Constraints are redone last because the fast scroller's anchor depends on the layout
      // manager's mode, which has just changed.
      updateLayoutConstraints(viewModel.isHorizontal)
      binding.layoutFastScroll.refreshLayout()
    }
  }

  /**
   * Shows the file-error dialog and finishes the activity when the dialog is dismissed. isLoading
   * is set first, so handleExit returns without acting while this error is up.
   */
  fun showInputDialog() {
    viewModel.isLoading = true
    val dialog = FileExceptionDialog()
    dialog.onDismissListener = {
      finish()
    }
    dialog.show(
      supportFragmentManager,
      FileExceptionDialog::class.java
        .simpleName
    )
  }

  /**
   * Shows the dialog for jumping to a page.
   */
  fun showGoToPageDialog(pageCount: Int) {
    val title = getString(R.string.pdfview_go_to_page)
    val hint = getString(R.string.pdfview_input_page_number_hint, pageCount.toString())
    // Input sheet type 1, with the page count in its hint. The entered text goes to a
    // SplitItemCallback that holds the page count, the sheet and this activity.
    val dialog = InputBottomSheet.newInstance(1, title, hint)
    dialog.onTextSubmit = SplitItemCallback(pageCount, dialog, this)::invoke
    dialog.show(supportFragmentManager, "INPUT_PAGE")
  }

  /**
   * Handles back press event. Shows confirmation dialog if there are unsaved changes.
   */
  final override fun handleBackPressed() {
    // Back is handled in a fixed order, and each step returns. The editing-mode flag swallows the
    // press, an open search bar closes, active edit actions are cancelled, unsaved changes bring
    // up a save prompt, and only after all of these does the viewer close.
    if (isEditingMode) {
      return
    }
    if (binding.toolbar.layoutSearch.isVisible) {
      // Close search bar
      binding.toolbar.line.setBackgroundColor(
        getColor(R.color.neutral_light_quaternary)
      )
      // Restores the 8dp back button margin that updateSearchMarginStart widened to 20dp.
      val layoutParams =
        binding.toolbar.ivBack.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen._8dp)
      binding.toolbar.ivBack.layoutParams = layoutParams
      binding.rvPreview.setEnabledOrFocus(true)
      binding.ivEdit.setEnabledOrFocus(true)
      binding.toolbar.layoutAction.show()
      binding.toolbar.layoutSearch.hide()
      binding.toolbar.edtSearch.apply {
        setText("")
        hideKeyboard()
      }
      // The list's top margin runs from the toolbar height down to 0 over 300 ms. On the last
      // frame (fraction 1), the list scrolls back to the saved page.
      binding.rvPDF.let { view ->
        val valueAnimator = ValueAnimator.ofInt(binding.toolbar.layoutToolbar.height, 0)
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener { animation ->
          view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = animation.animatedValue as Int
          }
          if (animation.animatedFraction == 1f) {
            viewModel.pdfFile?.let { scrollToPage(it.currentPageIndex) }
          }
        }
        valueAnimator.start()
      }
      viewModel.cancelSearch()

      if (isFullScreenFlag()) {
        setImmersiveState()
      }
      return
    }

    // Check if we're in an edit mode before allowing back
    if (binding.layoutActions.isVisible) {
      cancelEditing()

      // Stay in app
      return
    }

    // Check for unsaved changes and show confirmation
    if (pdfEditManager.hasChangesToSave) {
      // Discard exits through handleExit without saving. Save goes through saveAndExit, which
      // exits only when the save succeeds.
      val dialog = ConfirmActionDialog.newInstance(
        titleResId = R.string.pdf_edit_save_changes_title,
        contentResId = R.string.pdf_edit_save_changes_content,
        negativeResId = R.string.all_discard,
        positiveResId = R.string.all_save
      )
      dialog.onCancel = { handleExit() }

      dialog.onConfirm = {
        saveAndExit()
      }

      dialog.show(supportFragmentManager, null)
      return
    }

    closeViewer()
  }

  /**
   * Saves all changes and exits the PDF.
   */
  private fun saveAndExit() {
    // Without a core in the page list there is nothing to write, so the screen leaves at once and
    // the edits are dropped.
    val currentCorePdf = binding.rvPDF.getCore()
    if (currentCorePdf == null) {
      handleExit()
      return
    }

    // A saved file leads to exit; a failed save keeps the viewer and its edits, and says so.
    pdfEditManager.saveAllChanges(
      currentCorePdf,
      onSuccess = { _ ->
        handleExit()
      },
      onError = { _ ->
        showMessageWithIcon(R.drawable.ic_warning_file_error, getString(R.string.pdf_edit_save_failed))
      }
    )
  }

  /**
   * Removes the temporary copy or records the file as opened, then leaves the viewer.
   */
  fun handleExit() {
    // While viewModel.isLoading is set, for example after showInputDialog, this returns at once,
    // so nothing is cleaned up and the activity does not finish.
    if (viewModel.isLoading) {
      return
    }
    // A file opened as a copy lives in cacheDir under its file name and is deleted here. Any other
    // file is reported as updated and added to recents, except app-private files and files on a
    // hidden path.
    if (viewModel.isFileCopy) {
      AppLogger.d("PdfViewer: delete file copy error")
      val fileName = viewModel.requirePdfFile().fileName
      val file = File(cacheDir, fileName)
      if (file.exists()) {
        file.delete()
      }
    } else {
      val file = viewModel.requirePdfFile()
      if (!isAppPrivateFile(file.filePath)) {
        val path = File(file.filePath).path
        // Skip files inside hidden folders
        if (!Regex(".*(/\\.).*").matches(path)) {
          pdfEventManager.notifyFileUpdated(file)
          viewModel.addRecentFile(file)
        }
      }
    }
    // A document opened from outside the app leads to the home screen on exit. In both cases this
    // activity then finishes.
    if (!viewModel.isOpenInApp) {
      AppLogger.d("start Home Screen")
      openTargetScreen(this, "")
    }
    finish()
  }

  /**
   * Initializes the PDF document from the Intent data.
   */
  final override fun initDocument() {
    // Update preferences
    updateFlagsFromPreferences(appPreferences.isDoublePage)

    setListenerAt()
    viewModel.isLoading = true

    // The keep-screen-on preference is applied on every load, either adding or clearing the window
    // flag.
    if (appPreferences.isKeepScreenOn) {
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
      window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    setBottomBarVisible(
      false
    )
    analytics.logEvent("open_pdf_file")

    // A URI the view model already holds, as after recreation, skips the intent and reloads.
    // Otherwise the intent's data and its open-in-app extra are read first.
    if (!viewModel.documentUri.path.isNullOrEmpty()) {
      AppLogger.d("pdf viewer rotated: have docUri")
      loadDocument()
    } else {
      val data = intent.data
      if (data != null) {
        AppLogger.d("init URI: $data")
        viewModel.documentUri = data
      }
      viewModel.isOpenInApp = intent.getBooleanExtra("KEY_OPEN_IN_APP", false)

      val url = viewModel.documentUri.toString()
      if (url.startsWith("content://")) {
        lifecycleScope.launch(Dispatchers.Main) {
          viewModel.pdfFile = fileLoaderManager.getPdfFile(viewModel.documentUri)
          loadDocument()
        }
      } else {
        val dataFilePDF: PdfFile = try {
          intent?.let {
            // API 33 and above use the typed getParcelableExtra; older versions use the untyped
            // call with a safe cast. A missing or mismatched extra, or any exception, falls back
            // to a PdfFile built from the URI path.
            if (Build.VERSION.SDK_INT >= 33) {
              it.getParcelableExtra("KEY_DATA", PdfFile::class.java)
            } else {
              it.getParcelableExtra<Parcelable>("KEY_DATA") as? PdfFile
            }
          } ?: PdfFile("", viewModel.documentUri.path.value())
        } catch (e: Exception) {
          PdfFile("", viewModel.documentUri.path.value())
        }
        viewModel.pdfFile = dataFilePDF
        viewModel.requirePdfFile().isUserInteracted = true
        loadDocument()
        // Opening the file loader's cache file logs one extra analytics event.
        if (viewModel.requirePdfFile().filePath == fileLoaderManager.getCacheFile().absolutePath) {
          analytics.logEvent("open_sample_file_pdf")
        }
      }
    }

    // With the tooltip preference on, the edit tooltip is shown now and again on every later
    // start.
    if (appPreferences.isShowTooltipEdit) {
      repeatOnStart {
        binding.tvTooltipEdit.show()
      }
      binding.tvTooltipEdit.show()
    } else {
      binding.tvTooltipEdit.hide()
    }
  }

  /**
   * Widens the back button's start margin to 20dp while the search bar is open, and
   * handleBackPressed restores it to 8dp. It is open, so a subclass can choose a different margin.
   */
  open fun updateSearchMarginStart() {
    val view = binding.toolbar.ivBack

    val layoutParams =
      view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen._20dp)
    view.layoutParams = layoutParams
  }

  /**
   * Anchors the zoom level label above the given view.
   */
  fun updateZoomLevelAnchor(anchorId: Int) {
    // Uses the same clone-and-apply pattern as updateLayoutConstraints but moves only the zoom
    // label's bottom edge. setEditingMode calls it with either the action bar or the preview list.
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.root)
    constraintSet.connect(R.id.tvZoomLevel, ConstraintSet.BOTTOM, anchorId, ConstraintSet.TOP)
    constraintSet.applyTo(binding.root)
  }

  /**
   * Cleanup when the Activity is destroyed.
   */
  override fun onDestroy() {
    // Cancel all coroutines
    editJob?.cancel()
    searchJob?.cancel()
    previewJob?.cancel()
    zoomJob?.cancel()
    pageIndicatorJob?.cancel()

    ActivityViews.destroyBanner(adsManager, this@BasePdfViewerActivity, "view_pdf_bottom")

    viewModel.cancelSearch()

    // Cleanup preview RecyclerView
    val recyclerView = binding.rvPreview
    // Only the preview holders visible right now are visited, and each releases its page view
    // before the preview adapter is detached.
    val manager = recyclerView.layoutManager as? LinearLayoutManager
    manager?.let {
      val firstVisible = it.findFirstVisibleItemPosition()
      val lastVisible = it.findLastVisibleItemPosition()
      if (firstVisible <= lastVisible) {
        for (position in firstVisible..lastVisible) {
          val holder =
            binding.rvPreview.findViewHolderForAdapterPosition(
              position
            ) as? MuPDFPageAdapter.ViewHolder
              ?: return@let
          val childAt = holder.previewPage.getChildAt(0) as? MuPDFPageView
          childAt?.releaseResources()
        }
      }
      recyclerView.adapter = null
    }

    // Cleanup DocumentReaderRecyclerView
    binding.rvPDF.onDestroy()
    binding.rvPDF.adapter = null

    // Cleanup MuPDF core
    muPdfCore?.onDestroy()
    muPdfCore = null

    // The view model outlives configuration changes, so its reference to the core is cleared as
    // well.
    viewModel.core = null

    super.onDestroy()
  }

  final override fun onResume() {
    super.onResume()
    // Runs the one-shot action left by showFileError and then clears it.
    viewModel.onResumeAction?.invoke()
    viewModel.onResumeAction = null
  }

  /**
   * Saves the current page position when the Activity is no longer visible.
   */
  final override fun onStop() {
    super.onStop()
    if (viewModel.pdfFile != null) {
      val pageIndex = viewModel.requirePdfFile().currentPageIndex
      // Only an index in the range 0 until pageCount that differs from viewModel.currentPage is
      // saved. Example: with 10 pages, index 10 or -1 is not saved, and neither is 4 when 4 is
      // already the current page.
      if (pageIndex < viewModel.pageCount &&
        pageIndex >= 0 &&
        pageIndex != viewModel.currentPage
      ) {
        viewModel.savePageIndex(
          pageIndex
        )
      }
    }
  }

  /**
   * Updates UI when device configuration changes (e.g., screen rotation).
   */
  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    // The orientation and the page label are re-applied only after allDocumentsLoaded has run, and
    // never while the viewer is exiting.
    if (!isExiting && documentsLoaded) {
      lifecycleScope.launch {
        changeDocOrientation(viewModel.isHorizontal, viewModel.isPageByPage)
        updatePageIndicator(viewModel.requirePdfFile().currentPageIndex)
      }
    }
  }

  companion object {}

  // ==================== Menu & Options ====================

  /**
   * Displays the bottom sheet with additional PDF options.
   */
  open fun showOptionsSheet() {
    // Option ids 4 to 7 are go-to-page, print, delete and share. This base version acts only on 4,
    // and every option dismisses the sheet first.
    val options = arrayListOf(
      OptionModeItem(4, R.drawable.ic_go_to_page, R.string.pdfview_go_to_page),
      OptionModeItem(5, R.drawable.ic_pdfview_print, R.string.all_print),
      OptionModeItem(6, R.drawable.ic_delete, R.string.all_delete),
      OptionModeItem(7, R.drawable.ic_share, R.string.all_share),
    )
    // A sheet that is still showing is dismissed, so at most one sheet is on screen.
    if (optionSheet?.isVisible.value()) {
      optionSheet?.dismiss()
      optionSheet = null
    }

    optionSheet =
      FileActionBottomSheet.newInstance(
        viewModel.requirePdfFile().fileName,
        viewModel.requirePdfFile().filePath
      ).apply {
        this.options = options
        isBookmarked = viewModel.requirePdfFile().isFavorite
        showBookmarkButton = true
        onAction = { option ->
          dismiss()
          if (option == 4) {
            showGoToPageDialog(viewModel.pageCount)
          }
        }
        // The favourite toggle flips the sheet's own flag and copies the new value to the PdfFile.
        onFavoriteClick = {
          isBookmarked = !isBookmarked
          viewModel.requirePdfFile().isFavorite = isBookmarked
        }
      }
    analytics.logEvent("menu_view")
    optionSheet?.show(supportFragmentManager, "ACTION_OPTION")
  }

  /**
   * Opens the current PDF file.
   */
  fun loadDocument() = lifecycleScope.launch {
    val filePath = viewModel.requirePdfFile().filePath
    // The core is opened on the IO dispatcher, and any exception while opening becomes null. Back
    // on the main thread, a null core shows the error, a protected document asks for a password,
    // and an open one builds the views.
    muPdfCore = withContext(Dispatchers.IO) {
      runCatching { MuPDFCore(this@BasePdfViewerActivity, filePath) }.getOrNull()
    }
    if (muPdfCore == null) {
      showFileError()
    } else if (muPdfCore!!.needsPassword()) {
      askPassword()
    } else {
      setupDocumentViews()
    }
  }

  /**
   * The password sheet of a protected document: a right password shows the document
   * (AuthenticatePasswordTask), a wrong one keeps the sheet with its error, Cancel leaves.
   */
  private fun askPassword() {
    val title = getString(R.string.all_input_password)
    // Input sheet type 2, with the title also used as its hint. Each submit launches its own
    // AuthenticatePasswordTask and passes this sheet to it, and dismissing the sheet closes the
    // viewer.
    InputBottomSheet.newInstance(2, title, title).apply {
      onTextSubmit = { password ->
        lifecycleScope.launch { AuthenticatePasswordTask(this@BasePdfViewerActivity, password, this@apply).run() }
      }
      onDismissAction = { closeViewer() }
    }.show(supportFragmentManager, "INPUT_PASSWORD")
  }

  fun reloadAfterAuth() = setupDocumentViews()

  /** The pages take the dark mode setting at once. */
  fun applyDarkMode() {
    mDocumentsLoader.setDarkMode(appPreferences.isDarkMode())
    layoutManager.setDarkMode(appPreferences.isDarkMode())
    layoutManager.setupPageViewForEditing()
  }

  /**
   * The page list, once it is laid out: a loader sized to the list, the adapter and layout
   * manager, then one item per page.
   */
  private fun setupReader(core: MuPDFCore) = binding.rvPDF.doOnLayout { list ->
    mDocumentsLoader = ReaderDocumentsLoader(this, Size(list.width, list.height))
    // The edit manager reaches the layout manager before applyDarkMode, which also sets up the
    // page views for editing.
    layoutManager.setPdfEditManager(pdfEditManager)
    applyDarkMode()
    documentReaderAdapter = DocumentReaderAdapter(this, filePickerSupport)
    binding.rvPDF.layoutManager = layoutManager
    binding.rvPDF.adapter = documentReaderAdapter
    // The page label follows the page that scrolling (or going to a page) brings in: the first
    // visible one, or the last once the list is at its end (the last page cannot scroll to the top).
    binding.rvPDF.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: scrolling down a 10-page document reports the first visible page. At the end,
        // with indices 8 and 9 visible and no room left to scroll, index 9 is reported and the
        // label reads 10.
        val canScrollOn = if (viewModel.isHorizontal) recyclerView.canScrollHorizontally(1) else recyclerView.canScrollVertically(1)
        val page = if (canScrollOn) layoutManager.findFirstVisibleItemPosition()
          else layoutManager.findLastVisibleItemPosition()
        // NO_POSITION and the page that is already current are skipped, so the label is not
        // refreshed on every pixel of scroll.
        if (page != RecyclerView.NO_POSITION && page != viewModel.requirePdfFile().currentPageIndex) updatePageIndicator(page)
      }
    })
    // Dragging the fast scroller moves the list the same way going to a page does.
    binding.layoutFastScroll.onPageSelected = { scrollToPage(it) }
    // Items are created last. The loader reports back through this activity's Callback methods,
    // itemsCreated and allDocumentsLoaded.
    mDocumentsLoader.createManyItems(this, core, viewModel.requirePdfFile().filePath)
  }

  /**
   * Update document flags based on value.
   */
  open fun updateFlagsFromPreferences(
    doublePage: Boolean
  ) {}

  abstract fun setBottomBarVisible(visible: Boolean)

  /**
   * Shows edit-specific UI with the current mode.
   * @param mode The accept mode for editing
   */
  fun startEditing(mode: AcceptMode) {
    // The fast scroller stays hidden while a tool mode is active.
    binding.layoutFastScroll.hide()

    // The drawing actions row is shown only for Ink.
    binding.toolbarEdit.layoutDrawAction.setVisibleIf(
      mode == AcceptMode.Ink
    )

    // Clear selections and views
    pdfEditManager.clearCurrentEditPageViews()

    // Ink switches the layout manager to Drawing and every other mode to Selecting. cancelEditing
    // returns either of these to Editing.
    val editMode = if (mode == AcceptMode.Ink) Mode.Drawing else Mode.Selecting
    layoutManager.mode = editMode

    layoutManager.currentAcceptMode = mode

    // Setup PageView logic
    layoutManager.setupPageViewForEditing()

    // Update buttons state
    updateEditButtons(mode)
    // Text modes show the hint snackbar with the open hint icon and hint text. Ink shows no hint.
    if (mode != AcceptMode.Ink) {
      val text = getString(getEditHintRes())
      showMessageWithIcon(getEditHintIconRes(), text)
    }
  }

  /**
   * These open hooks return the resource fields above. The base edit hint icon is 0, so its hint
   * snackbar shows no icon.
   */
  open fun getCopiedIconRes(): Int = copiedIconRes

  open fun getEditHintIconRes(): Int = 0

  open fun getCopiedMessageRes(): Int = copiedMessageRes

  open fun getNoMoreResultRes(): Int = noMoreResultRes

  open fun getNoResultRes(): Int = noResultRes

  open fun getEditHintRes(): Int = selectTextRes

  /**
   * Applies markup selection based on current mode.
   */
  fun applyMarkupSelection() {
    // Acts on the page view the edit manager reports as selecting. When there is none, every text
    // action counts as failed.
    val editModePageView: MuPDFPageView? = pdfEditManager.findCurrentSelectingPageView()
    var isSuccessful = false
    var feedbackMessage: String? = null
    var successIconRes = 0
    // Only copy sets a success message and icon. The markup types succeed silently, and Ink
    // reports a failure with its own text.
    when (layoutManager.currentAcceptMode) {
      AcceptMode.CopyText -> {
        isSuccessful = editModePageView?.copySelection() ?: false
        if (isSuccessful) {
          successIconRes = getCopiedIconRes()
          feedbackMessage = getString(getCopiedMessageRes())
          analytics.logEvent("copy")
        }
      }

      AcceptMode.Underline -> {
        isSuccessful = editModePageView?.markupSelection(Type.UNDERLINE) ?: false
        if (isSuccessful) {
          analytics.logEvent("underline")
        }
      }

      AcceptMode.StrikeOut -> {
        isSuccessful = editModePageView?.markupSelection(Type.STRIKEOUT) ?: false
        if (isSuccessful) {
          analytics.logEvent("strikethrough")
        }
      }

      AcceptMode.Highlight -> {
        isSuccessful = editModePageView?.markupSelection(Type.HIGHLIGHT) ?: false
        if (isSuccessful) {
          analytics.logEvent("highlight")
        }
      }

      AcceptMode.Ink -> {
        isSuccessful = pdfEditManager.saveAllDraw()
        if (isSuccessful) {
          analytics.logEvent("freehand")
        } else {
          feedbackMessage = getString(R.string.all_nothing_to_save)
        }
      }

      else -> {}
    }

    // A failed text action ends with the no-text-selected message and no icon, replacing any
    // message that was set before.
    if (!isSuccessful && layoutManager.currentAcceptMode != AcceptMode.Ink) {
      feedbackMessage = getString(R.string.all_no_text_selected)
    }
    // Show feedback
    if (feedbackMessage != null) {
      showMessageWithIcon(successIconRes, feedbackMessage)
    }

    // Reset to editing mode
    layoutManager.mode = Mode.Editing
    layoutManager.currentAcceptMode = null
    binding.toolbarEdit.layoutDrawAction.hide()
    pdfEditManager.clearCurrentEditPageViews()
    updateEditButtons(null)

    // Track that changes have been made
    if (isSuccessful && !pdfEditManager.hasChangesToSave) {
      pdfEditManager.hasChangesToSave = true
    }
  }

  /**
   * Updates edit mode buttons active state.
   */
  fun updateEditButtons(currentMode: AcceptMode?) {

    binding.run {
      // For a non-null mode exactly one tool button is selected. null clears every tool button and
      // disables both apply buttons.
      copyTextButton
        .isSelected = currentMode == AcceptMode.CopyText
      underlineButton.isSelected = currentMode == AcceptMode.Underline
      strikeOutButton.isSelected = currentMode == AcceptMode.StrikeOut
      highlightButton.isSelected = currentMode == AcceptMode.Highlight
      inkButton.isSelected = currentMode == AcceptMode.Ink

      toolbarEdit.applyButton.isSelected = currentMode != null
      toolbarEdit.applyButton.isEnabled = currentMode != null
      imgApplyButton.isSelected = currentMode != null
      imgApplyButton.isEnabled = currentMode != null
    }

  }

  /**
   * Exit edit mode or cancel active selection.
   */
  fun cancelEditing() {
    // The first cancel leaves an active Selecting or Drawing mode for Editing. The next cancel
    // leaves editing altogether through setEditingMode(false).
    if (layoutManager.mode == Mode.Selecting || layoutManager.mode == Mode.Drawing) {
      // Cancel current action
      layoutManager.enterEditing()
      pdfEditManager.clearCurrentEditPageViews()
      // Reset button selections
      updateEditButtons(null)
    } else {
      // Exit editing mode entirely
      setEditingMode(false)
    }
  }

  // ==================== Edit Actions Implementation ====================

  /**
   * Updates edit button states.
   */
  fun launchPreviewJob() {
    // Dispatchers.Main posts the refresh instead of running it at once, and each call cancels the
    // pending one. Several calls made before it runs therefore produce a single button update.
    previewJob?.cancel()
    previewJob = lifecycleScope.launch(Dispatchers.Main) {
      updateEditButtons(layoutManager.currentAcceptMode)
    }
  }

  // ==================== Search Methods ====================

  /**
   * Handles search submission from keyboard.
   */
  private fun onEditorAction(actionId: Int): Boolean {
    // Search, Done and Previous all start a search and consume the action. Any other action
    // returns false and goes to the default handling.
    return when (actionId) {
      EditorInfo.IME_ACTION_SEARCH,
      EditorInfo.IME_ACTION_DONE,
      EditorInfo.IME_ACTION_PREVIOUS -> {
        performSearch()
        true
      }

      else -> false
    }
  }

  /**
   * Handles key events in search field.
   */
  private fun onKeyAction(
    keyCode: Int,
    event: KeyEvent
  ): Boolean {
    // Only key-down events are handled, so each press steps once: up moves to the previous hit and
    // down to the next.
    if (event.action == KeyEvent.ACTION_DOWN) {
      return when (keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> {
          searchPrevious()
          true
        }

        KeyEvent.KEYCODE_DPAD_DOWN -> {
          searchNext(1)
          true
        }

        else -> false
      }
    }
    return false
  }

  /**
   * Starts search for given text.
   */
  fun performSearch() {
    val inputText = binding.toolbar.edtSearch
    inputText.hideKeyboard()

    analytics.logEvent("search_successfully_in_view")
    // Example: searching "Tax" after "tax" does nothing, because the comparison ignores case. An
    // empty field also starts no search.
    val previousText = SearchTaskResult.Companion.get()?.txt ?: ""
    val searchPattern = inputText.text.toString()
    // Only search again when the pattern changed
    if (!searchPattern.equals(previousText, ignoreCase = true) && muPdfCore != null) {
      setListenerAt()
      val core = muPdfCore!!
      if (searchPattern.isNotEmpty()) {
        viewModel.search(searchPattern, core)
      }
    }
  }

  /**
   * Performs search in given direction.
   *
   * @param direction search direction
   */
  fun searchNext(direction: Int) {
    val hit = SearchTaskResult.Companion.get()

    // The page callback scrolls to the hit. The three remaining callbacks show the status label,
    // and the middle one picks the no-more text only for a nonzero direction.
    hit?.handleNextSearch(
      direction,
      { page ->
        scrollToPage(page)
      },
      {
        updateSearchStatusLabel(true)
      },
      {
        updateSearchStatusLabel(direction != 0)
      },
      {
        updateSearchStatusLabel(false)
      }
    )
  }

  /**
   * Searches backward.
   */
  fun searchPrevious() {
    val hit = SearchTaskResult.Companion.get()
    // Same callback layout as searchNext, but each status callback has a fixed label choice.
    hit?.handlePrevSearch(
      { page ->
        scrollToPage(page)
      },
      {
        updateSearchStatusLabel(true)
      },
      {
        updateSearchStatusLabel(false)
      },
      {
        updateSearchStatusLabel(true)
      }
    )
  }

  /**
   * Exits search mode and resets the related views.
   */
  fun exitSearchMode() {
    // Resets the fast scroller and cancels any pending button refresh. It then hides the
    // brightness and tooltip views and makes the preview, edit button and toolbar unresponsive
    // before the fast scroller lays out again.
    binding.layoutFastScroll.reset()
    previewJob?.cancel()

    binding.layoutBrightness.root.hide()
    binding.rvPreview.setEnabledOrFocus(false)
    binding.ivEdit.setEnabledOrFocus(false)
    binding.tvTooltipEdit.hide()
    binding.toolbar.layoutToolbar.setClickableState(false)

    binding.layoutFastScroll.refreshLayout()
  }

  final override fun itemsCreated(items: List<Any>) {
    // The adapter and the loader receive the same item list. Its size becomes the item count that
    // updatePageIndicator checks and the fast scroller's page count.
    documentReaderAdapter.addItemsRange(
      items
    )

    mDocumentsLoader.loadManyItems(
      items
    )
    viewModel.itemCount = items.size
    binding.layoutFastScroll.pageCount = items.size

    // With a single item there is nothing to switch or scrub through, so the view mode toggle and
    // the fast scroller stay hidden.
    if (items.size > 1) {
      binding.toolbar.ivViewMode.show()
      binding.layoutFastScroll.show()
    } else {
      binding.toolbar.ivViewMode.hide()
      binding.layoutFastScroll.hide()
    }
  }
}
