/*
 * Lists office documents from the Android media store on the IO dispatcher and turns each row into
 * a PdfFile. The MIME list is bound as selection arguments, one placeholder per type, and each row
 * is checked against the real file before it is kept.
 */
package app.filesort

import android.content.ContentResolver
import android.provider.MediaStore
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** MIME types of the documents the app lists: PDF, Word, Excel and PowerPoint. */
private val documentMimeTypes = arrayOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
)

/**
 * Documents the media store knows on external storage. Rows without a path, or whose file no
 * longer exists, are skipped; no cursor gives an empty list.
 */
internal suspend fun ContentResolver.queryMedia(): List<PdfFile> = withContext(Dispatchers.IO) {
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
    )
    // One ? per MIME type: seven types give "mime_type IN (?, ?, ?, ?, ?, ?, ?)", and
    // documentMimeTypes supplies the matching arguments in the same order.
    val selection = "${MediaStore.Files.FileColumns.MIME_TYPE} IN (${documentMimeTypes.joinToString { "?" }})"
    val result = ArrayList<PdfFile>()
    // No sort order is given, so rows come in whatever order the provider returns. use closes the
    // cursor even if a row throws.
    query(MediaStore.Files.getContentUri("external"), projection, selection, documentMimeTypes, null)?.use { cursor ->
        val name = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        val size = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
        val modified = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        while (cursor.moveToNext()) {
            // Rows whose DATA is null are skipped.
            val path = cursor.getString(data) ?: continue
            val file = File(path)
            // isFile is false both for missing paths and for folders, so index entries whose file
            // is gone are dropped.
            if (!file.isFile) continue
            result.add(
                PdfFile(
                    fileName = cursor.getString(name) ?: file.name,
                    filePath = path,
                    fileSize = cursor.getLong(size),
                    // The media store keeps seconds.
                    lastModifier = Date(cursor.getLong(modified) * 1000L)
                )
            )
        }
    }
    // Always a list, never null: empty when there is no cursor or no row matches.
    result
}
