/*
 * Handles a CompoundButton's checked change by kind, casting target to the type that kind needs.
 * Kind 0 handles the export sheet's watermark switch. A free user who switches it on has the
 * switch reverted, the export callback run and the sheet closed, while a pro user's change only
 * sets the flag. Kind 2 and above launch a SettingToggleBlock on the setting fragment's view
 * lifecycle scope and push the new state into the main view model.
 */
package lanrevik.ui

import android.widget.CompoundButton
import app.coroutines.ScopedBlock
import app.lifecycle.LifecycleScopes
import app.scanpreview.PreviewActionTask
import app.settings2.SettingFragment
import app.settings2.SettingToggleBlock
import com.google.android.material.chip.Chip
import coroutines.CoroutineLauncher
import coroutines.DispatcherHolder

/**
 * Kind 0 handles the export sheet's watermark switch, kind 1 a chip, any other kind a setting toggle.
 */
class ExportCheckedChangeListener(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A target of the wrong type for its kind fails with a ClassCastException at the cast.
        when (this.kind) {
            0 -> {
                val sheet: ExportBottomSheet = this.target as ExportBottomSheet
                if (!sheet.isProUser) {
                    sheet.onExportStarted()
                    if (isChecked) {
                        buttonView.setChecked(false)
                        val callback: PreviewActionTask? = sheet.onExportCallback
                        if (callback != null) {
                            callback.invoke()
                        }

                        sheet.dismiss()
                    }
                } else {
                    sheet.isRemoveWatermark = isChecked
                }
            }

            1 -> Chip.a(this.target as Chip, buttonView, isChecked)
            else -> {
                val fragment = this.target as SettingFragment
                val block = SettingToggleBlock(fragment, isChecked, null)
                // viewLifecycleOwner is used so the launched work is tied to the fragment's view
                // lifecycle. This requires the view to exist when the change arrives.
                val launchCtx = fragment.viewLifecycleOwner
                CoroutineLauncher.launch(
                    LifecycleScopes.lifecycleScope(launchCtx),
                    DispatcherHolder.dispatcher,
                    ScopedBlock(block, null),
                    2
                )
                val stateFlow = fragment.getMainViewModel().toggleState
                stateFlow.updateState(null, isChecked)
            }
        }
    }
}
