/*
 * Returns a coroutine block, launched on submit, that sets appPreferences.isOpenRateDialog to
 * true.
 */
package rating

import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
internal fun RatingDialogFragment.RatingSubmitCoroutine(): suspend CoroutineScope.() -> Unit = {
    appPreferences.isOpenRateDialog = true
}
