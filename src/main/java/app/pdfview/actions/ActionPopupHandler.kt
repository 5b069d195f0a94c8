/*
 * Opens the edit action popup for a touched page region. The three untyped arguments are cast to
 * the page view, the region's rectangle and an edge flag, and a wrong type throws
 * ClassCastException. The activity's mode toggle, layout manager and top bar supply the popup's
 * other inputs.
 */
package app.pdfview.actions

import android.graphics.RectF
import android.view.ViewGroup
import com.artifex.mupdfdemo.pageview.MuPDFPageView
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import app.resid.StringResources
import evtenor.ItemClickAction

class ActionPopupHandler(
    private val activity: BasePdfViewerActivity
) :
    (Any?, Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?) {
        val pageView = param1 as MuPDFPageView
        val rectF = param2 as RectF
        val isLeftEdge = param3 as Boolean
        val currentAcceptMode = activity.layoutManager.currentAcceptMode
        val isSelected = activity.binding.modeToggle.isSelected
        // The popup label follows the mode toggle: the copy string when it is selected, the remove
        // string otherwise.
        val s1 = if (isSelected) {
            activity.getString(StringResources.all_copy)
        } else {
            activity.getString(StringResources.all_remove)
        }
        val pdfEditManager = activity.pdfEditManager

        // The top offset falls back to 0 when the top bar's layout params carry no margins.
        pdfEditManager.showActionPopupWindow(
            activity,
            pageView,
            rectF,
            isLeftEdge,
            activity.binding.modeToggle.isSelected,
            s1,
            (activity.binding.topBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            ItemClickAction(
                currentAcceptMode,
                activity,
                pageView,
                5
            )
        )
    }
}
