/*
 * Shows the camera permission dialog at full window size anchored to the bottom, sets its title to
 * the app name and closes it from either button.
 */
package app.filemanager.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import lifecycle.FragmentBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.screen2.BaseSizedDialogFragment
import app.clicks.DebouncedClick
import app.resid.LayoutIds
import app.resid.StringResources
import com.elnetra.featuremain.databinding.DialogRequestCameraPermissionBinding

/** Dialog giải thích quyền camera. */

@AndroidEntryPoint(BaseSizedDialogFragment::class)
class CameraPermissionDialog : Hilt_CameraPermissionDialog(LayoutIds.dialog_request_camera_permission) {
    private val binding: DialogRequestCameraPermissionBinding by FragmentBindingDelegate(::bindCameraPermissionDialog)

    override fun onReady() {
        // If the window is null the sizing and background steps are skipped; the transparent
        // background lets the layout draw its own backdrop.
        requireDialog().window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.tvTitle.text = requireContext().getString(StringResources.app_name)
        // Both buttons only dismiss; the open-settings button launches nothing here.
        DebouncedClick.of(binding.btnOpenSetting).onClick { dismiss() }
        DebouncedClick.of(binding.btnLater).onClick { dismiss() }
    }
}
