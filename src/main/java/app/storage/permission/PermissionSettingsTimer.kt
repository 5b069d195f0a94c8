/*
 * Counts down for either a StoragePermissionManager or another owner type, and type records which
 * constructor ran. For the manager (type 0) it runs for 30 s, ticking every 100 ms, and checks the
 * storage permission on each tick. It restarts itself when it finishes, so polling goes on until a
 * grant or a cancel. For the other owner it ticks once a second and sets preventAdsFlow to false
 * when it finishes.
 */
package app.storage.permission

import app.admob.AdmobManager
import android.content.Intent
import android.os.CountDownTimer
import com.elnetra.featuremain.ui.main.MainActivity
import app.permission.mStoragePermitted

class PermissionSettingsTimer : CountDownTimer {
    /**
     * The second parameter holds the owner, not an interval; the interval is fixed at 1000 ms.
     */
    constructor(msInFuture: Long, countDownInterval: AdmobManager) : super(
        msInFuture, 1000
    ) {
        type = 1
        owner = countDownInterval
    }

    constructor(manager: StoragePermissionManager) : super(30000L, 100L) {
        this.type = 0
        this.owner = manager
    }

    val type: Int
    val owner: Any

    private fun ignoreTick(millis: Long) {}

    override fun onFinish() {
        when (this.type) {
            0 -> {
                // Restarting makes the 30 s window repeat with no end until cancel is called.
                start()
            }

            else -> {
                (owner as AdmobManager).preventAdsFlow.value = false
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (this.type) {
            0 -> {
                val manager = owner as StoragePermissionManager
                // Once the permission is granted, it opens MainActivity marked as granted from
                // settings. It then cancels itself and clears the manager's timer and itemToolId,
                // so the relaunch happens only once.
                if (manager.fragment.requireContext().mStoragePermitted()) {
                    val activity = manager.fragment.activity
                    if (activity != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.flags = 67239936
                        intent.putExtra("IS_PERMISSION_GRANTED_FROM_SETTING", true)
                        val toolId = manager.itemToolId
                        if (toolId != null) {
                            intent.putExtra(
                                "ITEM_TOOL_ID",
                                toolId.toInt()
                            )
                        }
                        manager.fragment.startActivity(intent)
                        val countDownTimer = manager.timer
                        if (countDownTimer != null) {
                            countDownTimer.cancel()
                        }
                        manager.timer = null
                        manager.itemToolId = null
                    }
                }
            }
        }
    }
}
