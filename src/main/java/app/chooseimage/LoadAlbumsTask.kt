/*
 * Scans the device's external image store, newest first, and builds one flat image list and one
 * album per bucket, plus a leading album that counts every image. Both states go to Loading first.
 * The query and grouping run on the IO dispatcher, and the finished lists are passed to
 * updateAlbums on the main thread. Any exception instead sets both states to an ErrorResult
 * carrying its message.
 */
package app.chooseimage

import android.content.ContentUris
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.resid.StringResources
import app.screen.ErrorResult
import app.screen.UiResource
import com.elnetra.base.glide.glideuriloader.Image
import com.elnetra.featuremain.model.Album
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlbumViewModel.loadAlbumsTask(context: Context) {
    try {
        albumsState.value = UiResource.Loading()
        imagesState.value = UiResource.Loading()
        withContext(Dispatchers.IO) {
            val map: MutableMap<String, Album> = HashMap()
            val listAll = ArrayList<Album>()
            val listAllImages = ArrayList<Image>()
            // The selection "mime_type!=?" with this argument leaves GIF images out of both lists.
            val contentFilterArgs =
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif"))
            val projection = arrayOf(
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
            )
            // A null cursor skips the block, so empty lists are still passed on.
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                "mime_type!=?", contentFilterArgs,
                "date_modified DESC"
            )?.use { cursor ->
                val cameraPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .toString() + File.separator + "Camera"
                // Gets no id here; its count and thumbnail grow as each row is read.
                val recently = Album(name = context.getString(StringResources.convert_all_image))
                while (cursor.moveToNext()) {
                    val bucketId = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                    val bucket = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]))
                    val imagePath = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
                    val imageId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[3]))
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId
                    )
                    // The non-null assertions throw when a row lacks a path or bucket id, and the
                    // outer catch then ends the scan.
                    listAllImages.add(Image(imagePath!!, imageId, contentUri, bucketId!!))
                    var album = map[bucketId]
                    // Rows arrive newest first, so the first image seen in a bucket becomes that
                    // album's thumbnail.
                    if (album == null) {
                        val parent = File(imagePath)
                        album = Album()
                        album.id = bucketId
                        album.name =
                            if (bucket != null && bucket.isNotEmpty()) bucket else "0"
                        album.thumbnailPath = imagePath
                        album.count = 1
                        // Marks the album as the camera album when the image's parent directory
                        // equals DCIM/Camera on external storage.
                        album.isCameraAlbum = parent.parent == cameraPath
                        map[bucketId] = album
                    } else {
                        album.count += 1
                    }
                    recently.count += 1
                    if (recently.thumbnailPath.isNullOrEmpty()) {
                        recently.thumbnailPath = imagePath
                    }
                }
                cursor.close()
                listAll.addAll(map.values)
                listAll.sortWith(AlbumNameComparator())
                // The "all images" album comes first, followed by the camera album if present
                val items: MutableList<Album> = mutableListOf()
                items.add(recently)
                // E.g. sorted [Beach, Camera, Work] with Camera flagged gives [all images, Camera,
                // Beach, Work]; only the first camera album is moved.
                val index = listAll.indexOfFirst { it.isCameraAlbum }
                if (index != -1) {
                    items.add(listAll.removeAt(index))
                }
                listAll.addAll(0, items)
            }
            withContext(Dispatchers.Main) {
                updateAlbums(this@loadAlbumsTask, listAllImages, listAll)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A null message becomes the text "null" here.
        albumsState.value = ErrorResult(e.message.toString())
        imagesState.value = ErrorResult(e.message.toString())
    }
}
