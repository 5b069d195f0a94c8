/*
 * Lets Glide load media store images: build wraps Glide's ContentResolver-backed UriLoader in a
 * loader that first turns each model into a uri through uri(). handles answers false for a null
 * uri, so Glide passes such models to other loaders. buildLoadData relies on handles having
 * passed, because a null uri there throws.
 */
package B2

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.elnetra.base.glide.glideuriloader.Image
import g8.AlbumThumbnail
import java.io.InputStream

/**
 * Glide's loader of a media store image: the model's uri read through the ContentResolver, by
 * Glide's own uri loader. [kind] names the model: 13 an [Image], 12 an [AlbumThumbnail].
 */
class StreamLoaderFactory<T : Any>(private val context: Context, private val kind: Int) : ModelLoaderFactory<T, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<T, InputStream> {
        val uriLoader = UriLoader.StreamFactory(context.contentResolver).build(multiFactory)
        return object : ModelLoader<T, InputStream> {
            override fun buildLoadData(model: T, width: Int, height: Int, options: Options) =
                uriLoader.buildLoadData(uri(model)!!, width, height, options)

            override fun handles(model: T): Boolean = uri(model)?.let(uriLoader::handles) == true
        }
    }

    /**
     * Kind 12 casts to AlbumThumbnail and every other kind casts to Image, so a model of the other
     * class throws ClassCastException.
     */
    private fun uri(model: T): Uri? = when (kind) {
        12 -> (model as AlbumThumbnail).uri
        else -> (model as Image).uri
    }

    override fun teardown() {}
}
