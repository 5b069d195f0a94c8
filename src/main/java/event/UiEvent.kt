/*
 * A sealed event type with one case, Default, which carries no data.
 */
package event

/** Events a screen's view model sends to its screen. */
sealed class UiEvent {
    object Default : UiEvent()
}
