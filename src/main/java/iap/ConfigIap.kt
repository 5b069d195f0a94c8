/*
 * Holds the remote settings for showing the in-app purchase screen, and decides from stored
 * preferences whether it may show now. canShowIap returns false for premium users, disabled
 * configs and pre-permission configs.
 */
package iap

import prefs.AppPreferences

data class ConfigIap(
    val isEnable: Boolean,
    val isShowOnStart: Boolean,
    val isShowInFirstOpen: Boolean,
    val isShowBeforeRequestPermission: Boolean,
    val timeWaitToShowCloseIcon: Long,
    val sku: String?,
    val skuList: List<String>,
) {
    fun canShowIap(appPref: AppPreferences): Boolean {
        if (appPref.isPremium()) return false
        if (!isEnable) return false
        if (isShowBeforeRequestPermission) return false
        if (appPref.iapShownThisSession) return false

        val showOnStart = isShowOnStart && !appPref.iapShownOnStart
        if (showOnStart) {
            // The start flag is set before returning, so the start case fires only once; later
            // calls fall to the first-open check, which is true only when openAppCount is exactly
            // 1.
            appPref.iapShownOnStart = true
            return true
        }

        return isShowInFirstOpen && appPref.openAppCount == 1
    }
}
