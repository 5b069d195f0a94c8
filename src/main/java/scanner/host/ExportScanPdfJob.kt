/*
 * Decodes each page image from its path, scales it by a factor the quality picks and draws it at
 * full size onto a PDF page of the same pixel size, then stamps the watermark before finishing the
 * page. The document goes to a timestamped file in the public Documents directory, which is
 * returned. A page that cannot be decoded throws IOException and aborts the whole export; file
 * errors also reach the caller.
 */
package scanner.host

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.os.Environment
import androidx.core.content.ContextCompat
import com.elnetra.featuremain.R
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import solverex.ExportQuality
import solverex.HighMode
import solverex.LowMode

/**
 * Writes the scan's pages, one per page in list order, into a new PDF under Documents. The quality
 * scales the saved page images; the watermark goes on each page unless the quality removes it (the
 * export sheet's switch, which is on for a premium user).
 */
class ExportScanPdfJob(
    private val context: Context,
    private val images: List<ScanImage>,
    private val quality: ExportQuality,
) {
    suspend operator fun invoke(): File {
        // Low halves each side, high keeps it, any other quality takes three quarters: a 2000×3000
        // image at 0.75 becomes a 1500×2250 page.
        val scale = when (quality) {
            is LowMode -> 0.5f
            is HighMode -> 1f
            else -> 0.75f
        }
        val withWatermark = !quality.isRemoveWatermark()
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        dir.mkdirs()
        // Locale.US keeps the digits in the name ASCII whatever the device language.
        val name = "Scan_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".pdf"
        val outputFile = File(dir, name)
        val pdfDocument = PdfDocument()
        images.forEachIndexed { index, image ->
            val source = File(image.filePath).inputStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Cannot decode page image: ${image.filePath}")
            // coerceAtLeast(1) keeps a tiny source from giving a zero-sized bitmap or page.
            val width = (source.width * scale).toInt().coerceAtLeast(1)
            val height = (source.height * scale).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createScaledBitmap(source, width, height, true)
            val page = pdfDocument.startPage(PdfDocument.PageInfo.Builder(width, height, index + 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            if (withWatermark) {
                // A band across the bottom right third of the page.
                ContextCompat.getDrawable(context, R.drawable.image_scan_watermark)?.apply {
                    // The band is a twelfth of the page width tall: on a 1500-wide page it spans x
                    // 1000 to 1500 and the bottom 125 pixels.
                    setBounds(width - width / 3, height - width / 12, width, height)
                    draw(page.canvas)
                }
            }
            pdfDocument.finishPage(page)
        }
        FileOutputStream(outputFile).use { pdfDocument.writeTo(it) }
        // Frees the document's pages once they are written.
        pdfDocument.close()
        return outputFile
    }
}
