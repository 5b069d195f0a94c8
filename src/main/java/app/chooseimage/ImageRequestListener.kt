/*
 * Turns each finished image load, success or failure alike, into a true emitted on the view
 * model's refreshRequests.
 */
package app.chooseimage

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.engine.GlideException
import kotlinx.coroutines.launch
import request.ImageLoadListener
import target.ImageTarget

class ImageRequestListener(
    private val owner: ChooseImageFragment<*, *>
) : ImageLoadListener {

    override fun onResourceReady(dataSource: Int, resource: Any?, model: Any) {
        val drawable = resource as Drawable?
        val viewModel = owner.viewModel
        // A coroutine is launched because these callbacks cannot suspend, while emit may wait for
        // collectors.
        viewModel.viewModelScope.launch { viewModel.refreshRequests.emit(true) }
    }

    override fun onLoadFailed(e: GlideException?, target: ImageTarget) {
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch { viewModel.refreshRequests.emit(true) }
    }
}
