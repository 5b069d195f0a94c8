// Stand-in for MuPDF's MuPDFCore (native, not to be had) over PdfBox-Android: opens a PDF with its password, measures, renders, reads and searches pages, adds markup and ink annotations and saves.
package com.artifex.mupdfdemo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition
import java.io.File
import kotlin.math.abs
import kotlin.math.max

class MuPDFCore private constructor(context: Context, private val path: String?, private val buffer: ByteArray?) {

    /**
     * Only PDF is read here, while MuPDF also opens formats such as XPS, CBZ and EPUB.
     */
    constructor(context: Context, path: String) : this(context, path, null)

    /**
     * The type argument is ignored: every buffer is loaded as a PDF.
     */
    constructor(context: Context, buffer: ByteArray, mimeType: String?) : this(context, null, buffer)

    private var document: PDDocument? = null
    private var renderer: PDFRenderer? = null
    private var locked = false
    private var changed = false
    private val pageTexts = HashMap<Int, List<List<Word>>>()

    init {
        if (!PDFBoxResourceLoader.isReady() && !context.assets.list("com/tom_roush/pdfbox/resources/glyphlist").isNullOrEmpty()) {
            PDFBoxResourceLoader.init(context)
        }
        try {
            open("")
        } catch (e: InvalidPasswordException) {
            locked = true
        }
    }

    private fun open(password: String) {
        val doc = if (path != null) PDDocument.load(File(path), password) else PDDocument.load(buffer, password)
        document = doc
        renderer = PDFRenderer(doc)
        pageTexts.clear()
    }

    @Synchronized
    fun needsPassword(): Boolean = locked

    @Synchronized
    fun authenticatePassword(password: String?): Boolean {
        if (!locked) return document != null
        return try {
            open(password.orEmpty())
            locked = false
            true
        } catch (e: InvalidPasswordException) {
            false
        }
    }

    @Synchronized
    fun countPages(): Int = document?.numberOfPages ?: 0

    @Synchronized
    fun getPageSize(page: Int): PointF {
        val pdPage = requireDocument().getPage(page)
        val box = pdPage.cropBox
        return if (pdPage.rotation % 180 != 0) PointF(box.height, box.width) else PointF(box.width, box.height)
    }

    @Synchronized
    fun drawPage(bm: Bitmap, page: Int, pageW: Int, pageH: Int, patchX: Int, patchY: Int, patchW: Int, patchH: Int, cookie: Cookie?) {
        // Checked only before rendering starts; an abort during the render does not stop it,
        // unlike MuPDF, which interrupts a running draw through the cookie.
        if (cookie?.aborted == true) return
        val size = getPageSize(page)
        val canvas = Canvas(bm)
        canvas.clipRect(0, 0, patchW, patchH)
        canvas.translate(-patchX.toFloat(), -patchY.toFloat())
        val background = Paint().apply { color = Color.WHITE }
        renderer!!.renderPageToGraphics(page, background, canvas, pageW / size.x, pageH / size.y)
    }

    /**
     * Lines are grouped here by word positions, while MuPDF returns them from its structured text.
     */
    @Synchronized
    fun textLines(page: Int): Array<Array<TextWord>> =
        pageText(page).map { line -> line.map { it.word }.toTypedArray() }.toTypedArray()

    @Synchronized
    fun searchPage(page: Int, text: String): Array<RectF> {
        if (text.isEmpty()) return emptyArray()
        val letters = StringBuilder()
        val lineOf = ArrayList<Int>()
        val boxOf = ArrayList<RectF?>()
        pageText(page).forEachIndexed { lineIndex, line ->
            line.forEach { word ->
                if (letters.isNotEmpty()) {
                    letters.append(' ')
                    lineOf.add(lineIndex)
                    boxOf.add(null)
                }
                word.letters.forEach { (letter, box) ->
                    letters.append(letter)
                    lineOf.add(lineIndex)
                    boxOf.add(box)
                }
            }
        }
        val chars = letters.toString()
        val hits = ArrayList<RectF>()
        var start = 0
        while (start + text.length <= chars.length) {
            if (chars.regionMatches(start, text, 0, text.length, ignoreCase = true)) {
                val boxes = LinkedHashMap<Int, RectF>()
                for (i in start until start + text.length) {
                    val box = boxOf[i] ?: continue
                    boxes.getOrPut(lineOf[i]) { RectF(box) }.union(box)
                }
                hits.addAll(boxes.values)
                start += text.length
            } else {
                start++
            }
        }
        return hits.toTypedArray()
    }

