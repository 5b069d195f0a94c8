/*
 * Wraps a document picker: the launcher made in register is reused by every pickFile call, and its
 * callback reads selectedToolId when the result arrives, so the id set before pickFile decides
 * which tool is reported.
 */
package app.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.filemanager.FileType
import prefs.AppPreferences

/**
 * Picks a document for a tool: [register] (before the fragment starts) installs the picker,
 * [pickFile] opens it, and a picked document hands [selectedToolId] to onToolReady.
 */
class ScreenResultHelper {
    var selectedToolId: Int = 0

    /**
     * Set by register; calling pickFile before register throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickLauncher: ActivityResultLauncher<Intent>

    fun register(
        fragment: Fragment,
        appPreferences: AppPreferences,
        onScanSuccess: () -> Unit,
        onToolReady: (Int) -> Unit,
    ) {
        pickLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
                // Reports only the tool id; the picked document's uri is not passed on, and a
                // cancel or an empty result reports nothing.
                onToolReady(selectedToolId)
            }
        }
    }

    fun pickFile(fileType: FileType, openFromScreen: Boolean) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (fileType is FileType.PdfFileType) "application/pdf" else "*/*"
        }
        pickLauncher.launch(intent)
    }
}
