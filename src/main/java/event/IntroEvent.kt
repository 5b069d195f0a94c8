package event

/** What the intro's view model asks its screen to do. */
sealed class IntroEvent {
    /** On to the screen after the intro. */
    object Next : IntroEvent()
}
