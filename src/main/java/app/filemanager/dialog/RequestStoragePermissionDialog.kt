/*
 * Shows a storage-permission prompt whose confirm button and dismissal are forwarded to caller-set
 * callbacks, and whose shield icon and button tint follow an optional file type. pageStyle is read
 * only inside onReady, so it has to be set before that runs. The callbacks are read only at click
 * or dismiss time, so they can be replaced later.
 */
package app.filemanager.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import app.storage.permission.UnitCallback
import views.onSingleClick
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogRequestStoragePermissionAndroid10GoDownBinding
import app.filemanager.FileType
import app.screen2.BaseSizedDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding

@AndroidEntryPoint(BaseSizedDialogFragment::class)
class RequestStoragePermissionDialog :
    Hilt_RequestStoragePermissionDialog(R.layout.dialog_request_storage_permission_android_10_go_down) {

    private val binding: DialogRequestStoragePermissionAndroid10GoDownBinding by viewBinding(
        DialogRequestStoragePermissionAndroid10GoDownBinding::bind
    )
    var pageStyle: FileType? = null
    var confirmCallback: UnitCallback? = null
    var dismissCallback: UnitCallback? = null

    override
    fun onReady() {
        binding.btnOpenSetting.onSingleClick {
            confirmCallback?.invoke()
        }
        // When pageStyle is null, the layout's own icon and button tint stay unchanged.
        pageStyle?.let {
            binding.ivPermisstionBelow10.setImageResource(it.getShieldIcon())
            val color = requireContext().getColor(it.getBackgroundColor())
            binding.btnOpenSetting.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base dismissal handling.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }
}
