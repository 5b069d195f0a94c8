/*
 * Shows a row of filter thumbnails with a single selected item. submitList copies each list into
 * samples so that clicks can look up the tapped sample by position. selectedPosition, which starts
 * at 1, marks the chosen row. A click either moves the selection, rebinding only the old and new
 * rows with PAYLOAD_SELECTED_STATE, or passes a selected pro filter to lockedItemListener.
 * Thumbnails load through Glide from an ImageLoadModel built from the preview bitmap or the
 * bundled asset.
 */
package solverex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import app.databinding.ItemFilterBinding
import app.glide.ImageLoadModel
import app.nortarex.map.ProFilterTypes
import com.elnetra.featuremain.R
import app.threading.AppExecutors
import views.hide
import views.setOnClick
import views.show
import com.bumptech.glide.Glide
import com.dorvetor.nortarex.model.FilterSample
import com.bumptech.glide.RequestManager

class FilterAdapter(
    appExecutors: AppExecutors,
    context: Context,
) : BaseBindingAdapter<FilterSample, ViewBinding>(
    appExecutors = appExecutors,
    diffCallback = FilterDiffCallback(),
) {
    companion object {
        const val PAYLOAD_SELECTED_STATE = "PAYLOAD_SELECTED_STATE"
    }

    val samples: ArrayList<FilterSample> = arrayListOf()
    val defaultImagePath = "thumb_filter.jpg"
    /**
     * Decoded from the app assets when the adapter is built, so a missing asset makes construction
     * fail.
     */
    val defaultBitmap: Bitmap = BitmapFactory.decodeStream(context.assets.open(defaultImagePath))
    var previewBitmap: Bitmap? = null
    var imagePath: String? = null
    var selectionListener: ((currentPosition: Int, filterSample: FilterSample) -> Unit)? = null
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
    ) = ItemFilterBinding.bind(
        LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_filter,
                parent,
                false,
            ),
    )

    override fun bindItem(
        binding: ViewBinding,
        item: FilterSample,
        holder: BindingViewHolder,
    ) {
        val itemBinding = binding as ItemFilterBinding
        val filterSample = item
        updateSelectedState(holder, itemBinding, filterSample)
        itemBinding.textFilter.text = filterSample.name
        val itemView = itemBinding.itemContainer
        // The model uses previewBitmap and imagePath when they are set, otherwise the bundled
        // thumbnail, plus this sample's filter type, path and default progress.
        val requests = Glide.with(itemView.context) as RequestManager
        val model = ImageLoadModel(
            previewBitmap ?: defaultBitmap,
            imagePath ?: defaultImagePath,
            filterSample.filterType,
            filterSample.path,
            filterSample.defaultProgress,
        )
        requests.`as`(Drawable::class.java).load(model).into(itemBinding.imageFilter)
        // The position is read at click time, not bind time, so a row that has moved still
        // resolves to its current item.
        itemView.setOnClick { onItemClick(holder) }
    }

    // The filter click of ActionDispatcher (kind 0), which stays out of the build.
    private fun onItemClick(holder: BindingViewHolder) {
        val filterSample = samples.getOrNull(holder.bindingAdapterPosition) ?: return
        if (selectedPosition == holder.bindingAdapterPosition && ProFilterTypes.isPro(filterSample.filterType)) {
            lockedItemListener?.invoke(filterSample)
        } else {
            val oldPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(oldPosition, PAYLOAD_SELECTED_STATE)
            notifyItemChanged(selectedPosition, PAYLOAD_SELECTED_STATE)
            selectionListener?.invoke(selectedPosition, filterSample)
        }
    }

    override fun submitList(list: List<FilterSample>) {
        // samples is refilled before super.submitList, so position lookups in onItemClick use the
        // new list at once.
        samples.clear()
        samples.addAll(list)
        super.submitList(list)
    }

    /**
     * Starts at 1, so the second row shows as selected. With fewer than two items, no row is
     * selected until a click.
     */
    var selectedPosition = 1

    var lockedItemListener: ((filterSample: FilterSample) -> Unit)? = null

    fun updateSelectedState(
        holder: BindingViewHolder,
        binding: ItemFilterBinding,
        filterSample: FilterSample,
    ) {
        if (selectedPosition == holder.bindingAdapterPosition) {
            if (ProFilterTypes.isPro(filterSample.filterType)) {
                binding.ivAdjustable.show()
            } else {
                binding.ivAdjustable.hide()
            }
            binding.viewSelected.show()
        } else {
            // Each bind of an unselected row resets its sample's progress to the default, so
            // moving away from a filter drops its adjusted progress.
            filterSample.updateProgress(filterSample.defaultProgress)
            binding.ivAdjustable.hide()
            binding.viewSelected.hide()
        }
        binding.textFilter.isSelected = selectedPosition == holder.bindingAdapterPosition
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val bindingHolder = holder
        val itemBinding = bindingHolder.binding as ItemFilterBinding
        // Only the first payload is checked. A match rebinds just the selection visuals and skips
        // the image reload; any other payload list gets a full bind.
        if (payloads.getOrNull(0) == PAYLOAD_SELECTED_STATE) {
            updateSelectedState(bindingHolder, itemBinding, getItem(position))
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
