package app.screen

/** A loaded screen state carrying its [data]. */
class UiResourceSuccess<T>(val data: T) : UiResource(0)
