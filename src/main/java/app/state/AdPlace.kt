/*
 * AdUnitId wraps one unit id string; AdPlace holds one place's remote settings plus two mutable
 * fields that other code sets. Subclasses pass an existing place to the copy constructor and add
 * their format's own fields.
 */
package app.state

/** An ad unit id; blank when the place has no unit for that tier. */
data class AdUnitId(val unitId: String) {
    fun id(): String = unitId

    /**
     * Whitespace-only ids count as blank, like empty ones.
     */
    fun isBlank(): Boolean = unitId.isBlank()
}

/**
 * One ad place from remote config: where an ad goes in the app, its format and its units. Units
 * come in three tiers (base, medium, high); AdmobManager.getAdUnit picks one per request.
 */
open class AdPlace(
    val placement: String,
    private val type: AdType,
    val adUnit: AdUnitId,
    val adUnitMedium: AdUnitId,
    val adUnitHigh: AdUnitId,
    private val enabled: Boolean,
    private val key: String,
    private val group: List<String>?,
    private val forceShow: Boolean,
    private val preload: Boolean,
) {
    /** Copies the common fields, for the format-specific places. */
    constructor(other: AdPlace) : this(
        other.placement, other.type, other.adUnit, other.adUnitMedium, other.adUnitHigh,
        other.enabled, other.key, other.group, other.forceShow, other.preload,
    )

    /** The unit of the latest request, set by AdmobManager.getAdUnit. */
    var currentAdUnit: AdUnitId? = null

    /** Kept by the place's holder: true while it holds a loaded ad. */
    var hasAd: Boolean = false

    fun placeName(): String = placement

    fun adType(): AdType = type

    fun adKey(): String = key

    fun groupId(): List<String>? = group

    fun isEnabled(): Boolean = enabled

    /**
     * Reads only the enabled flag; isNotValidToLoad also checks the format and the units.
     */
    fun isDisabled(): Boolean = !enabled

    /** Shown without the interstitial interval and session checks. */
    fun isForceShow(): Boolean = forceShow

    /** The next ad is loaded as soon as this one is dismissed. */
    fun isPreload(): Boolean = preload

    /** Disabled, of no format, or without any unit. */
    fun isNotValidToLoad(): Boolean =
        !enabled || type == AdType.None || (adUnit.isBlank() && adUnitMedium.isBlank() && adUnitHigh.isBlank())

    /**
     * Example: an enabled Banner place with only adUnitHigh set is valid; with all three units
     * blank, or with type None, it is not.
     */
    fun isCurrentlyValid(): Boolean = !isNotValidToLoad()

    /**
     * Reports the hasAd flag; it doesn't look at any ad object.
     */
    fun isLoaded(): Boolean = hasAd
}
