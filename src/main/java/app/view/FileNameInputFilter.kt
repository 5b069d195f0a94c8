/*
 * Filters the inserted text of each edit character by character, keeping everything except the
 * reserved characters and control characters.
 */
package app.view

import android.text.InputFilter
import android.text.Spanned

/** Drops typed characters that a file name can't hold: control characters and \ / : * ? " < > |. */
class FileNameInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (RESERVED.indexOf(c) < 0 && !c.isISOControl()) kept.append(c)
        }
        // Returning null accepts the insertion unchanged; otherwise the kept characters replace
        // it. For example, typing "a/b" inserts "ab", and any spans on the source are not carried
        // over.
        return if (kept.length == end - start) null else kept
    }

    companion object {
        private const val RESERVED = "\\/:*?\"<>|"
    }
}
