package app.screen

/** A failed screen state carrying its [message]. */
class ErrorResult(val message: String) : UiResource(0)
