package app.ads

/** An inline ad event that carries a loaded ad, ready to go on screen. */
interface AdLoaded
