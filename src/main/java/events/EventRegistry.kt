package events

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import functional.OneArgFunction
import prefs.AppPreferences

/**
 * Registers a fragment for the results of the app's storage-access requests, as
 * StoragePermissionManager asks them (all-files access from API 30, the write permission before),
 * and hands each outcome on as a Boolean. A denial the user asked not to be asked again about is
 * also passed to onDoNotShow.
 */
class EventRegistry {
    lateinit var appPreferences: AppPreferences

    var manageStorageLauncher: ActivityResultLauncher<Intent>? = null

    var writePermissionLauncher: ActivityResultLauncher<String>? = null

    /** Must run while the fragment is being created, before it starts. */
    fun register(
        fragment: Fragment,
        appPreferences: AppPreferences,
        onDoNotShow: (Boolean) -> Any?,
        permissionGranted: OneArgFunction,
    ) {
        this.appPreferences = appPreferences
        if (Build.VERSION.SDK_INT >= 30) {
            manageStorageLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                permissionGranted.invoke2(Environment.isExternalStorageManager())
            }
        } else {
            writePermissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                if (!granted && fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    onDoNotShow(true)
                }
                permissionGranted.invoke2(granted)
            }
        }
    }
}
