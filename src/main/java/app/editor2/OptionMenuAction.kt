/*
 * Turns a menu click, or a scan-preview result, into one of three behaviours fixed by branch. The
 * untyped file, fragment and activity slots are cast inside each branch, so callers must pass
 * matching types or invoke throws ClassCastException. Branch 0 serves the full reader menu: the
 * favourite toggle, the dark-mode toggle and ids 4 to 6. Branch 1 serves only ids 4 to 6, and any
 * other branch runs a scan preview. The static flag BaseOfficeReaderActivity.m0 is shared across
 * instances; id 1 toggles it and passes it to each setDarkMode call.
 */
package app.editor2

import android.graphics.Bitmap
import extensions.logEvent
import app.filemanager.ui.BookmarkToastFragment
import app.resid.ColorRes
import app.resid.DimenRes
import app.resid.DrawableIds
import app.resid.StringResources
import app.scanner.ScanPreviewRunner
import app.scanpreview.PreviewResultHandler
import app.fragment.ImportScannerFragment
import snackbar.SnackbarBuilder
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import com.artifex.sonui.editor.OfficeReaderActivity
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.model.OptionModeItem

/**
 * The meaning of each slot depends on branch. In the scan branch, file holds the
 * ImportScannerFragment, activity holds the Bitmap and fragment holds the callback.
 */
class OptionMenuAction(
    private val file: Any?,
    private val fragment: Any?,
    private val activity: Any?,
    private val branch: Int,
) : (Any?) -> Unit {

    /**
     * This constructor always selects branch 1 and places the reader, fragment and file into their
     * matching slots.
     */
    constructor(activity: OfficeReaderActivity, fragment: BookmarkToastFragment, file: PdfFile) :
        this(file, fragment, activity, 1)

    /**
     * p1 must be an OptionModeItem for branches 0 and 1 and a ScanPreviewRunner otherwise; ids
     * with no matching case are silently ignored.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val model = p1 as OptionModeItem
                val options = fragment as BookmarkToastFragment
                val readerActivity = activity as BaseOfficeReaderActivity
                val pdfFile = file as PdfFile
                // option ids of the reader menu
                when (model.id) {
                    // The favourite flag is flipped before anything reads it, so the event, the
                    // menu item and the snackbar all see the new value. For example, an already
                    // favourite file becomes false, logs unbookmarks_in_the_menu_view_office and
                    // gets ic_favorite_black with action_add_favorite.
                    0 -> {
                        pdfFile.isFavorite = !pdfFile.isFavorite
                        logEvent(
                            options.analyticsScreen,
                            if (pdfFile.isFavorite) "bookmarks_in_the_menu_view_office" else "unbookmarks_in_the_menu_view_office"
                        )
                        val isFavorite = pdfFile.isFavorite
                        // The model is rewritten in place so the item now offers the reverse
                        // action.
                        model.apply {
                            imgId = if (isFavorite) DrawableIds.ic_remove_favorite else DrawableIds.ic_favorite_black
                            titleResId = if (isFavorite) StringResources.action_remove_favorite else StringResources.action_add_favorite
                        }
                        val context = options.requireContext()
                        // The snackbar uses the fragment's context but is anchored to the rootView
                        // obtained from A().
                        val toastFavorite = SnackbarBuilder(context, readerActivity.A().rootView)
                        val textView = toastFavorite.messageView
                        textView.text = options.getString(if (pdfFile.isFavorite) StringResources.home_favorited else StringResources.home_un_favorited)
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            if (pdfFile.isFavorite) DrawableIds.ic_active_favorite_white else DrawableIds.ic_remove_favorite_white,
                            0,
                            0,
                            0
                        )
                        toastFavorite.snackbar.show()
                    }
                    1 -> {
                        // The static flag flips first, so preferences, the T() and U() results,
                        // the toast and the logged event all use the same new value.
                        BaseOfficeReaderActivity.m0 = !BaseOfficeReaderActivity.m0
                        options.appPreferences.value.setDarkMode(BaseOfficeReaderActivity.m0)
                        readerActivity.T()?.setDarkMode(BaseOfficeReaderActivity.m0)
                        readerActivity.U().setDarkMode(BaseOfficeReaderActivity.m0)
                        val darkMode = BaseOfficeReaderActivity.m0
                        // The toast is lifted by the banner's current height plus 24dp. For
                        // example, a 150 px banner at 3x density gives 150 + 72 = 222 px of bottom
                        // margin.
                        val offset = readerActivity.A().layoutBannerNative.height + readerActivity.resources.getDimensionPixelSize(DimenRes._24dp)
                        val horizontalMargin = readerActivity.resources.getDimensionPixelSize(DimenRes._16dp)
                        val message = readerActivity.getString(if (darkMode) StringResources.dark_mode_on else StringResources.dark_mode_off)
                        // Dark mode picks the light text colour and light background, and light
                        // mode picks the dark text colour and the stroked background.
                        val textColorId = if (darkMode) ColorRes.neutral_light_primary else ColorRes.neutral_dark_primary
                        val backgroundId = if (darkMode) DrawableIds.bg_light_toast else DrawableIds.bg_stroke_toast
                        val toast = SnackbarBuilder(readerActivity, readerActivity.A().rootView)
                        val textView = toast.messageView
                        textView.text = message
                        textView.setTextColor(readerActivity.getColor(textColorId))
                        toast.setBackground(backgroundId)
                        // Unlike the favourite toast, this one shows no icon.
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        toast.setMargins(horizontalMargin, 0, horizontalMargin, offset)
                        toast.snackbar.show()
                        logEvent(
                            options.analyticsScreen,
                            if (BaseOfficeReaderActivity.m0) "dark_mode" else "light_mode"
                        )
                    }
                    // Ids 4 to 6 behave the same in branches 0 and 1.
                    4 -> {
                        readerActivity.a0()
                    }
                    // The print event is logged even when T() returns null and H() is skipped.
                    5 -> {
                        logEvent(options.analyticsScreen, "print")
                        readerActivity.T()?.H()
                    }
                    6 -> {
                        readerActivity.Z(pdfFile)
                    }
                }
            }
            // This branch casts only what each id needs, so fragment is read only for id 5 and
            // file only for id 6; ids 0 and 1 do nothing here.
            1 -> {
                val model = p1 as OptionModeItem
                // activity must be an OfficeReaderActivity here, which is stricter than branch 0's
                // BaseOfficeReaderActivity cast.
                val readerActivity: BaseOfficeReaderActivity = activity as OfficeReaderActivity
                // option ids of the reader menu
                when (model.id) {
                    4 -> {
                        readerActivity.a0()
                    }
                    5 -> {
                        logEvent((fragment as BookmarkToastFragment).analyticsScreen, "print")
                        readerActivity.T()?.H()
                    }
                    6 -> {
                        readerActivity.Z(file as PdfFile)
                    }
                }
            }
            else -> {
                val result = p1 as ScanPreviewRunner
                val scanner = file as ImportScannerFragment
                val bitmap = activity as Bitmap
                // Generic types are erased, so this cast only checks that fragment is a
                // one-argument function.
                @Suppress("UNCHECKED_CAST")
                val handler = fragment as (Any?) -> Unit
                // The runner is given scanner::handleFailure and a PreviewResultHandler built from
                // the scanner, the callback and the bitmap.
                result.run(
                    scanner::handleFailure,
                    PreviewResultHandler(scanner, handler, bitmap)
                )
            }
        }
    }
}
