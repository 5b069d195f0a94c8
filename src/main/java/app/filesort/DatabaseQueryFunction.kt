/*
 * Bundles four operations chosen by argumentType, each pairing argumentValue with the invoke2
 * argument. Mode 0 tests a PdfFile's filePath for equality, mode 1 loads the FileEntity row with
 * that path as a FileEntry, mode 2 deletes FileEntity rows matching it, and any other mode
 * combines it with a String. Each mode casts param1 to its own type, so a wrong argument throws
 * ClassCastException.
 */
package app.filesort

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.storage.FileEntry
import app.utils.NetworkUtils
import app.utils.StringFormatter
import com.elnetra.featuremain.filemanager.domain.PdfFile
import functional.OneArgFunction

internal class DatabaseQueryFunction(
    private val argumentValue: String?,
    private val argumentType: Int
) : OneArgFunction {

    override fun invoke2(param1: Any?): Any? {
        when (argumentType) {
            0 -> {
                val pdfFile = param1 as PdfFile
                with(pdfFile) {
                    return filePath.equals(argumentValue)
                }
            }
            1 -> {
                val connection = param1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM FileEntity WHERE file_path == ?")
                try {
                    if (argumentValue == null) {
                        // A NULL binding never satisfies file_path == ?, so a null path yields no
                        // row and a null result.
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, argumentValue)
                    }
                    // Column lookups happen before stepping; a missing column throws, and the
                    // finally block still closes the statement.
                    val path = getColumnIndexOrThrow(statement, "file_path")
                    val name = getColumnIndexOrThrow(statement, "file_name")
                    val size = getColumnIndexOrThrow(statement, "file_size")
                    val modifier = getColumnIndexOrThrow(statement, "last_modifier")
                    val fav = getColumnIndexOrThrow(statement, "is_favorite")
                    val view = getColumnIndexOrThrow(statement, "latest_view")
                    val interacted = getColumnIndexOrThrow(statement, "is_user_interacted")
                    val pageIndex = getColumnIndexOrThrow(statement, "current_page_index")
                    // Only the first matching row is read; no row gives null.
                    return if (statement.step()) {
                        // NULL columns stay null; flags become true when nonzero, e.g. is_favorite
                        // 2 is true and 0 false, and current_page_index is narrowed to Int.
                        FileEntry(
                            filePath = if (statement.isNull(path)) null else statement.getText(path),
                            fileName = if (statement.isNull(name)) null else statement.getText(name),
                            fileSize = if (statement.isNull(size)) null else statement.getLong(size),
                            lastModifier = if (statement.isNull(modifier)) null else statement.getLong(
                                modifier
                            ),
                            isFavorite = if (statement.isNull(fav)) null else statement.getLong(fav)
                                .toInt() != 0,
                            latestView = if (statement.isNull(view)) null else statement.getLong(view),
                            isUserInteracted = if (statement.isNull(interacted)) null else statement.getLong(
                                interacted
                            ).toInt() != 0,
                            currentPageIndex = if (statement.isNull(pageIndex)) null else statement.getLong(
                                pageIndex
                            ).toInt()
                        )
                    } else null
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val connection = param1 as SQLiteConnection
                // The path is bound as a LIKE pattern, so % and _ in it act as wildcards.
                val statement = connection.prepare("DELETE FROM FileEntity WHERE file_path LIKE ?")
                try {
                    if (argumentValue == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, argumentValue)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                return null
            }
            else -> {
                val currentName = param1 as String
                // A null argumentValue throws here. When NetworkUtils.isEmpty is true the longer
                // string wins, ties going to currentName, e.g. "ab" against "abc" gives "abc";
                // otherwise both go to StringFormatter.format.
                return if (NetworkUtils.isEmpty(currentName))
                    if (currentName.length < (argumentValue as String).length) argumentValue else currentName
                else StringFormatter.format(argumentValue as String, currentName)
            }
        }
    }
}
