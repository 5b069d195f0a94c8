/*
 * Callable as a function, and calling it deletes the file. If the file is already gone, nothing
 * happens.
 */
package file

import java.io.File

/** A file's action on a dialog's cancel (kind 27: the system scanner's temporary PDF is deleted). */
class FileAction(private val file: File, private val kind: Int) : () -> Unit {
    override fun invoke() {
        file.delete()
    }
}
