package app.split

/** Events the split view model sends to the split host. */
object SplitEvent {
    /** The screen's main action: back. */
    val Default: NavigationAction get() = NavigationAction.BackAction.INSTANCE
}
