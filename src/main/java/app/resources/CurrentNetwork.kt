package app.resources

import android.net.NetworkCapabilities

/** Snapshot vòng đời & capability mạng hiện tại. */
data class CurrentNetwork(
    val isListening: Boolean,
    val networkCapabilities: NetworkCapabilities?,
    val isAvailable: Boolean,
    val isBlocked: Boolean,
)
