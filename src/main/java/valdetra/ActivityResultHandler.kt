/*
 * Turns activity results into scanner steps: a finished document scan offers the scanned PDF in a
 * dialog, and a camera permission outcome either opens ScannerActivity or counts a denial. The
 * type that output is cast to depends on kind, so each instance must be registered with a matching
 * contract: an ActivityResult for 0, a Boolean for 1.
 */
package valdetra

import action.ActivityFileAction
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.elnetra.featuremain.ui.main.BaseMainActivity
import com.elnetra.featuremain.ui.scanner.ScannerActivity
import app.merge3.MergeDialogFragment
import file.FileAction
import java.io.File
import kotlinx.coroutines.launch

/**
 * Activity result callbacks of [BaseMainActivity], selected by [kind]:
 * 0 handles the document scanner result, 1 the camera permission request,
 * any other value an activity result after which the camera permission is checked again.
 */
class ActivityResultHandler(
    @JvmField val activity: BaseMainActivity,
    @JvmField val kind: Int,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(output: Any) {
        when (kind) {
            0 -> {
                val result = output as ActivityResult
                // Only RESULT_OK goes on to the dialog; a cancelled scan skips it but still
                // reaches the flag reset below.
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanningResult = result.data
                        ?.getParcelableExtra<GmsDocumentScanningResult>("extra_scanning_result")
                    // A missing extra, PDF or URI leaves path null, and then no dialog is shown.
                    val path = scanningResult?.pdf?.uri?.path
                    if (path != null) {
                        val file = File(path)
                        // The temporary scan file is scheduled for deletion when the VM exits
                        // normally, in case neither dialog handler removes it.
                        file.deleteOnExit()
                        val dialog = MergeDialogFragment.newInstance("Scan")
                        // The confirm and dismiss handlers both receive the same scanned file.
                        dialog.onConfirm = ActivityFileAction(6, activity, file)
                        dialog.onDismiss = FileAction(file, 27)
                        dialog.show(activity.supportFragmentManager, MergeDialogFragment::class.java.simpleName)
                    }
                }
                // Runs after every scanner result, whatever its outcome, and clears BaseApp.ready
                // a second later in the activity's lifecycle scope.
                activity.lifecycleScope.launch { resetFlagAfterDelay() }
            }
            1 -> {
                if (output as Boolean) {
                    activity.startActivity(Intent(activity, ScannerActivity::class.java))
                } else {
                    // A refusal only increments the stored denial count; the scanner is not
                    // opened.
                    activity.appSettingsProvider.value.cameraPermissionDeniedCount++
                }
            }
            else -> {
                // Other kinds check the permission again on return and open the scanner only if it
                // is now granted; otherwise nothing happens.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivity(Intent(activity, ScannerActivity::class.java))
                }
            }
        }
    }
}
