package app.ads.config

class AdsDebugConfig(
    debugListTestDeviceHashedId: List<String>,
    val debugEnabled: Boolean
) {
    /**
     * The list is stored as given, typed Any; callers must cast it back.
     */
    val testDeviceIds: Any = debugListTestDeviceHashedId
}
