/*
 * Maps an integer id to a remote config object each time it is invoked; only id 2 is known, and
 * any other id throws IllegalArgumentException.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Builds the remote config objects handed out lazily; id 2 is the FirebaseRemoteConfig store. */
class ConfigSupplier(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        2 -> FirebaseRemoteConfig.getInstance()
        else -> throw IllegalArgumentException("No remote config object for id $id")
    }
}
