/*
 * Holds one stored file's path plus nullable name, size, view and page fields.
 */
package app.storage

data class FileEntity(
    val filePath: String,
    val fileName: String?,
    val fileSize: Long?,
    val lastModifier: Long?,
    val isFavorite: Boolean?,
    val latestView: Long?,
    val isUserInteracted: Boolean?,
    val currentPageIndex: Int?
)
