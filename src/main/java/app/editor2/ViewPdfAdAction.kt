/*
 * Handles each collected value in one of two modes fixed by caseIndex. Case 0 treats the value as
 * a BillingEvent and passes it to handleAdClick under back_in_view_pdf with a BackClickAction. Any
 * other index treats it as an EditorActionResult and hands it to E() with A()'s layoutBannerNative
 * under view_pdf_bottom.
 */
package app.editor2

import app.actions.BackClickAction
import app.ads.BillingEvent
import app.ads.EditorActionResult
import com.artifex.sonui.editor.BaseOfficeReaderActivity
import kotlinx.coroutines.flow.FlowCollector

class ViewPdfAdAction(
    private val activity: BaseOfficeReaderActivity,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A value of another type throws ClassCastException, which ends the surrounding
                // collect.
                val event = value as BillingEvent
                activity.handleAdClick(
                    event,
                    "back_in_view_pdf",
                    BackClickAction(activity, 12),
                )
            }
            else -> {
                val result = value as EditorActionResult
                val layoutBannerNative = activity.A().layoutBannerNative
                activity.E(
                    layoutBannerNative,
                    result,
                    "view_pdf_bottom",
                )
            }
        }
    }
}
