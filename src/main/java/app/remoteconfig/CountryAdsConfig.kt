/*
 * Exposes the blocked country list exactly as given; by default it is empty.
 */
package app.remoteconfig

/** Countries where no ads are shown, as lower-case ISO 3166 codes. */
data class CountryAdsConfig(private val blockedCountries: List<String> = emptyList()) {
    fun blockedCountryCodes(): List<String> = blockedCountries
}
