/*
 * Wraps FileTypeChecks so it accepts null: a null string is never any document kind, and a
 * non-null one is passed straight through.
 */
package app.files

import com.elnetra.featuremain.filemanager.domain.FileTypeChecks

// Document kind of a path, by its extension (FileTypeChecks).

fun String?.isPdf(): Boolean = this != null && FileTypeChecks.isPdf(this)

fun String?.isWord(): Boolean = this != null && FileTypeChecks.isWord(this)

fun String?.isExcel(): Boolean = this != null && FileTypeChecks.isExcel(this)

fun String?.isPpt(): Boolean = this != null && FileTypeChecks.isPpt(this)
