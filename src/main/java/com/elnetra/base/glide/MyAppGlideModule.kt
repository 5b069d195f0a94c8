package com.elnetra.base.glide

import B2.StreamLoaderFactory
import E3.BitmapPoolFactory
import F3.DiskCacheFactory
import F3.MemoryCacheFactory
import O3.FrameOption
import R6.WindowInsetsHelper
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.elnetra.base.glide.glideuriloader.Image
import g8.AlbumThumbnail
import h8.ThumbnailLoader
import h8.ThumbnailSource
import java.io.InputStream

/**
 * Glide module that registers loaders producing InputStreams for app model types and tunes cache
 * sizes and default decode options.
 */
class MyAppGlideModule : R3.a_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {

        // Each registration maps a model class to an InputStream loader, so Glide can load these
        // types directly.
        registry.c(
            ThumbnailSource::class.java,
            InputStream::class.java,
            ThumbnailLoader.ThumbnailLoaderFactory()
        )

        // Image and AlbumThumbnail share one factory type, told apart only by the integer passed
        // with the context.
        registry.c(
            Image::class.java,
            InputStream::class.java,
            StreamLoaderFactory(context, 13)
        )

        registry.c(
            AlbumThumbnail::class.java,
            InputStream::class.java,
            StreamLoaderFactory(context, 12)
        )
    }

    override fun b(context: Context, builder: GlideBuilder) {
        // Set the logging level to debug
        builder.l = Log.DEBUG

        // Set the default request options, decoding images as RGB_565
        val decodeFormat = B3.b_2.PREFER_RGB_565
        // Both decode options use RGB_565, two bytes per pixel instead of four, halving bitmap
        // memory at the cost of alpha and color depth.
        builder.m = WindowInsetsHelper(
            T3.i_2()
                .B(K3.o_2.f, decodeFormat)
                .B(FrameOption.a, decodeFormat)
                .g(),
            29
        )

        // Set the memory cache to 20 MB
        builder.f = MemoryCacheFactory(20L * 1024 * 1024)

        // Set the bitmap pool to 30 MB
        builder.d = BitmapPoolFactory((30 * 1024 * 1024).toLong())

        // Set the disk cache with a maximum size of 100 MB
        builder.i = DiskCacheFactory(context, 100L * 1024 * 1024)
    }
}
