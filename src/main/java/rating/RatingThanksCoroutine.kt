/*
 * Returns a coroutine block, launched only for ratings of four or more, that sets isRated.
 */
package rating

import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
internal fun RatingDialogFragment.RatingThanksCoroutine(): suspend CoroutineScope.() -> Unit = {
    appPreferences.isRated = true
}
