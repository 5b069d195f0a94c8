/*
 * Starts IapActivity from any activity and passes both flags as boolean extras.
 */
package app.iap

import android.app.Activity
import android.content.Intent
import com.elnetra.featuremain.ui.iap.IapActivity

object IapLauncher {
    /** Opens the IAP screen; [isFromUser] tells whether the user asked for it. */
    fun launch(activity: Activity, isFromUser: Boolean, isShowBeforePermission: Boolean) {
        // No launch flags are added, so the screen opens in the caller's task above it.
        val intent = Intent(activity, IapActivity::class.java)
            .putExtra("KEY_IS_FROM_USER", isFromUser)
            .putExtra("KEY_IS_SHOW_BEFORE_PERMISSION", isShowBeforePermission)
        activity.startActivity(intent)
    }
}
