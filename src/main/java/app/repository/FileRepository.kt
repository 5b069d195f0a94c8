/*
 * Contract for the per-path document store; RepositoryModule binds it to PdfFileRepository as a
 * singleton, so every class injecting FileRepository shares one instance and sees the same stored
 * state.
 */
package app.repository

import com.elnetra.featuremain.filemanager.domain.PdfFile

/**
 * Stored per-document state (favourite, last view, page), keyed by file path. Calls may be made
 * from any thread; implementations do their own IO switching.
 */
interface FileRepository {
    suspend fun getAllFiles(): List<PdfFile>

    /** Null when nothing is stored for the path. */
    suspend fun loadFile(filePath: String): PdfFile?

    suspend fun insertFile(file: PdfFile)

    /** Stores the file's current state, replacing what was stored for its path. */
    suspend fun updatePdfFile(file: PdfFile)

    suspend fun deletePdfFile(file: PdfFile)
}
