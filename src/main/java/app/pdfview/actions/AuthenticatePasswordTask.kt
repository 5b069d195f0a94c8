/*
 * Checks a password for the open PDF on the IO dispatcher and acts on the result. On success it
 * stores the password on the view model, closes the dialog and reloads the viewer. On failure the
 * dialog stays open and shakes with the incorrect-password message.
 */
package app.pdfview.actions

import app.filemanager.ui.ClearIconToggle
import app.resid.StringResources
import com.artifex.mupdfdemo.utils.AppLogger
import com.artifex.mupdfdemo.utils.value
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthenticatePasswordTask(
    private val activity: BasePdfViewerActivity,
    private val password: String,
    private val dialog: ClearIconToggle,
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val authenticated = withContext(Dispatchers.IO, AuthenticatePasswordCoroutine(activity, password, null) as suspend CoroutineScope.() -> Boolean?)
        if (authenticated.value()) {
            AppLogger.d("core.authenticatePassword")
            // The password is stored before the dialog is dismissed and the reload starts.
            activity.viewModel.password = password
            dialog.dismiss()
            activity.reloadAfterAuth()
        } else {
            val message = dialog.getString(StringResources.all_password_incorrect)
            dialog.startShake(message)
        }
    }
}
