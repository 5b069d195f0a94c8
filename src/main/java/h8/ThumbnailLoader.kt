/*
 * Lets Glide load PDF page thumbnails. The factory builds a loader; the loader gives each request
 * a cache key and a fetcher. The fetcher draws the page through MuPDFCore into a bitmap, encodes
 * it as PNG, and hands the bytes to Glide as a stream. All the drawing happens inside loadData, on
 * whatever thread Glide calls it.
 */
package h8

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Glide's loader of a page thumbnail: the page drawn through its document's MuPDFCore, fitted into
 * the size asked for (the page's own size when none is), as a PNG stream.
 */
class ThumbnailLoader : ModelLoader<ThumbnailSource, InputStream> {

    /**
     * The key joins path, page index and timestamp, so a new timestamp skips any cached image.
     */
    override fun buildLoadData(model: ThumbnailSource, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey("${model.filePath}#${model.pageIndex}@${model.timestamp}"), PageFetcher(model, width, height))

    /**
     * Sources without an open core are left to Glide's other loaders.
     */
    override fun handles(model: ThumbnailSource): Boolean = model.muPdfCore != null

    private class PageFetcher(private val page: ThumbnailSource, private val width: Int, private val height: Int) : DataFetcher<InputStream> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                val core = page.muPdfCore ?: throw IllegalStateException("no open document")
                val size = core.getPageSize(page.pageIndex)
                // If either side is SIZE_ORIGINAL, the scale is 1. Otherwise the page fits the box
                // and keeps its ratio: a 600 by 800 page in 300 by 300 gives min(0.5, 0.375) =
                // 0.375, so 225 by 300.
                val scale = if (width == Target.SIZE_ORIGINAL || height == Target.SIZE_ORIGINAL) 1f
                    else min(width / size.x, height / size.y)
                // At least one pixel each way, because createBitmap rejects a zero size.
                val w = max(1, (size.x * scale).toInt())
                val h = max(1, (size.y * scale).toInt())
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                core.drawPage(bitmap, page.pageIndex, w, h, 0, 0, w, h, page.pageCookie)
                val png = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
                // Recycled once its PNG bytes are copied out; the stream handed to Glide does not
                // use the bitmap.
                bitmap.recycle()
                callback.onDataReady(ByteArrayInputStream(png.toByteArray()))
            } catch (e: Exception) {
                // Any failure, including a missing core, goes to Glide as a load failure.
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {}

        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    class ThumbnailLoaderFactory : ModelLoaderFactory<ThumbnailSource, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ThumbnailSource, InputStream> = ThumbnailLoader()

        override fun teardown() {}
    }
}
