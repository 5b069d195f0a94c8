/*
 * An inset listener that holds its owner as Any and casts it by kind. Kind 20 expects a
 * FrameLayout; every other kind expects a BaseBottomSheetDialogFragment. The first path rewrites
 * the insets and returns them, while the second pads the sheet's root at the sides and consumes
 * them.
 */
package app.insets

import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.screen2.BaseBottomSheetDialogFragment

/**
 * Inset listeners of the bottom sheets; kind picks the owner: 20 the sheet's container frame, 21
 * the sheet fragment (its binding root).
 */
class WindowInsetsHandler(private val owner: Any, private val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            20 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                // Clamped at 0 so the padding is never negative; with the keyboard closed it is 0.
                val imeBottom = ime.bottom.coerceAtLeast(0)
                // The frame's bottom padding takes the keyboard's place, so the bar bottom is dropped.
                val result = WindowInsetsCompat.Builder(insets)
                    .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(bars.left, bars.top, bars.right, 0))
                    .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(ime.left, ime.top, ime.right, imeBottom))
                    .build()
                (owner as FrameLayout).setPaddingRelative(0, 0, 0, imeBottom)
                // The rewritten insets are returned in place of the ones received. With bar bottom
                // 48 and keyboard bottom 300, the result has bar bottom 0, keyboard bottom 300,
                // and frame padding 300.
                result
            }

            else -> {
                // Asking for the combined types gives their union, the largest value per side
                // among the bars, the keyboard and the cutout.
                val bars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime() or
                        WindowInsetsCompat.Type.displayCutout()
                )
                // Only the sides are padded; top and bottom are left to the sheet.
                (owner as BaseBottomSheetDialogFragment).getBinding().root
                    .setPaddingRelative(bars.left, 0, bars.right, 0)
                // CONSUMED stops dispatch here, so views below the root receive no insets.
                WindowInsetsCompat.CONSUMED
            }
        }
    }
}
