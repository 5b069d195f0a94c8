/*
 * Routes text-change callbacks from many unrelated input fields through one TextWatcher, where
 * kind picks a private handler and target is cast to the type that handler expects, so a
 * mismatched target makes the cast throw ClassCastException. Search handlers trim the query,
 * toggle clear and result views, and check again after a 200 ms delay so only the newest query is
 * searched. Dialog and sheet handlers hide an error view and enable a confirm button from the
 * input's emptiness or length. The handler for kinds above 11 drops a stale SearchTaskResult and
 * cancels the view model's search job when the query changes.
 */
package app.pdf

import android.supportv1.design.widget.TextInputLayout
import android.supportv1.v7.widget.SearchView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.artifex.mupdfdemo.task.SearchTaskResult
import com.artifex.sonui.ExplorerActivity
import com.artifex.sonui.editor.NUIDocView
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import app.explorer.FileListItem
import feedback.ui.ExportDialogBase
import app.filemanager.ui.GoToPageSheet
import app.filemanager.ui.InputBottomSheet
import app.filemanager.ui.PasswordRequiredSheet
import app.filemanager.ui.RenamePdfSheet
import app.merge3.MergeDialogFragment
import app.search.SearchFragment
import views.ViewUtils
import kotlinx.coroutines.delay
import oc.m0_2

/**
 * One [TextWatcher] for several screens: [kind] selects the branch, [target] is the object that
 * branch works on. Kinds 0, 2-8, 10 and 11 react in [onTextChanged]; kinds 1, 9 and every kind
 * above 11 react in [afterTextChanged].
 */
