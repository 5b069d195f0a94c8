package com.elnetra.featuremain.filemanager.domain

import java.io.File

/**
 * Document kinds the app lists, told apart by file extension, ignoring case.
 */
object FileTypeChecks {
    private fun extension(path: String) = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()

    @JvmStatic
    fun isPdf(path: String): Boolean = extension(path) == "pdf"

    @JvmStatic
    fun isWord(path: String): Boolean = extension(path) in setOf("doc", "docx")

    @JvmStatic
    fun isExcel(path: String): Boolean = extension(path) in setOf("xls", "xlsx")

    @JvmStatic
    fun isPpt(path: String): Boolean = extension(path) in setOf("ppt", "pptx")

    /** By path alone, for files that may already be gone. */
    @JvmStatic
    fun isSupportedPath(path: String): Boolean = isPdf(path) || isWord(path) || isExcel(path) || isPpt(path)

    /** A regular file that exists and has a supported extension. */
    @JvmStatic
    fun isSupportedFile(file: File): Boolean = file.isFile && isSupportedPath(file.path)
}
