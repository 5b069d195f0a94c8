/*
 * Handles two buttons on the split success screen. Kind 0 goes back through the host. Any other
 * kind logs the open-file event and asks the ad manager to show an ad under the same key; the file
 * is then opened by SplitResultUiHandler when the ad result for that key arrives.
 */
package app.solrimex.ui

import android.view.View
import app.admob.AdmobManager
import extensions.logEvent

// kind 0: back button, else: open the resulting file
class SplitResultClickHandler(
    private val host: SplitSuccessFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                host.onBackClick()
            }

            else -> {
                logEvent(host.analytics(), "split_success_open_file")
                (host.adManager() as AdmobManager).showAd(host.requireActivity(), "split_success_open_file")
            }
        }
    }
}
