/*
 * Glide loads the file into this view at size by size pixels, with the placeholder shown until
 * then, and ties the request to the view.
 */
package imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Shows the image file at [path], at most [size] pixels a side, with [progressDrawable] until it is loaded. */
fun ImageView.loadImage(path: String, progressDrawable: Drawable, size: Int) {
    Glide.with(this)
        .load(File(path))
        .override(size)
        .placeholder(progressDrawable)
        .into(this)
}
