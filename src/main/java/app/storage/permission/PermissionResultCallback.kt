/*
 * Routes activity results back to a StoragePermissionManager, with the branch chosen by index.
 * Indices 0 and 3 expect a Boolean permission result; 1 and 2 expect an ActivityResult from a
 * settings screen. On a grant it reports true through permissionGranted. On a denial in branches
 * 0, 1 and 2 it first cancels and clears the manager's timer, which stops the settings poll, and
 * then reports false.
 */
package app.storage.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat

class PermissionResultCallback<O>(val index: Int, val owner: StoragePermissionManager) :
    ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        val manager = this.owner
        // The index must match the contract its launcher was registered with, or the casts below
        // throw ClassCastException.
        when (this.index) {
            0 -> {
                if (result as Boolean) {
                    manager.permissionGranted.invoke(true)
                } else {
                    if (manager.fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        manager.onUserSelectDoNotShowAgain.invoke(true)
                    }
                    val countDownTimer = manager.timer
                    if (countDownTimer != null) {
                        countDownTimer.cancel()
                        manager.timer = null
                    }
                    manager.permissionGranted.invoke(false)
                }
            }

            1 -> {
                result as ActivityResult
                // This branch decides by re-checking the read permission rather than by the
                // ActivityResult it receives.
                if (ContextCompat.checkSelfPermission(
                        manager.fragment.requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    manager.permissionGranted.invoke(true)
                } else {
                    val countDownTimer = manager.timer
                    if (countDownTimer != null) {
                        countDownTimer.cancel()
                        manager.timer = null
                    }
                    manager.permissionGranted.invoke(false)
                }
            }

            2 -> {
                result as ActivityResult
                // Below API 30 this branch reports false without calling isExternalStorageManager,
                // which needs API 30.
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    manager.permissionGranted.invoke(true)
                } else {
                    val countDownTimer = manager.timer
                    if (countDownTimer != null) {
                        countDownTimer.cancel()
                        manager.timer = null
                    }
                    manager.permissionGranted.invoke(false)
                }
            }

            else -> {
                // Index 3, and any other index, passes the grant straight through and leaves the
                // timer running.
                val isGranted = result as Boolean
                manager.permissionGranted.invoke(isGranted)
            }
        }
    }
}
