/*
 * Casts adapter to ScanPreviewAdapter, so other adapters throw; returns onSelectChange's result,
 * or null when none is set.
 */
package app.solverex

import app.scanpreview.ScanPreviewAdapter

/** An adapter's row action; [kind] 1 is a scan preview page's remove-watermark icon, handed to onSelectChange. */
class AdapterAction(private val adapter: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (adapter as ScanPreviewAdapter).onSelectChange?.invoke()
}
