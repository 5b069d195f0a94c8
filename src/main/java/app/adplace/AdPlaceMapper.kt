/*
 * find scans the raw lists in a fixed order: app-open, banner, native, then full-screen. The list
 * the first matching object comes from sets the format. The result is cached per name together
 * with the raw object it was made from, and is rebuilt only when that object no longer equals the
 * current one.
 */
package app.adplace

import app.remoteconfig.AdConfigProvider
import app.state.AdPlace
import app.state.AdType
import app.state.AdUnitId
import app.state.AppOpenAdPlace
import app.state.BannerAdPlace
import app.state.BannerAdSize
import app.state.NativeAdPlace
import app.state.NativeAdType
import app.state.NativeLayout

/** The ad place named [name]; see [AdPlaceMapper]. */
fun AdConfigProvider.findAdPlace(name: String): AdPlace = AdPlaceMapper.find(this, name)

/**
 * Turns the raw ad place objects that [AdConfigProvider] keeps into [AdPlace]s. Every object has
 * "name" and may have:
 * - "ad_id", "ad_id_medium", "ad_id_high": the unit tiers; a missing tier takes the base unit;
 * - "is_enable" (default true), "key" (default the name), "group_id" (list of strings),
 *   "is_force_show", "is_preload";
 * - full-screen list: "type" ("interstitial", "rewarded_interstitial" or "rewarded");
 * - banner list: "collapsible" ("top"/"bottom"), "collapsible_allowed", "size" ("anchored",
 *   "collapsible", "adaptive", "inline"), "max_height", "left_inset", "right_inset", "delay_millis";
 * - native list: "layout" ("default", "vertical_full_screen"), "slot" (default the key), "type"
 *   (the view: "small", "small_icon_left", ..., "medium" (default), ..., "full_cta_right_top");
 * - app-open list: "delay_seconds".
 * A name found in no list gives a disabled place of no format. A place is mapped again only when
 * its object changes, so the same instance (and its loaded state) is handed out meanwhile.
 */
object AdPlaceMapper {
    // Per name, holds the raw object last mapped (null for an unknown name) and the place made
    // from it.
    private val cache = HashMap<String, Pair<Map<String, Any?>?, AdPlace>>()

    // Synchronized because every caller shares the HashMap cache.
    @Synchronized
    fun find(provider: AdConfigProvider, name: String): AdPlace {
        val lists = listOf(
            AdType.AppOpen to provider.adPlacesAppOpenCache,
            AdType.Banner to provider.adPlacesBannerCache,
            AdType.Native to provider.adPlacesNativeCache,
            AdType.None to provider.adPlacesFullscreenCache,
        )
        var kind: AdType = AdType.None
        var raw: Map<String, Any?>? = null
        for ((listKind, list) in lists) {
            // A name found in two lists resolves to the first, so an app-open entry wins over a
            // banner entry of the same name.
            raw = list.firstOrNull { it["name"] == name } ?: continue
            kind = listKind
            break
        }
        // Compared by map equality, not identity, so a refetched config with equal contents still
        // returns the cached place; an unknown name matches its cached null.
        cache[name]?.let { (source, place) -> if (source == raw) return place }
        val place = if (raw == null) unknown(name) else map(name, kind, raw)
        // Unknown names are stored too, so repeated lookups of a missing name reuse one disabled
        // place.
        cache[name] = raw to place
        return place
    }

    private fun unknown(name: String): AdPlace {
        val none = AdUnitId("")
        return AdPlace(name, AdType.None, none, none, none, false, name, null, false, false)
    }

    private fun map(name: String, kind: AdType, raw: Map<String, Any?>): AdPlace {
        // The medium and high tiers fall back to this base unit when their fields are missing or
        // are not strings.
        val unit = AdUnitId(raw.string("ad_id") ?: "")
        val key = raw.string("key") ?: name
        // Only the full-screen list reads the format from "type", where a missing type counts as
        // interstitial.
        val common = AdPlace(
            placement = name,
            type = if (kind == AdType.None) AdType.fromRemote(raw.string("type") ?: "interstitial") else kind,
            adUnit = unit,
            adUnitMedium = raw.string("ad_id_medium")?.let { AdUnitId(it) } ?: unit,
            adUnitHigh = raw.string("ad_id_high")?.let { AdUnitId(it) } ?: unit,
            enabled = raw.boolean("is_enable", true),
            key = key,
            group = (raw["group_id"] as? List<*>)?.mapNotNull { it as? String },
            forceShow = raw.boolean("is_force_show", false),
            preload = raw.boolean("is_preload", false),
        )
        return when (kind) {
            // Numbers may arrive as strings: a max_height of "48.0" becomes 48 and a missing one
            // 0, while absent insets stay null.
            AdType.Banner -> BannerAdPlace(
                common,
                collapsible = raw.string("collapsible"),
                collapsibleAllowed = raw.boolean("collapsible_allowed", false),
                size = BannerAdSize.fromRemote(raw.string("size")),
                maxHeight = raw.number("max_height")?.toInt() ?: 0,
                leftInset = raw.number("left_inset")?.toInt(),
                rightInset = raw.number("right_inset")?.toInt(),
                delayMillis = raw.number("delay_millis")?.toLong() ?: 0L,
            )
            AdType.Native -> NativeAdPlace(
                common,
                NativeLayout.fromRemote(raw.string("layout")),
                raw.string("slot") ?: key,
                NativeAdType.fromRemote(raw.string("type")),
            )
            AdType.AppOpen -> AppOpenAdPlace(common, raw.number("delay_seconds")?.toLong() ?: 0L)
            else -> common
        }
    }

    private fun Map<String, Any?>.string(field: String): String? = this[field] as? String

    // Strings are trimmed before parsing, so " 12 " reads as 12.0; any other value gives null.
    private fun Map<String, Any?>.number(field: String): Number? = when (val value = this[field]) {
        is Number -> value
        is String -> value.trim().toDoubleOrNull()
        else -> null
    }

    // Example: 1 or "true" gives true and 0 gives false. "yes" or "TRUE" fall back to the default,
    // since toBooleanStrictOrNull accepts only lowercase true and false.
    private fun Map<String, Any?>.boolean(field: String, default: Boolean): Boolean = when (val value = this[field]) {
        is Boolean -> value
        is Number -> value.toDouble() != 0.0
        is String -> value.toBooleanStrictOrNull() ?: default
        else -> default
    }
}
