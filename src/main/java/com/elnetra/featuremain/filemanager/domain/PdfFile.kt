package com.elnetra.featuremain.filemanager.domain

import android.os.Parcelable
import editor.EditorActionResult
import filecheck.FileTypeChecks
import app.filemanager.FileType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.resid.ColorRes
import view.ViewState
import java.util.Date

@Parcelize
data class PdfFile(
    var fileName: String,
    var filePath: String,
    var fileSize: Long = 0,
    val lastModifier: Date = Date(),
    var isFavorite: Boolean = false,
    var latestView: Date? = null,
    var isUserInteracted: Boolean = false,
    var currentPageIndex: Int = 0,
) : Parcelable {

    @IgnoredOnParcel
    var category: EditorActionResult? = null

    @IgnoredOnParcel
    var thumbnail: String? = null

    @IgnoredOnParcel
    var viewState: ViewState = ViewState.Default

    /**
     * -1 marks a page count not yet known, as distinct from a real count of zero.
     */
    @IgnoredOnParcel
    var pageCount: Int = -1

    @IgnoredOnParcel
    var lastPageIndex: Int = -1

    /**
     * Paths matching no check fall back to the PDF type, so an unknown file is treated as a PDF.
     */
    val fileKind: FileType
        get() = when {
            FileTypeChecks.isPdf(filePath) -> FileType.PdfFileType
            FileTypeChecks.isExcel(filePath) -> FileType.ExcelFileType
            FileTypeChecks.isWord(filePath) -> FileType.WordFileType
            FileTypeChecks.isPpt(filePath) -> FileType.PptFileType
            else -> FileType.PdfFileType
        }

    /**
     * Uses the same check order and PDF fallback as fileKind, so icon colour and type stay
     * consistent.
     */
    val iconColor: Int
        get() = when {
            FileTypeChecks.isPdf(filePath) -> ColorRes.color_bg_cta_selector
            FileTypeChecks.isExcel(filePath) -> ColorRes.color_bg_cta_excel_selector
            FileTypeChecks.isWord(filePath) -> ColorRes.color_bg_cta_word_selector
            FileTypeChecks.isPpt(filePath) -> ColorRes.color_bg_cta_ppt_selector
            else -> ColorRes.color_bg_cta_selector
        }

    /**
     * True only for paths that pass the PDF check; Excel, Word and PPT files return false.
     */
    fun isLocal(): Boolean = FileTypeChecks.isPdf(filePath)
}
