/*
 * Drives the storage permission request for one fragment and reports the outcome through
 * permissionGranted. setup must run first: it fills the lateinit fields and adds the manager as a
 * lifecycle observer, whose onCreate registers the launchers. checkAndRequestPermission picks a
 * path by API level and denial count, sometimes through a dialog whose callbacks are UnitCallback
 * instances. requestStoragePermission then launches either a runtime request or a settings screen.
 * While the user is in settings, PermissionSettingsTimer polls for a grant, and results come back
 * through PermissionResultCallback, which also reads and clears timer.
 */
package app.storage.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.ui.main.GuidelineAct
import app.filemanager.dialog.OptionsDialog
import app.filemanager.dialog.RequestStoragePermissionDialog
import app.filemanager.FileType
import app.lifecycle.launchDefault
import prefs.AppPreferences

class StoragePermissionManager : DefaultLifecycleObserver {
    companion object {
        const val STORAGE_REQUEST_CODE = 0
    }

    /**
     * When set, the timer passes this to MainActivity as ITEM_TOOL_ID and then resets it to null.
     */
    var itemToolId: Int? = null
    lateinit var fragment: Fragment
    lateinit var appPreferences: AppPreferences
    lateinit var permissionGranted: (Boolean) -> Unit
    /**
     * Holds the polling timer while a settings screen is open, and is null when no poll is
     * running.
     */
    var timer: CountDownTimer? = null
    lateinit var onUserSelectDoNotShowAgain: (Boolean) -> Unit
    /**
     * Stops a second dialog from opening while one is shown; the UnitCallback branches reset it on
     * confirm or dismiss.
     */
    var isDialogShowing = false

    fun setup(
        fragment: Fragment,
        appPreferences: AppPreferences,
        onDoNotShow: (Boolean) -> Unit,
        permissionGranted: (Boolean) -> Unit
    ) {
        this.fragment = fragment
        this.appPreferences = appPreferences
        onUserSelectDoNotShowAgain = onDoNotShow
        this.permissionGranted = permissionGranted
        // A newly added observer is brought up to the lifecycle's current state, so onCreate still
        // registers the launchers when the fragment is already created.
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Each launcher is paired with the PermissionResultCallback index that matches its contract: 0
     * and 3 for permission requests, 1 and 2 for settings screens.
     */
    val readPermissionLauncher by lazy {
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(0, this))
    }

    val appDetailsLauncher by lazy {
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(1, this)
        )
    }

    val writePermissionLauncher by lazy {
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(3, this))
    }

    val manageStorageLauncher by lazy {
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(2, this)
        )
    }

    fun checkAndRequestPermission(fileType: FileType, shouldShowOption: Boolean) {
        val deniedCount = appPreferences.storagePermissionDeniedCount

        // Nothing happens before the fragment reaches CREATED, or once it is DESTROYED.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        // On API 30 and above, it shows the options dialog or goes straight to settings. Below API
        // 30, the calls made while the stored count is 0 or 1 request the runtime permission, and
        // from a count of 2 onward a dialog offers the settings route instead.
        if (Build.VERSION.SDK_INT >= 30) {
            if (shouldShowOption) {
                if (!isDialogShowing) {
                    val dialog = OptionsDialog(fragment.requireContext())
                    dialog.fileType = fileType
                    dialog.callback = UnitCallback(
                        0, this
                    )
                    dialog.dismissCallback = UnitCallback(
                        1, this
                    )
                    dialog.show()
                    isDialogShowing = true
                }
            } else {
                requestStoragePermission(false)
            }
        } else if (deniedCount < 2) {
            // The count is increased inside a coroutine, while the comparison above used the value
            // read at the start of this call.
            fragment.launchDefault {
                appPreferences.storagePermissionDeniedCount =
                    appPreferences.storagePermissionDeniedCount + 1
            }
            requestStoragePermission(false)
        } else {
            if (!isDialogShowing) {
                val dialog = RequestStoragePermissionDialog()
                dialog.pageStyle = fileType
                dialog.confirmCallback = UnitCallback(2, this)
                dialog.dismissCallback = UnitCallback(3, this)
                dialog.show(
                    fragment.childFragmentManager,
                    RequestStoragePermissionDialog::class.java.name
                )
                isDialogShowing = true
            }
        }
    }

    fun requestStoragePermission(fromSetting: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) {
            BaseApp.ready = true
            // Polling starts before the settings screen opens. It is stopped by the timer itself
            // on a grant, or by PermissionResultCallback when settings returns without one.
            timer = PermissionSettingsTimer(this).apply { start() }
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                manageStorageLauncher.launch(intent)
                showSamsungGuideline()
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                manageStorageLauncher.launch(intent)
            }
        } else {
            if (fromSetting) {
                BaseApp.ready = true
                timer = PermissionSettingsTimer(this).apply { start() }
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
                intent.data = uri
                appDetailsLauncher.launch(intent)
            } else {
                // The runtime request path starts no timer; its result goes to
                // PermissionResultCallback index 3.
                writePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    fun showSamsungGuideline() {
        // The brand is compared in upper case after trimming, and the guideline opens only below
        // API 34.
        if ("SAMSUNG" == Build.BRAND.uppercase().trim()) {
            if (Build.VERSION.SDK_INT < 34) {
                val context = fragment.requireContext()
                val intent = Intent(context, GuidelineAct::class.java)
                intent.flags = 0x10010000
                fragment.startActivity(intent)
            }
        }
    }

    // Touches the lazy launchers so they get registered while the owner is created.
    override fun onCreate(owner: LifecycleOwner) {
        // registerForActivityResult throws once the fragment is at least STARTED, so the launchers
        // for this API level are touched here. API 30 and above needs only the manage-storage
        // launcher.
        if (Build.VERSION.SDK_INT >= 30) {
            manageStorageLauncher
        } else {
            appDetailsLauncher
            readPermissionLauncher
            writePermissionLauncher
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        readPermissionLauncher.unregister()
        manageStorageLauncher.unregister()
        appDetailsLauncher.unregister()
        writePermissionLauncher.unregister()
    }
}
