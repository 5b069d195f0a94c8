package base

/** Marker of the one-shot events (navigation and the like) that a screen's view model sends. */
interface BindingBase
