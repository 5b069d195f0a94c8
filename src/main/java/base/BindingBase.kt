package base

/** Marker of the events and navigation actions that screens send through their view models. */
interface BindingBase
