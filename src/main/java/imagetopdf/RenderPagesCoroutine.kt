/*
 * Draws each image onto its own page of a shared PdfDocument, in list order. Glide loads each
 * bitmap at a requested 1440x1440 size and blocks on get(), so this must run off the main thread;
 * SavePdfCoroutine runs it on Dispatchers.IO. Each page takes the bitmap's size and a page number
 * starting at 1. An empty list adds no pages.
 */
package imagetopdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import com.bumptech.glide.Glide
import com.elnetra.base.glide.glideuriloader.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenderPagesCoroutine(
    private val images: ArrayList<Image>,
    private val context: Context,
    private val pdfDocument: PdfDocument,
    private val viewModel: ImageToPdfViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        images.forEachIndexed { index, image ->
            val bitmap: Bitmap = Glide.with(context).asBitmap().load(image.path)
                .override(1440, 1440).submit().get()
            val pageInfo: PdfDocument.PageInfo =
                PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create()
            val page: PdfDocument.Page = pdfDocument.startPage(pageInfo)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdfDocument.finishPage(page)
            // Progress is emitted on Main after each page. For example, 3 images give 30, 60 and
            // 90.
            withContext(Dispatchers.Main, ProgressCoroutine(viewModel, index, images))
        }
    }
}
