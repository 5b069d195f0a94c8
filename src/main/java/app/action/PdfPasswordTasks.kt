/*
 * Top-level wrappers: each call builds a new PdfPasswordChecker or PdfUnlockJob and returns its
 * result directly.
 */
package app.action

import app.feature.coroutine.PdfPasswordChecker
import app.filesort.PdfUnlockJob
import com.elnetra.featuremain.filemanager.domain.PdfFile
import java.io.File

fun checkPassword(password: String, pdfFile: PdfFile): Boolean =
    PdfPasswordChecker(password, pdfFile).isPasswordValid()

fun loadUnlockedFile(pdfFile: PdfFile, password: String, output: File): File =
    PdfUnlockJob(pdfFile, password, output).run()
