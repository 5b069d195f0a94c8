package app.remoteconfig

/** Sent once every config section is loaded; refreshing is true for every load after the first. */
data class ProfileLoadedEvent(val refreshing: Boolean)
