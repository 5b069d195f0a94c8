/*
 * Wraps a deletion by path: invoking it suspends on FileLoaderManager.deleteFile for the stored
 * filePath.
 */
package app.filesort

internal class DeleteFileCoroutine(
    private val repository: FileLoaderManager,
    private val filePath: String
) {
    suspend operator fun invoke() {
        repository.deleteFile(filePath)
    }
}
