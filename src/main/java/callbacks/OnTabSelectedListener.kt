/*
 * Single-method callback that takes the chosen page's position and can be written as a Kotlin
 * lambda.
 */
package callbacks

/** Told which page of a [com.elnetra.featuremain.customviews.CustomPagesMode] the user picked. */
fun interface OnTabSelectedListener {
    fun onTabSelected(position: Int)
}
