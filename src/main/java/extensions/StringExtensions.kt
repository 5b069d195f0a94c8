/*
 * Text checks and accent removal. NFD splits an accented letter into its base letter and a
 * combining mark, and the regex then deletes the marks.
 */
package extensions

import java.text.Normalizer

private val COMBINING_MARKS = Regex("\\p{InCombiningDiacriticalMarks}+")

/** True when any character lies outside ASCII, such as an accented letter. */
fun String.containsNonAscii(): Boolean = any { it.code > 127 }

/** The text with accents and other combining marks taken off its letters ("é" becomes "e"). */
fun String.removeDiacritics(): String = COMBINING_MARKS.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")

object StringChecks {
    // Tests for any non-ASCII character, so "ß" or a Cyrillic letter also gives true, though
    // neither has a mark.
    @JvmStatic
    fun hasDiacritics(text: String): Boolean = text.containsNonAscii()
}
