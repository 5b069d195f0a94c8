/*
 * Tries to open a password-protected PDF with a user-entered password, checking it on the IO
 * dispatcher. A wrong password shakes the dialog with an error. A right one dismisses the dialog
 * and shows a loading overlay while loadUnlockedFile writes into a temp file, then navigates to
 * the unlock success screen.
 */
package app.action

import app.filemanager.ui.ClearIconToggle
import app.resid.StringResources
import app.screen2.BaseScreenFragment
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.elnetra.featuremain.filemanager.domain.PdfFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.ads.AdUi

class PdfUnlockTask(
    private val pdfFile: PdfFile,
    private val fileHost: BaseScreenFragment,
    private val dialog: ClearIconToggle,
    private val password: String
) {

    private var tempFile: File? = null

    suspend fun unlock() {
        // Created before the try block, so a failure here reaches the caller with no cleanup or
        // dialog feedback.
        tempFile = File.createTempFile("tempFile", ".pdf")

        try {
            val isPasswordCorrect = withContext(Dispatchers.IO) {
                checkPassword(password, pdfFile)
            }
            if (!isPasswordCorrect) {
                dialog.startShake(dialog.getString(StringResources.all_password_incorrect))
                tempFile?.delete()
                return
            }

            dialog.dismiss()
            dialog.activity?.let { AdUi.showLoading(it) }
            tempFile?.let { temp ->
                withContext(Dispatchers.IO) {
                    loadUnlockedFile(pdfFile, password, temp)
                }
                dialog.activity?.let { AdUi.dismissLoading(it) }
                fileHost.setNavigationEvent(OpenUnlockSuccess(pdfFile))
            }
        } catch (e: InvalidPasswordException) {
            dialog.startShake(dialog.getString(StringResources.all_password_incorrect))
            tempFile?.delete()
        } catch (e: Exception) {
            tempFile?.delete()
        } finally {
            // Runs on every exit, so the overlay is cleared even when loading fails.
            dialog.activity?.let { AdUi.dismissLoading(it) }
        }
    }
}
