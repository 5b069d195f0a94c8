/*
 * Sets the app settings' isAdClicked flag back to false when invoked.
 */
package app.explorer

import com.artifex.sonui.MainApp

class ClearPrefFlag(private val app: MainApp) {

    suspend operator fun invoke() {
        app.appSettings.isAdClicked = false
    }
}
