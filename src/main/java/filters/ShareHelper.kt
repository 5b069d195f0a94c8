/*
 * Shares a PDF on disk by turning its path into a FileProvider content URI and offering it through
 * a chooser for an ACTION_SEND intent.
 */
package filters

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {

    @JvmStatic
    fun sharePdf(context: Context, filePath: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val appContext = context.applicationContext
        val file = File(filePath)

        // The authority is the package name plus ".provider", and getUriForFile throws
        // IllegalArgumentException for a file outside the paths that provider serves.
        val uri = FileProvider.getUriForFile(
            appContext,
            appContext.packageName + ".provider",
            file
        )

        // Add the URI to the Intent.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        // The read and write grant flags give the app picked in the chooser access to the content
        // URI.
        shareIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        shareIntent.type = "application/pdf"

        context.startActivity(Intent.createChooser(shareIntent, "Share Document..."))
    }
}
