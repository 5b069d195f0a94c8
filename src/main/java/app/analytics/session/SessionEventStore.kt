/*
 * Reads a list stored as JSON in a remote config string and decodes it with Moshi. It falls back
 * to an empty list when the value is blank, decodes to null or fails to parse.
 */
package app.analytics.session

import app.remoteconfig.ConfigSupplier
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class SessionEventStore @Inject constructor(
    val moshi: Moshi,
) {

    val lazyStore = lazy(ConfigSupplier(2))

    val store: FirebaseRemoteConfig
        get() = lazyStore.value as FirebaseRemoteConfig

    @Suppress("TooGenericExceptionCaught")
    fun loadEvents(): List<*> {
        // The config is read before the try, so the catch covers only the string read and the
        // parse.
        val config = store
        return try {
            val json = config.getString(AdConfigKeys.StringListKey.key)
            if (!json.isBlank()) {
                val listType = Types.newParameterizedType(List::class.java, String::class.java)
                moshi.adapter<List<*>>(listType).fromJson(json) ?: emptyList<String>()
            } else {
                emptyList<String>()
            }
        } catch (e: Exception) {
            emptyList<String>()
        }
    }
}