    @Synchronized
    fun addMarkupAnnotation(page: Int, quadPoints: Array<PointF>, type: Type) {
        val pdPage = requireDocument().getPage(page)
        val subtype = when (type) {
            Type.HIGHLIGHT -> PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT
            Type.UNDERLINE -> PDAnnotationTextMarkup.SUB_TYPE_UNDERLINE
            Type.STRIKEOUT -> PDAnnotationTextMarkup.SUB_TYPE_STRIKEOUT
        }
        val color = when (type) {
            Type.HIGHLIGHT -> floatArrayOf(1f, 1f, 0f)
            Type.UNDERLINE -> floatArrayOf(0f, 0f, 1f)
            Type.STRIKEOUT -> floatArrayOf(1f, 0f, 0f)
        }
        val points = quadPoints.map { toPdf(pdPage.cropBox, it) }
        val quads = FloatArray(points.size * 2)
        for (q in 0 until points.size / 4) {
            val (lb, rb, rt, lt) = points.subList(q * 4, q * 4 + 4)
            listOf(lt, rt, lb, rb).forEachIndexed { i, p ->
                quads[q * 8 + i * 2] = p.x
                quads[q * 8 + i * 2 + 1] = p.y
            }
        }
        val annotation = PDAnnotationTextMarkup(subtype)
        annotation.rectangle = bounds(points, 0f)
        annotation.quadPoints = quads
        annotation.color = PDColor(color, PDDeviceRGB.INSTANCE)
        annotation.isPrinted = true
        annotation.constructAppearances(document)
        pdPage.annotations = pdPage.annotations + annotation
        changed = true
    }

    @Synchronized
    fun addInkAnnotation(page: Int, arcs: Array<Array<PointF>>) {
        val pdPage = requireDocument().getPage(page)
        val strokes = arcs.map { arc -> arc.map { toPdf(pdPage.cropBox, it) } }
        val annotation = PDAnnotationMarkup()
        annotation.cosObject.setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK)
        annotation.inkList = strokes.map { stroke -> stroke.flatMap { listOf(it.x, it.y) }.toFloatArray() }.toTypedArray()
        annotation.borderStyle = PDBorderStyleDictionary().apply { width = INK_THICKNESS }
        annotation.rectangle = bounds(strokes.flatten(), INK_THICKNESS)
        annotation.color = PDColor(floatArrayOf(1f, 0f, 0f), PDDeviceRGB.INSTANCE)
        annotation.isPrinted = true
        annotation.constructAppearances(document)
        pdPage.annotations = pdPage.annotations + annotation
        changed = true
    }

    @Synchronized
    fun hasChanges(): Boolean = changed

    @Synchronized
    fun save() {
        val target = File(path ?: return)
        val temp = File(target.parentFile, target.name + ".saving")
        requireDocument().save(temp)
        if (!temp.renameTo(target)) {
            temp.copyTo(target, overwrite = true)
            temp.delete()
        }
        changed = false
    }

    @Synchronized
    fun saveAs(copyPath: String) {
        requireDocument().save(File(copyPath))
    }

    @Synchronized
    fun onDestroy() {
        document?.close()
        document = null
        renderer = null
        pageTexts.clear()
    }

    private fun requireDocument(): PDDocument = document ?: throw IllegalStateException("document not open")

    private fun toPdf(box: PDRectangle, p: PointF) = PointF(box.lowerLeftX + p.x, box.upperRightY - p.y)

    private fun bounds(points: List<PointF>, margin: Float): PDRectangle {
        val left = points.minOf { it.x } - margin
        val bottom = points.minOf { it.y } - margin
        return PDRectangle(left, bottom, points.maxOf { it.x } + margin - left, points.maxOf { it.y } + margin - bottom)
    }

    private fun pageText(page: Int): List<List<Word>> = pageTexts.getOrPut(page) {
        val lines = ArrayList<ArrayList<Word>>()
        val stripper = object : PDFTextStripper() {
            override fun writeString(text: String, textPositions: List<TextPosition>) {
                val letters = ArrayList<Pair<Char, RectF>>()
                textPositions.forEach { position ->
                    val box = RectF(
                        position.xDirAdj,
                        position.yDirAdj - position.heightDir,
                        position.xDirAdj + position.widthDirAdj,
                        position.yDirAdj
                    )
                    position.unicode.orEmpty().forEach { letters.add(it to box) }
                }
                var current = ArrayList<Pair<Char, RectF>>()
                (letters + (' ' to RectF())).forEach { letter ->
                    if (letter.first.isWhitespace()) {
                        if (current.isNotEmpty()) addWord(lines, Word(current))
                        current = ArrayList()
                    } else {
                        current.add(letter)
                    }
                }
            }
        }
        stripper.sortByPosition = true
        stripper.startPage = page + 1
        stripper.endPage = page + 1
        stripper.getText(requireDocument())
        lines
    }

    private fun addWord(lines: ArrayList<ArrayList<Word>>, word: Word) {
        val last = lines.lastOrNull()?.lastOrNull()?.word
        val box = word.word
        if (last == null || abs(last.bottom - box.bottom) > max(last.height(), box.height()) / 2 || box.left < last.left) {
            lines.add(arrayListOf(word))
        } else {
            lines.last().add(word)
        }
    }

    private class Word(val letters: List<Pair<Char, RectF>>) {
        val word = TextWord().apply {
            w = letters.map { it.first }.joinToString("")
            set(letters.first().second)
            letters.forEach { union(it.second) }
        }
    }

    inner class Cookie {
        @Volatile
        var aborted = false
            private set

        fun abort() {
            aborted = true
        }

        /**
         * Here destroy only marks the cookie aborted; MuPDF's destroy frees the native cookie
         * instead.
         */
        fun destroy() {
            aborted = true
        }
    }

    private companion object {
        const val INK_THICKNESS = 3f
    }
}
