/*
 * Handles the clicks of UninstallReasonFragment. Mode 0 goes back and mode 1 opens the target
 * screen. Any other mode logs the collected reasons, opens that screen too, and then launches this
 * app's system details page through the fragment's settingsLauncher.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsLogger
import navigation.openTargetScreen

// Click listener for UninstallReasonFragment; `mode` picks the action.
internal class PermissionClickListener(
    private val mode: Int,
    private val target: UninstallReasonFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> target.handleBack()

            1 -> {
                openTargetScreen(target.requireActivity(), "")
            }

            // Hands each collected entry to the logger, then opens this app's system details settings.
            else -> {
                for (reason in target.selectedReasons) {
                    AnalyticsLogger.log(target.binding, reason)
                }
                openTargetScreen(target.requireActivity(), "")
                val settingsIntent = Intent()
                settingsIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // Uri.fromParts yields a package:<name> URI, which is how that settings action
                // picks the app to show.
                settingsIntent.data = Uri.fromParts("package", target.requireContext().packageName, null)
                target.settingsLauncher.launch(settingsIntent)
            }
        }
    }
}
