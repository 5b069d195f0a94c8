/*
 * Configures the app-wide Glide instance. It registers loaders that turn three custom model types
 * into InputStreams, and it sets the default decode format, the log level and the sizes of the
 * memory cache, bitmap pool and disk cache. Glide calls applyOptions while it builds its instance
 * and registerComponents once its registry exists, so loads of these models run with these
 * settings.
 */
package com.elnetra.base.glide

import B2.StreamLoaderFactory
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.gif.GifOptions
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.elnetra.base.glide.glideuriloader.Image
import g8.AlbumThumbnail
import h8.ThumbnailLoader
import h8.ThumbnailSource
import java.io.InputStream

@GlideModule
class MyAppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // append puts each factory after any loaders already registered for the same model and
        // data pair, so it does not replace them.
        registry.append(
            ThumbnailSource::class.java,
            InputStream::class.java,
            ThumbnailLoader.ThumbnailLoaderFactory()
        )

        // Image and AlbumThumbnail share one factory class and differ only in the integer passed
        // along with the context.
        registry.append(
            Image::class.java,
            InputStream::class.java,
            StreamLoaderFactory(context, 13)
        )

        registry.append(
            AlbumThumbnail::class.java,
            InputStream::class.java,
            StreamLoaderFactory(context, 12)
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Set the logging level to debug
        builder.setLogLevel(Log.DEBUG)

        // Set the default request options, decoding images as RGB_565
        val decodeFormat = com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565
        // Bitmaps and GIF frames both prefer RGB_565, which Glide may still override for images
        // with transparency. Disallowing hardware bitmaps keeps decoded pixels in ordinary memory.
        builder.setDefaultRequestOptions(
            com.bumptech.glide.request.RequestOptions()
                .set(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT, decodeFormat)
                .set(GifOptions.DECODE_FORMAT, decodeFormat)
                .disallowHardwareConfig()
        )

        // Set the memory cache to 20 MB
        builder.setMemoryCache(LruResourceCache(20L * 1024 * 1024))

        // Set the bitmap pool to 30 MB
        builder.setBitmapPool(LruBitmapPool((30 * 1024 * 1024).toLong()))

        // Set the disk cache with a maximum size of 100 MB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 100L * 1024 * 1024))
    }
}
