/*
 * Packs many small one-argument callbacks into one class. The index given at construction picks a
 * branch, which casts the argument to the type that branch expects and returns Unit, a constant,
 * or a value read from the argument. An argument of another type makes the cast throw.
 */
package app.prilano

import android.graphics.RectF
import com.artifex.mupdfdemo.utils.b
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.model.OptionModeItem
import items.ItemInfo
import java.util.Locale
import state.ViewState

class ActionLambda(val index: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (index) {
        0 -> {
            // Upper-cases the first character using the default locale
            var s = p as String
            // An empty string is returned as is; otherwise "pdf" becomes "Pdf".
            if (s.length > 0) {
                s = s[0].uppercase(Locale.getDefault()) + s.substring(1)
            }
            s
        }
        1 -> {
            p as PdfFile
            Unit
        }
        2 -> {
            // Only the cast is checked; the result is "?" for any string or null.
            p as String?
            "?"
        }
        3 -> (p as ItemInfo).value()
        4 -> {
            p as String
            Unit
        }
        5 -> b(p)
        6 -> (p as OptionModeItem).type == 4
        7 -> (p as OptionModeItem).type == 4
        8 -> (p as PdfFile).state == ViewState.Initial
        9 -> (p as Sequence<*>).iterator()
        10 -> p
        11 -> p == null
        12 -> {
            p as Boolean
            Unit
        }
        13 -> p as String
        14 -> {
            p as Boolean
            Unit
        }
        15 -> (p as RectF).top
        else -> (p as RectF).left
    }
}
