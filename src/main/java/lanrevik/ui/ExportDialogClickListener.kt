/*
 * Handles the export sheet's clicks by action number. Actions 0 and 1 set low or medium quality
 * using the sheet's current watermark flag. Action 2 does the same for high quality, but only for
 * pro users; otherwise it runs the export callback and dismisses. Any other action logs events for
 * the chosen quality and watermark state, emits the item on the scanner view model's scope, and
 * dismisses.
 */
package lanrevik.ui

import app.analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import solverex.HighMode
import solverex.LowMode
import solverex.MediumMode
import scanner.host.ScannerItemEmitter

/**
 * Actions 0 to 2 pick low, medium and high quality; any other action logs the choice and starts the export.
 */
class ExportDialogClickListener(
    val sheet: ExportBottomSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                sheet.updateQuality(nextQuality = LowMode(sheet.isRemoveWatermark))
            }

            1 -> {
                sheet.updateQuality(nextQuality = MediumMode(sheet.isRemoveWatermark))
            }

            2 -> {
                if (!sheet.isProUser) {
                    sheet.onExportCallback?.invoke()
                    sheet.dismiss()
                } else {
                    sheet.updateQuality(nextQuality = HighMode(sheet.isRemoveWatermark))
                }
            }

            else -> {
                // If exportQuality is none of the three mode classes, this throws
                // NoWhenBranchMatchedException before any event is logged.
                val qualityEvent: String
                if (sheet.exportQuality is LowMode) {
                    qualityEvent = "scan_preview_open_save_pdf_dialog_quality_low"
                } else if (sheet.exportQuality is MediumMode) {
                    qualityEvent = "scan_preview_open_save_pdf_dialog_quality_medium"
                } else {
                    if (sheet.exportQuality !is HighMode) {
                        throw NoWhenBranchMatchedException()
                    }

                    qualityEvent = "scan_preview_open_save_pdf_dialog_quality_high"
                }

                AnalyticsLogger.logEvent(sheet.requireContext(), qualityEvent)
                val watermarkEvent: String
                // This reads the flag stored inside exportQuality, not isRemoveWatermark. For
                // example, HighMode(true) logs remove_watermark_on even if the switch was changed
                // later.
                if (sheet.exportQuality.isRemoveWatermark()) {
                    watermarkEvent = "scan_preview_open_save_pdf_dialog_remove_watermark_on"
                } else {
                    watermarkEvent = "scan_preview_open_save_pdf_dialog_remove_watermark_off"
                }

                AnalyticsLogger.logEvent(sheet.requireContext(), watermarkEvent)
                val viewModel = sheet.viewModel.value
                // The coroutine runs in viewModelScope rather than the sheet's scope, so the
                // dismiss below does not cancel the emission.
                viewModel.viewModelScope.launch { ScannerItemEmitter(viewModel, sheet.exportQuality).emitItem() }
                sheet.dismiss()
            }
        }
    }
}
