/*
 * Handles taps on the scanner's camera controls, with actionCode choosing the branch: a manual
 * shutter capture, toggles for grid, flash and auto-capture, leaving for the crop step, and any
 * other code opening the options popup. Every branch works through the given ScannerFragment,
 * changing its binding, job, imageCapture and soundEnabled. The popup hands its sound switch to
 * ScanOptionSwitchListener, which shares a touch flag with the touch listener set here.
 */
package app.camera

import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import com.elnetra.featuremain.R
import databinding.PopupOptionScanCameraBinding
import kotlin.jvm.internal.Ref
import scanner.host.CropEvent
import app.analytics.AnalyticsLogger
import views.ViewUtils

class ScanOptionClickListener(
    private val fragment: ScannerFragment,
    private val actionCode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionCode) {
            0 -> with(fragment) {
                binding.btnShutter.reset()
                binding.btnShutter.setDefault()
                // The pending job is cancelled and cleared before takePhoto so it stops running
                // alongside this manual capture.
                job?.cancel()
                job = null
                takePhoto()
            }
            1 -> with(fragment) {
                // Each toggle flips the icon's selected state first and then reads it back, so
                // visibility and shutter mode follow the icon.
                binding.imgGridCamera.setSelected(!binding.imgGridCamera.isSelected)
                ViewUtils.setVisible(binding.cameraGirdView, binding.imgGridCamera.isSelected)
                AnalyticsLogger.logEvent(analytics, "scanning_turn_off_grid")
            }
            2 -> with(fragment) {
                binding.imgFlash.setSelected(!binding.imgFlash.isSelected)
                imageCapture?.F()
                AnalyticsLogger.logEvent(analytics, "scanning_turn_off_flash")
            }
            3 -> with(fragment) {
                binding.imgAutoCapture.setSelected(!binding.imgAutoCapture.isSelected)
                binding.btnShutter.setAutoCapture(binding.imgAutoCapture.isSelected)
                ViewUtils.setVisible(binding.tvScanState, false)
                AnalyticsLogger.logEvent(analytics, "scanning_turn_off_auto_capture")
            }
            4 -> with(fragment) {
                // Leaves the scanner: camera use is released before CropEvent is sent.
                AnalyticsLogger.logEvent(analytics, "scanning_success_and_next_to_crop")
                releaseCaptureResources()
                sendEvent(CropEvent(false, false))
            }
            else -> with(fragment) {
                val popupBinding = PopupOptionScanCameraBinding.inflate(
                    LayoutInflater.from(requireContext()), null, false
                )
                val inflate = popupBinding.root
                val soundSwitch: SwitchCompat = popupBinding.switchSound
                val popupWindow = PopupWindow(inflate, -2, -2, true)
                popupWindow.setOutsideTouchable(true)
                popupWindow.setFocusable(true)
                // Measured before showing so measuredWidth can place the popup against the
                // screen's right edge.
                inflate.measure(0, 0)
                val popupWidth = inflate.measuredWidth
                val screenLocation = IntArray(2)
                binding.imgMore.getLocationOnScreen(screenLocation)
                val yOffset = screenLocation[1]
                val xOffsetRaw = Resources.getSystem().displayMetrics.widthPixels
                val xPaddingMargin = requireContext().resources.getDimensionPixelSize(R.dimen._16dp)
                val xOffsetFromTop = requireContext().resources.getDimensionPixelSize(R.dimen._6dp)

                // In left-to-right layouts the popup ends one margin short of the right edge, and
                // in RTL it starts one margin from the left. For example, a 1080 px screen, a 400
                // px popup and a 48 px margin give x 632, or 48 in RTL.
                val xOffset = if (!ViewUtils.isRtl(requireContext())) xOffsetRaw - popupWidth - xPaddingMargin else xPaddingMargin
                // Puts the popup just below imgMore: its top on screen plus its height plus the
                // small gap, e.g. 100 + 120 + 18 = 238.
                val yOff = yOffset + binding.imgMore.height + xOffsetFromTop

                // Shared by the switch's touch and checked-change listeners
                val switchTouched = Ref.BooleanRef()
                
                // Returns false so the switch still handles the touch itself; the flag only marks
                // that the next check change comes from the user.
                soundSwitch.setOnTouchListener { _, _ ->
                    switchTouched.element = true
                    false
                }
                
                // Set before the change listener is attached, so this setup is not taken as a user
                // change.
                soundSwitch.setChecked(soundEnabled)
                
                soundSwitch.setOnCheckedChangeListener(
                    ScanOptionSwitchListener(switchTouched, this@with, popupWindow)
                )

                popupWindow.showAtLocation(binding.imgMore, Gravity.NO_GRAVITY, xOffset, yOff)
            }
        }
    }
}
