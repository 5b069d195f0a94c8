package event

/** Events a screen's view model sends to its screen. */
sealed class ScreenEvent {
    /** Go on to the next screen. */
    object Next : ScreenEvent()
}
