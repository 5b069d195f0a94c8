/*
 * Finishes setting up the PDF reader once the recycler view has a size. Kind 0 stores that size in
 * the view model and builds the documents loader and adapter from it. It then wires the recycler
 * view, fast scroller, layout manager and seek bar callbacks, creates page items from the core and
 * starts the preview job. Any other kind only asks the layout manager to fill.
 */
package app.pdfview.actions

import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.artifex.mupdfdemo.layouts.DocumentReaderAdapter
import com.artifex.mupdfdemo.layouts.ReaderDocumentsLoader
import com.artifex.mupdfdemo.layouts.Size
import com.artifex.mupdfdemo.utils.AppLogger
import com.elnetra.featuremain.customviews.verticalseekbar.VerticalSeekBar
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import app.explorer.ViewerDelegate
import files.FileUtils
import solverex.ActionDispatcher

// Kind 0 sets up the reader list once its size is known; the other kinds refill the layout.
public class ViewerLayoutSetupRunnable(group: ViewGroup, private val activity: BasePdfViewerActivity, private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Size is read from the recycler view at run time, and the loader below is sized
                // from these same view model values.
                activity.viewModel.screenWidth = activity.binding.recyclerView.width
                activity.viewModel.screenHeight = activity.binding.recyclerView.height
                AppLogger.d("PdfViewer screenWith:${activity.viewModel.screenWidth} --- screenHeight:${activity.viewModel.screenHeight}")
                activity.documentsLoaded = true
                activity.documentsLoader = ReaderDocumentsLoader(activity, Size().apply {
                    setWidth(activity.viewModel.screenWidth)
                    setHeight(activity.viewModel.screenHeight)
                })
                // The loader and the layout manager both take dark mode from the same preference.
                activity.documentsLoader.setDarkMode(activity.preferences.isDarkMode())
                val layoutManager = activity.layoutManager
                layoutManager.setPdfEditManager(activity.pdfEditManager)
                layoutManager.setDarkMode(activity.preferences.isDarkMode())
                activity.documentReaderAdapter = DocumentReaderAdapter(activity, activity.filePickerSupport)
                // The layout manager and adapter are attached here, before items are created and
                // before the fast scroller set-up, which is given this recycler view and adapter.
                activity.binding.recyclerView.apply {
                    this.layoutManager = layoutManager
                    itemAnimator = DefaultItemAnimator()
                    adapter = activity.documentReaderAdapter
                    // Up to five off-screen item views are cached, and fixed size tells the
                    // recycler view that adapter changes do not alter its own size.
                    setItemViewCacheSize(5)
                    setHasFixedSize(true)
                    onFlingListener = PdfFlingListener(activity, this)
                    setOnPageIndexUpdate(PdfScrollCallback(activity, 4))
                    setOnScrolled(ReaderEventCallback(activity, 1))
                    setOnSingleTapConfirmed(ActionHandler(activity, 18))
                    setOnZoom(Ka.c_2(3, activity, this))
                    setOnDown(ActionDispatcher(24, activity, this))
                }
                // Page items are created only when a core exists; a missing URI path falls back to
                // an empty path.
                activity.muPdfCore?.let { core ->
                    activity.documentsLoader.createManyItems(activity, core, activity.viewModel.docUri.path ?: "")
                }
                activity.binding.fastScroll.setupFastScroller(FileUtils.fastScrollerConfig(activity), activity.viewModel, activity.binding.recyclerView, activity.documentReaderAdapter)
                activity.binding.fastScroll.apply {
                    setOnHideToolbarAndPreviewIfNeed(ActionHandler(activity, 19))
                    setOnShowPageIndex(PdfScrollCallback(activity, 5))
                }
                layoutManager.setOnShowActionPopupWindow(ActionPopupHandler(activity))
                layoutManager.setOnPageViewDoubleTap(ReaderEventCallback(activity, 2))
                (activity.binding.container.seekBar as VerticalSeekBar).setOnBoxedPointsChangeListener(ViewerDelegate(activity, 16))
                // The preview job starts last, after the loader, adapter and all listeners are in
                // place.
                activity.startPreviewJob()
            }
            // Kind 1 and every other kind besides 0 do the same thing: fill the layout manager.
            1 -> {
                val manager = activity.layoutManager
                manager.fill()
            }
            else -> {
                val manager = activity.layoutManager
                manager.fill()
            }
        }
    }
}
