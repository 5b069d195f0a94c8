package com.elnetra.featuremain.filemanager.domain

import app.resid.ColorRes

/** Colour of the file's kind, by its path: Word, Excel or PowerPoint, otherwise PDF. */
val PdfFile.tintColorRes: Int
    get() = when {
        FileTypeChecks.isWord(filePath) -> ColorRes.primary_file_word
        FileTypeChecks.isExcel(filePath) -> ColorRes.primary_file_excel
        FileTypeChecks.isPpt(filePath) -> ColorRes.primary_file_ppt
        else -> ColorRes.primary_file_pdf
    }
