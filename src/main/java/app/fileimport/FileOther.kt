/*
 * Holds one imported document's name, path, byte size, dates and flags, which the resolver fills
 * in step by step.
 */
package app.fileimport

import java.util.Date

data class FileOther(

    var fileName: String = "",
    var filePath: String = "",
    var fileSize: Long = 0,
    var lastModifier: Date = Date(),
    val isFavorite: Boolean = false,
    var latestView: Date? = null,
    var isUserInteracted: Boolean = false
)
