/*
 * Holds one value, DETAIL.
 */
package app.coroutines

/** How a screen comes onto the stack: picks the transition animations of its fragment transaction. */
enum class ScreenType {
    DETAIL,
}
