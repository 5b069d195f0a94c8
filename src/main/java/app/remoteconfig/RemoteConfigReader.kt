/*
 * Turns JSON strings in the remote config store into typed objects or field maps. readConfig
 * parses a whole value into one class. ConfigSection.read parses an object, lays the tier and
 * country overrides over it, and offers typed getters that fall back to defaults. readObject and
 * readObjectList give raw maps and lists. Every path treats a blank or unparsable value as absent
 * and does not throw.
 */
package app.remoteconfig

import android.graphics.Color
import app.analytics.session.AdConfigKeys
import app.analytics.session.SessionEventStore
import app.quality.PerformanceTier
import com.squareup.moshi.Types

/** Reads typed config documents from the remote config behind [store]. */
class RemoteConfigReader(val store: SessionEventStore) {
    inline fun <reified T> getConfig(key: AdConfigKeys): T? = store.getConfig(key)
}

/**
 * Parses the JSON under [key] into T with the store's Moshi. A blank value, a JSON null or a parse
 * failure gives null, so callers fall back to their defaults.
 */
inline fun <reified T> SessionEventStore.getConfig(key: AdConfigKeys): T? =
    readConfig(this, key, T::class.java)

fun <T> readConfig(store: SessionEventStore, key: AdConfigKeys, type: Class<T>): T? {
    val json = store.store.getString(key.key)
    // Whitespace-only text also counts as no value, so Moshi is never handed an empty document.
    if (json.isBlank()) return null
    return try {
        // Any exception, including a type mismatch, becomes null, so a malformed value behaves
        // exactly like a missing one.
        store.moshi.adapter(type).fromJson(json)
    } catch (e: Exception) {
        null
    }
}

/**
 * The fields of one config JSON object. The object may hold overrides: an object under "t1", "t2"
 * or "t3" for the region tier, and one under the lower-case country code; these are laid over the
 * top-level fields in that order, field by field. Values of the wrong type read as the default.
 */
class ConfigSection(val fields: Map<String, Any?>, val json: String) {

    /**
     * A number is true when non-zero, so 0.0 is false and 2 is true. A string must be exactly
     * "true" or "false", so "TRUE" or "1" fall back to the default.
     */
    fun boolean(name: String, default: Boolean): Boolean = when (val value = fields[name]) {
        is Boolean -> value
        is Number -> value.toDouble() != 0.0
        is String -> value.toBooleanStrictOrNull() ?: default
        else -> default
    }

    /**
     * Numeric strings are accepted too. A fraction is cut toward zero, so 2.9 or "2.9" gives 2.
     */
    fun int(name: String, default: Int): Int = number(name)?.toInt() ?: default

    /**
     * A Double beyond the Long range clamps to Long.MAX_VALUE or Long.MIN_VALUE, because
     * Double.toLong saturates.
     */
    fun long(name: String, default: Long): Long = number(name)?.toLong() ?: default

    fun string(name: String): String? = fields[name] as? String

    /**
     * Unparsable entries are dropped, not defaulted, so [1, "x", "3"] gives [1, 3]. Only a missing
     * or non-list field gives the default.
     */
    fun intList(name: String, default: List<Int>): List<Int> =
        (fields[name] as? List<*>)?.mapNotNull { toNumber(it)?.toInt() } ?: default

    fun longList(name: String, default: List<Long>): List<Long> =
        (fields[name] as? List<*>)?.mapNotNull { toNumber(it)?.toLong() } ?: default

    /**
     * Non-string entries are dropped, so ["a", 1] gives ["a"].
     */
    fun stringList(name: String, default: List<String>): List<String> =
        (fields[name] as? List<*>)?.mapNotNull { it as? String } ?: default

    /** A colour as "#RRGGBB" / "#AARRGGBB" text or as an ARGB number. */
    fun color(name: String, default: Int?): Int? = when (val value = fields[name]) {
        is Number -> value.toLong().toInt()
        is String -> try {
            // A number in the branch above is narrowed through Long so that an ARGB value over
            // Int.MAX_VALUE keeps its bits: 4294901760 becomes -65536, which is opaque red.
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            // An unknown colour name or a malformed hex string lands here.
            default
        }
        else -> default
    }

    private fun number(name: String): Number? = toNumber(fields[name])

    /**
     * Strings are trimmed before parsing, so " 12 " reads as 12.0. Any other value, including a
     * boolean, reads as absent.
     */
    private fun toNumber(value: Any?): Number? = when (value) {
        is Number -> value
        is String -> value.trim().toDoubleOrNull()
        else -> null
    }

    companion object {
        /**
         * These parameterized types let Moshi build generic adapters. The values inside come back
         * untyped.
         */
        private val MAP_TYPE = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        private val LIST_TYPE = Types.newParameterizedType(List::class.java, Any::class.java)

        /**
         * Only the three named tiers have an override key. Any other tier reads just the top-level
         * and country fields.
         */
        fun tierName(tier: PerformanceTier): String? = when (tier) {
            is PerformanceTier.TierOne -> "t1"
            is PerformanceTier.TierTwo -> "t2"
            is PerformanceTier.TierThree -> "t3"
            else -> null
        }

        /** Null when the key has no value or the value is not a JSON object. */
        fun read(store: SessionEventStore, key: AdConfigKeys, tier: PerformanceTier, countryCode: String): ConfigSection? {
            val root = readObject(store, key) ?: return null
            // Overrides are written to a copy. root[countryCode] below therefore still reads the
            // original object, even if the tier object holds a field of that name.
            val merged = LinkedHashMap(root)
            tierName(tier)?.let { overlay(merged, root[it]) }
            // The country object goes last and so wins. For example, {a:1, t1:{a:2}, us:{a:3}}
            // with TierOne and "us" gives a = 3. The override objects stay in the fields as
            // ordinary entries.
            if (countryCode.isNotEmpty()) overlay(merged, root[countryCode])
            // The raw text is read from the store again here. json keeps the unmerged source, not
            // the merged fields.
            return ConfigSection(merged, store.store.getString(key.key))
        }

        fun readObject(store: SessionEventStore, key: AdConfigKeys): Map<String, Any?>? {
            val json = store.store.getString(key.key)
            if (json.isBlank()) return null
            return try {
                @Suppress("UNCHECKED_CAST")
                store.moshi.adapter<Map<String, Any?>>(MAP_TYPE).fromJson(json)
            } catch (e: Exception) {
                null
            }
        }

        /** The JSON array under [key] with its object entries; anything else gives an empty list. */
        fun readObjectList(store: SessionEventStore, key: AdConfigKeys): List<Map<String, Any?>> {
            val json = store.store.getString(key.key)
            if (json.isBlank()) return emptyList()
            val list = try {
                store.moshi.adapter<List<Any?>>(LIST_TYPE).fromJson(json)
            } catch (e: Exception) {
                null
            } ?: return emptyList()
            // A JSON object parses to a map with string keys, so the cast holds for these entries.
            // Numbers, strings and nulls in the array are filtered out.
            @Suppress("UNCHECKED_CAST")
            return list.filterIsInstance<Map<*, *>>().map { it as Map<String, Any?> }
        }

        /**
         * The merge is shallow: a nested object in an override replaces the whole top-level value
         * and is not merged with it. A source that is not a map is ignored.
         */
        private fun overlay(target: MutableMap<String, Any?>, source: Any?) {
            (source as? Map<*, *>)?.forEach { (name, value) -> if (name is String) target[name] = value }
        }
    }
}
