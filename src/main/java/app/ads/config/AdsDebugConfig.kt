/*
 * Holds the ad debug flag and the list of hashed test device IDs.
 */
package app.ads.config

class AdsDebugConfig(
    debugListTestDeviceHashedId: List<String>,
    val debugEnabled: Boolean
) {
    val testDeviceIds: List<String> = debugListTestDeviceHashedId
}
