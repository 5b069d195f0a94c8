/*
 * Loads a Uri into an ImageView with Glide, tied to the view's lifecycle.
 */
package app.imageext

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [uri] into this view. */
fun ImageView.loadImage(uri: Uri?) {
    Glide.with(this).load(uri).into(this)
}
