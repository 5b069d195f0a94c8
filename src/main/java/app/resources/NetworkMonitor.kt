/*
 * Tracks the system's default network and publishes whether it is usable as a Boolean StateFlow. A
 * ConnectivityManager callback folds each event into a MutableStateFlow of CurrentNetwork.
 * networkStateFlow maps that snapshot through isNetworkUsable. The callback is registered once in
 * init, after the derived flow is built. The companion also offers a one-shot static check that
 * reads the active network directly and needs only INTERNET capability.
 */
package app.resources

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Theo dõi mạng mặc định và cung cấp trạng thái dùng được qua [StateFlow].
 */
@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext context: Context,
    coroutineScope: CoroutineScope,
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Starts not listening and with no capabilities, so usability stays false until the callback
     * delivers capabilities.
     */
    private val networkState = MutableStateFlow(
        CurrentNetwork(
            isListening = false,
            networkCapabilities = null,
            isAvailable = false,
            isBlocked = false,
        ),
    )

    /** Trạng thái mạng dùng được, share từ 1 producer. */
    val networkStateFlow: StateFlow<Boolean>

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Marks the network available only; usability stays false until onCapabilitiesChanged
            // stores capabilities.
            val lost = networkState.value
            // The network counts as available; VALIDATED is checked through the stored
            // capabilities.
            networkState.value = lost.copy(isAvailable = true)
        }

        // Each call replaces the stored capabilities wholesale, so VALIDATED or a transport that
        // disappears turns usability false.
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val current = networkState.value
            networkState.value = current.copy(
                isAvailable = true,
                networkCapabilities = networkCapabilities,
            )
        }

        // Keeps the last capabilities, but isAvailable false alone makes the network unusable.
        override fun onLost(network: Network) {
            val current = networkState.value
            networkState.value = current.copy(isAvailable = false, isBlocked = false)
        }

        // blocked = true makes the network unusable even when its stored capabilities pass.
        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            val current = networkState.value
            networkState.value = current.copy(isAvailable = true, isBlocked = blocked)
        }
    }

    init {
        // WhileSubscribed collects the mapping only while someone subscribes. The initial value is
        // false here, because isListening is still false.
        networkStateFlow = networkState
            .map { state -> isNetworkUsable(state) }
            .stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                isNetworkUsable(networkState.value),
            )
        // isListening is set before registration, and the guard always passes at construction
        // because the state starts unlistening.
        if (!networkState.value.isListening) {
            networkState.update { it.copy(isListening = true) }
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    companion object {
        /** True when the active network offers internet access (validated or not). */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // Returns false at the first missing step: no service, no active network, or no
            // capabilities.
            val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val network = connectivity.activeNetwork ?: return false
            val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /**
         * All four conditions must hold. For example, listening, available and unblocked with
         * INTERNET, VALIDATED and WIFI gives true; the same state without VALIDATED gives false.
         */
        private fun isNetworkUsable(network: CurrentNetwork): Boolean =
            network.isListening && network.isAvailable && !network.isBlocked &&
                hasCapabilities(network.networkCapabilities)

        /** Có capability data + transport được chấp nhận? */
        private fun hasCapabilities(capabilities: NetworkCapabilities?): Boolean {
            if (capabilities == null) return false
            val hasDataAccess = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // Only these four transports count; a network offering any other transport alone
            // fails.
            val hasNetwork = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            return hasDataAccess && validated && hasNetwork
        }
    }
}
