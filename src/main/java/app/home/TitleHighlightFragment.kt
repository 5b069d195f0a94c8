/*
 * Builds a home pager screen with a fixed list of four screens, a title in which one substring is
 * coloured, and root padding that keeps content clear of system bars, keyboard, cutouts and
 * overlays.
 */
package app.home

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.elnetra.featuremain.R
import app.tools.pdf.Screen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MainPagerFragment::class)
class TitleHighlightFragment : Hilt_TitleHighlightFragment() {
    /**
     * A new list is built on each call, and its order is the order written here.
     */
    override fun getTools(): ArrayList<Screen> =
        arrayListOf(
            Screen.Home.instance,
            Screen.Search.instance,
            Screen.Settings2.instance,
            Screen.Profile.instance,
        )

    override fun setupTitle() {
        // The title is set first because the span below is built from the view's current text.
        binding.titleText.text = getString(R.string.app_name_title)

        binding.titleText.run {
            val text = text.toString()
            val highlight = getString(R.string.home_highlight_label)
            val color = R.color.red_100
            // Only the first match is coloured: with title "My Home" and label "Home", start is 3
            // and end is 7. The label must appear in the title.
            val start = text.indexOf(highlight)
            val end = start + highlight.length
            val spannable = SpannableStringBuilder(text)
            // With EXCLUSIVE_EXCLUSIVE, characters inserted at either edge of the span stay
            // uncoloured.
            spannable.setSpan(
                ForegroundColorSpan(requireActivity().applicationContext.getColor(color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this.text = spannable
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The combined mask yields, for each side, the largest inset among the four types.
        val systemBarsAndCutout = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.ime()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.systemOverlays()
        )

        binding.root.run {
            setPaddingRelative(
                systemBarsAndCutout.left,
                systemBarsAndCutout.top,
                systemBarsAndCutout.right,
                systemBarsAndCutout.bottom,
            )
        }

        // CONSUMED stops these insets from reaching child views, so the padding is applied only
        // once.
        return WindowInsetsCompat.CONSUMED
    }
}
