/*
 * Only SplitStateIdle sits inside the sealed class; the progress states extend it from outside,
 * and the typealiases give CompleteMultiple, CompleteSingle and ExportProgress second names
 * without making new types.
 */
package app.pdf

/** What an export (merge, split) reports: its progress, its result files, or a failure. */
sealed class ExportState {
    /** The export (a split, a merge) failed. */
    object SplitStateIdle : ExportState()
}

/** Progress of a running export, 0 to 100. */
data class ExportProgress(val progress: Double) : ExportState()

/** Progress of a running split, 0 to 100. */
data class SplitProgress(val progress: Double) : ExportState()

typealias CompleteMultipleState = CompleteMultiple

typealias CompleteSingleState = CompleteSingle

typealias ProgressValue = ExportProgress
