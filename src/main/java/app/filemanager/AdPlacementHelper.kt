/*
 * Puts a new ad category on the ad row at index 1 and redraws rows 0 and 1. Lists without an ad
 * row there stay untouched.
 */
package app.filemanager

import com.elnetra.featuremain.constant.TypePdfItem
import app.ads.events.EditorActionResult

fun DefaultPdfFragment.setAdUiResource(
    message: Boolean,
    uiResource: EditorActionResult
) {
    if (currentList.size > 1) {
        if (currentList[1].viewState == TypePdfItem.Ads) {
            currentList[1].category = uiResource
            notifyItemChanged(0)
            notifyItemChanged(1)
        }
    }
}
