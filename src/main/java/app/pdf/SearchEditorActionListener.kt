/*
 * Handles keyboard editor actions for several screens, with kind choosing both the target's type
 * and the behaviour; target is cast on every call. Returning true consumes the action, while false
 * leaves it to default handling.
 */
package app.pdf

import android.view.KeyEvent
import android.widget.TextView
import app.search.SearchFragment
import app.filemanager.ui.InputBottomSheet
import views.ViewUtils
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity

public class SearchEditorActionListener(private val target: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override public fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // Goes on only when actionId is 6, or when the event has action 0 and key code 66.
                // Otherwise it returns false without hiding the keyboard.
                if (actionId != 6 && (event == null || event.action != 0 || event.keyCode != 66)) {
                    return false
                }
                val editText = (target as BaseSelectPdfFragment<*, *>).binding.searchBinding.edSearch
                ViewUtils.hideKeyboard(editText)
                return true
            }
            1 -> {
                // Passes the trimmed input text to the optional submit callback. It still returns
                // false, so the action is never consumed here.
                if (actionId == 6) {
                    val inputBottomSheet = target as InputBottomSheet
                    inputBottomSheet.onTextSubmit?.invoke(inputBottomSheet.binding.edtInput.text.toString().trim())
                }
                return false
            }
            3 -> {
                if (actionId != 6 && (event == null || event.action != 0 || event.keyCode != 66)) {
                    return false
                }
                val searchFragment = target as SearchFragment
                searchFragment.searchHistoryViewModel.addSearch(searchFragment.binding.edSearch.text.toString().trim())
                ViewUtils.hideKeyboard(searchFragment.binding.edSearch)
                return true
            }
            else -> {
                // Kind 2, like any kind other than 0, 1 or 3, runs the viewer activity's search on
                // actionId 6. It also never consumes the action.
                if (actionId != 6) {
                    return false
                }
                (target as BasePdfViewerActivity).performSearch()
                return false
            }
        }
    }
}
