package app.merge2

/** Shows the file selection of the merge flow; the initial one replaces the child screen. */
data class ToggleEvent(val isInitialToggle: Boolean) : MergeEvent()
