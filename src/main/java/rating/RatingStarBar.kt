/*
 * Hands callers an Int rating and the fromUser flag instead of the raw Float.
 */
package rating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** Five whole stars the user sets by touch; the listener gets the star count. */
class RatingStarBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    fun setOnRatingChangeListener(listener: (Int, Boolean) -> Unit) {
        // toInt truncates, so 3.5 reports 3.
        setOnRatingBarChangeListener { _, rating, fromUser -> listener(rating.toInt(), fromUser) }
    }
}
