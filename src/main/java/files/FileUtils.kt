/*
 * Turns paths and uris into checks and PdfFile records. resolvePdf asks FileResolver for a
 * FileOther, and toPdfFile copies its fields into a PdfFile. The top-level helpers test whether a
 * path lies in the app's storage and whether storage is scoped. listFilesRecursive walks bottom-up
 * and leaves out the root folder.
 */
package files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.fileimport.FileOther
import app.fileimport.FileResolver
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

/** File checks and the document record of an opened uri. */
object FileUtils {

    /**
     * True for folders too, unlike isValidFile.
     */
    @JvmStatic
    fun exists(path: String): Boolean = File(path).exists()

    /** An existing file with content. */
    @JvmStatic
    fun isValidFile(path: String): Boolean = File(path).let { it.isFile && it.length() > 0 }

    /**
     * Only content uris give true; file uris give false.
     */
    @JvmStatic
    fun isContentUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_CONTENT

    /** Name, path, size and time of the document at [uri], as far as its provider tells them. */
    @JvmStatic
    fun resolvePdf(context: Context, uri: Uri): PdfFile {
        return toPdfFile(FileResolver.getFileInfo(context, uri))
    }

    /** The document record of a resolved file. */
    @JvmStatic
    fun toPdfFile(info: FileOther): PdfFile {
        // The fields go in by position, so their order has to match the PdfFile constructor.
        return PdfFile(
            info.fileName,
            info.filePath,
            info.fileSize,
            info.lastModifier,
            info.isFavorite,
            info.latestView,
            info.isUserInteracted,
        )
    }
}

/** True for a path inside this app's own storage, internal or external. */
fun Context.isAppPrivateFile(path: String): Boolean {
    // The roots are the app data folder and the parent of the external files folder; when external
    // storage is not available, that root is skipped.
    val roots = listOfNotNull(dataDir, getExternalFilesDir(null)?.parentFile)
    // Compares text prefixes against each root's absolute path; the given path is used as it is.
    return roots.any { path.startsWith(it.absolutePath) }
}

/** True when storage is scoped (Android 10 and later, without the legacy storage opt-out). */
fun Context.isScopedStorage(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()

/** Paths of everything below this folder, deepest first, so each folder comes after its content. */
fun File.listFilesRecursive(): List<String> = walkBottomUp().filter { it != this }.map { it.path }.toList()