class DispatchingTextWatcher(
    val target: Any,
    val kind: Int,
) : TextWatcher {

    /**
     * No kind reacts before a change, so this stays empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Kinds 1, 9 and any kind above 11 match no branch here and do nothing on this callback.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onTextChanged_kind0(s)
            2 -> onTextChanged_kind2(s)
            3 -> onTextChanged_kind3()
            4 -> onTextChanged_kind4(s)
            5 -> onTextChanged_kind5(s)
            6 -> onTextChanged_kind6(s)
            7 -> onTextChanged_kind7(s)
            8 -> onTextChanged_kind8(s)
            10 -> onTextChanged_kind10(s)
            11 -> onTextChanged_kind11(s)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Order matters: 1 and 9 are tested before the 0..11 range that also contains them. Kind
        // 12 reaches the viewer handler, while kind 5 does nothing here.
        when (kind) {
            1 -> afterTextChanged_kind1(s)
            9 -> afterTextChanged_kind9(s)
            in 0..11 -> {}
            else -> afterTextChanged_pdfViewer()
        }
    }

    // --- kind 0 : BaseSelectPdfFragment search field ---

    private fun onTextChanged_kind0(s: CharSequence?) {
        val fragment = target as BaseSelectPdfFragment<*, *>
        val query = s.toString().trim()
        // Trimming means a field holding only spaces keeps the clear icon gone.
        if (!query.isBlank()) {
            ViewUtils.show(fragment.binding.searchBar.ivSearchClear)
        } else {
            ViewUtils.gone(fragment.binding.searchBar.ivSearchClear)
        }
        // Typing a trailing space, as in "abc" to "abc ", trims to the same query and starts no
        // new search.
        if (query != fragment.searchQuery) {
            fragment.searchQuery = query
            // DelayedSearchAction waits 200 ms and filters only if searchQuery still equals this
            // query, so a burst of keystrokes filters just the last value.
            m0_2.t(fragment, DelayedSearchAction(query, fragment))
        }
    }

    // --- kind 1 : TextInputLayout label and counter ---

    private fun afterTextChanged_kind1(s: Editable?) {
        val layout = target as TextInputLayout
        layout.e(!layout.C, false)
        if (layout.D) layout.b(s!!.length)
    }

    // --- kind 2 : SearchView query field ---

    private fun onTextChanged_kind2(s: CharSequence?) {
        val sv = target as SearchView
        sv.b0 = sv.L.text
        val isEmpty = TextUtils.isEmpty(sv.b0)

        sv.y(!isEmpty)

        // The view is GONE unless e0 holds, y is false and the text is empty; only in that case is
        // x hidden and this view made VISIBLE.
        var visibility = View.GONE
        if (sv.e0 && !sv.y && isEmpty) {
            sv.x.visibility = View.GONE
            visibility = View.VISIBLE
        }

        sv.d0.visibility = visibility
        sv.u()
        sv.x()
        s!!.toString()
    }

    // --- kind 3 : ExplorerActivity search field ---

    private fun onTextChanged_kind3() {
        val activity = target as ExplorerActivity
        try {
            val searchField = activity.e0
            // A null field or null text counts as an empty query.
            val query = if (searchField != null && searchField.text != null) activity.e0.text.toString() else ""
            // An empty query with the static q0 unset rebuilds the list from S; any other state
            // goes to ExplorerActivity.L.
            if (query.isEmpty() && ExplorerActivity.q0 == null) {
                activity.U.clear()
                val adapter = activity.X
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                activity.S?.forEach {
                    val listAdapter = activity.X
                    listAdapter.items.add(FileListItem(it))
                    listAdapter.notifyDataSetChanged()
                }
                activity.f0.visibility = View.GONE
            } else {
                ExplorerActivity.L(activity)
            }
        } catch (e: Exception) {
            Log.e("ExplorerActivity", "onTextChanged: " + e.message)
        }
    }

    // --- kind 4 : InputBottomSheet input EditText ---

    private fun onTextChanged_kind4(s: CharSequence?) {
        val sheet = target as InputBottomSheet
        ViewUtils.gone(sheet.binding.tvError)
        // No trim here, so input of only spaces still enables confirm.
        sheet.binding.btnConfirm.isEnabled = !(s.isNullOrEmpty())
        // Called last, with the raw text, after tvError has been hidden.
        sheet.updateErrorVisibility(s)
    }

    // --- kind 5 : RenamePdfSheet input EditText ---

    private fun onTextChanged_kind5(s: CharSequence?) {
        val sheet = target as RenamePdfSheet
        ViewUtils.gone(sheet.binding.tvError)

        // The clear icon follows the raw text but confirm follows the trimmed text, so "  " shows
        // the icon while confirm stays disabled.
        ViewUtils.setVisibleIf(sheet.binding.ivClear, !(s.isNullOrEmpty()))
        val trimmed = s?.trim()
        sheet.binding.btnConfirm.isEnabled = !(trimmed.isNullOrEmpty())
    }

    // --- kind 6 : GoToPageSheet input ---

    private fun onTextChanged_kind6(s: CharSequence?) {
        val sheet = target as GoToPageSheet
        ViewUtils.gone(sheet.binding.tvError)

        // Like kind 4, this does not trim, so whitespace alone enables confirm.
        sheet.binding.btnConfirm.isEnabled = !(s.isNullOrEmpty())
        ViewUtils.setVisibleIf(sheet.binding.ivClear, !s.isNullOrEmpty())
    }

    // --- kind 7 : PasswordRequiredSheet password EditText ---

    private fun onTextChanged_kind7(s: CharSequence?) {
        val sheet = target as PasswordRequiredSheet
        ViewUtils.gone(sheet.binding.tvError)

        sheet.binding.btnConfirm.isEnabled = !(s.isNullOrEmpty())
        // The show-password icon appears only once something has been typed.
        ViewUtils.setVisibleIf(sheet.binding.ivShowPass, !s.isNullOrEmpty())
    }

    // --- kind 8 : NUIDocView search field ---

    private fun onTextChanged_kind8(s: CharSequence?) {
        val nui = target as NUIDocView
        nui.doc.o()
        nui.o.visibility = View.GONE
        if (s!!.length > 0) nui.j.visibility = View.VISIBLE else if (s.length == 0) nui.j.visibility = View.GONE
        nui.setSearchStart()
        // l and m are both enabled exactly when the text is non-empty.
        val hasText = s.toString().length > 0
        nui.l.isEnabled = hasText
        nui.m.isEnabled = s.toString().length > 0
    }

    // --- kind 9 : ExportDialogBase input (at least 8 characters) ---

    private fun afterTextChanged_kind9(s: Editable?) {
        val dialog = target as ExportDialogBase
        // "abc1234 " trims to 7 characters, which leaves confirm disabled at half alpha. A null
        // Editable becomes the string "null", only 4 characters, so it is disabled too.
        val isLengthOk = s?.trim().toString().length >= 8
        dialog.binding.btnConfirm.isEnabled = isLengthOk
        dialog.binding.btnConfirm.alpha = if (isLengthOk) 1.0f else 0.5f
    }

    // --- kind 10 : SearchFragment search field ---

    private fun onTextChanged_kind10(s: CharSequence?) {
        val f = target as SearchFragment
        val query = s.toString().trim()

        if (query.isBlank()) {
            // A blank query clears old results by handing over an empty list.
            f.searchAdapter.setItems(ArrayList())
        }

        ViewUtils.setVisibleIf(f.binding.layoutResult, !query.isBlank())
        // Results and history are never visible at the same time: one shows for a blank query, the
        // other for a non-blank one.
        ViewUtils.setVisibleIf(f.binding.layoutHistory, query.isBlank())

        if (!query.isBlank()) {
            ViewUtils.show(f.binding.ivClear)
        } else {
            ViewUtils.gone(f.binding.ivClear)
            f.searchHistoryViewModel.loadHistory()
        }

        // The views above update even when the trimmed query is unchanged. Only the delayed search
        // is skipped.
        if (query == f.searchText) return
        f.searchText = query

        // The lambda waits 200 ms and searches only if searchText still equals this query, the
        // same check kind 0 uses.
        m0_2.t(f) {
            delay(200)
            // Search only if the query did not change during the delay.
            if (f.searchText == query) f.searchPdf(query)
        }
    }

    // --- kind 11 : MergeDialogFragment input ---

    private fun onTextChanged_kind11(s: CharSequence?) {
        val fragment = target as MergeDialogFragment
        ViewUtils.gone(fragment.binding.tvError)

        ViewUtils.setVisibleIf(fragment.binding.ivClear, !(s.isNullOrEmpty()))
        val f1 = s?.trim()
        // Selected and enabled state both follow the trimmed text being non-empty.
        fragment.binding.btnConfirm.isSelected = !(f1.isNullOrEmpty())
        val c1 = s?.trim()
        fragment.binding.btnConfirm.isEnabled = !(c1.isNullOrEmpty())
    }

    // --- kinds above 11 : BasePdfViewerActivity search field ---

    private fun afterTextChanged_pdfViewer() {
        val activity = target as BasePdfViewerActivity
        val text = activity.binding.layoutSearch.edtSearch.text.toString()
        val companion = SearchTaskResult.Companion
        val result = companion.get()
        // With no stored result the last query counts as "", so an empty field is treated as the
        // same query.
        val lastQuery = result?.txt ?: ""
        val sameQuery = text == lastQuery
        ViewUtils.setVisibleIf(activity.binding.layoutSearch.ivClearText, text.length > 0)
        // A changed query invalidates the previous search result and its running job.
        if (companion.get() != null && !sameQuery) {
            companion.set(null)
            val viewModel = activity.viewModel
            val job = viewModel.searchJob
            if (job != null) {
                // The reference is cleared after cancelling, so later checks find no running job.
                job.cancel(null)
                viewModel.searchJob = null
            }
            activity.searchCallback.onUpdateSearch()
            // In landscape only the prev and next buttons are hidden, and the early return keeps
            // layoutSearchResult as it is. In portrait the whole result layout is hidden instead.
            if (ViewUtils.isLandscape(activity)) {
                ViewUtils.hide(activity.binding.layoutSearch.btnPrev)
                ViewUtils.hide(activity.binding.layoutSearch.btnNext)
                return
            }
            ViewUtils.hide(activity.binding.layoutSearchResult)
        }
    }

}
