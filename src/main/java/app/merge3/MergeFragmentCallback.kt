/*
 * Forwards the confirmed name straight to startMerge; the stored kind is never read.
 */
package app.merge3

/** The merge screen's answers by kind: 0, the file-name dialog's name, merges into that file. */
class MergeFragmentCallback(private val fragment: MergeFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(fileName: String) {
        fragment.startMerge(fileName)
    }
}
