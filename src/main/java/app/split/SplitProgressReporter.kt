package app.split

import app.pdf.SplitProgress
import com.elnetra.featuremain.filemanager.domain.PdfFile

/** Counts one more finished file and emits the progress, scaled to 90. */
suspend fun PdfFileSplitter.reportSplitProgress(
    viewModel: SplitViewModel,
    total: List<PdfFile>
) {
    // Progress tops out at 90, not 100; e.g. 2 of 4 files gives 45.0. The counter is
    // pre-incremented, so it advances before the emit.
    viewModel.events.emit(SplitProgress(++completed * 90.0 / total.size))
}
