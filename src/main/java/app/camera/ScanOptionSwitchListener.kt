/*
 * Applies a user change of the popup's sound switch to the fragment's soundEnabled, logs it and
 * closes the popup.
 */
package app.camera

import android.widget.CompoundButton
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import app.analytics.AnalyticsLogger

class ScanOptionSwitchListener(
    private val switchTouched: Ref.BooleanRef,
    private val fragment: ScannerFragment,
    private val popupWindow: PopupWindow
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Acts once per touch: clearing the flag makes later non-touch changes do nothing.
        if (switchTouched.element) {
            switchTouched.element = false
            fragment.soundEnabled = isChecked
            AnalyticsLogger.logEvent(fragment.analytics, "scanning_turn_off_sound")
            popupWindow.dismiss()
        }
    }
}
