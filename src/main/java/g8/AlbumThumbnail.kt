package g8

import android.net.Uri

/** An album's cover image in the media store, which Glide reads from its [uri]. */
class AlbumThumbnail(val uri: Uri)
