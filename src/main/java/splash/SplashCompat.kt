/*
 * Sets the app theme on the activity only below Android 12 (API 31); on 12 and later the call does
 * nothing.
 */
package splash

import android.app.Activity
import android.os.Build
import com.elnetra.featuremain.R

/** Below Android 12 there is no system splash screen, so the window takes the app theme before it is set up. */
object SplashCompat {
    fun preAndroid12Splash(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            activity.setTheme(R.style.AppTheme)
        }
    }
}
