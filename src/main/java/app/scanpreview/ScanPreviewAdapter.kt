/*
 * Shows scan-page thumbnails with a watermark overlay and an optional selection overlay. A full
 * bind loads the image, writes the page label and sets both overlays. Payload updates toggle only
 * the overlays, so images are not loaded again. Row clicks go to ViewClickHandler with code 2, and
 * the remove-watermark icon goes to AdapterAction with code 1.
 */
package app.scanpreview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import views.hide
import views.setVisibleIf
import views.show
import imageloader.loadImage
import app.language.flow.ViewClickHandler
import app.solverex.AdapterAction
import app.threading.AppExecutors
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ItemScanPreviewBinding
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage
import functional.OneArgFunction
import views.setOnClick

class ScanPreviewAdapter(
    appExecutors: AppExecutors,
    private val context: Context
) : BaseBindingAdapter<ScanImage, ItemScanPreviewBinding>(
    appExecutors, ScanImageDiffCallback()
) {
    /**
     * Read on full binds, while the enter and exit payloads update rows that are already showing.
     */
    var selectMode = false
    /**
     * Membership is checked with contains, so it follows ScanImage's equals.
     */
    val selectedItems = arrayListOf<ScanImage>()
    var onSelectChange: PreviewActionTask? = null
    var onItemClick: OneArgFunction? = null
    /**
     * One drawable is shared by every row as the loading placeholder and is started once when the
     * adapter is built.
     */
    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen._3dp).toFloat())
        centerRadius = context.resources.getDimensionPixelSize(R.dimen._12dp).toFloat()
        setColorSchemeColors(context.getColor(R.color.neutral_light_tertiary))
        start()
    }
    var removeWatermark: Boolean = false

    override fun bindItem(
        binding: ItemScanPreviewBinding,
        item: ScanImage,
        holder: BindingViewHolder
    ) {
        binding.apply {
            ivImage.loadImage(
                item.filePath,
                progressDrawable = progressDrawable,
                size = 720,
            )
            // The label is one-based. Example: position 0 in a list of 5 reads "1/5".
            tvPageCount.text = "${holder.bindingAdapterPosition + 1}/$itemCount"
            // Once removeWatermark is set, both watermark views stay hidden on every later full
            // bind.
            ivWatermark.setVisibleIf(!removeWatermark)
            ivRemoveWatermark.setVisibleIf(!removeWatermark)

            viewGradientSelect.setVisibleIf(selectMode)
            ivSelect.setVisibleIf(selectMode)
            ivSelect.isSelected = selectedItems.contains(item)

            root.setOnClickListener(ViewClickHandler(this@ScanPreviewAdapter, item, binding, 2))
            ivRemoveWatermark.setOnClick(AdapterAction(this@ScanPreviewAdapter, 1))
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemScanPreviewBinding {
        return ItemScanPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, i: Int, payloads: MutableList<Any>) {
        val binding = holder.binding as ItemScanPreviewBinding
        // An empty payload list becomes a single null so that it reaches the else branch and gets
        // a full bind. Each payload is handled in turn.
        for (payload in payloads.ifEmpty { listOf(null) }) when (payload) {
            "PAYLOAD_ENTER_SELECT_MODE" -> {
                binding.apply {
                    viewGradientSelect.show()
                    ivSelect.show()
                }
            }

            "PAYLOAD_EXIT_SELECT_MODE" -> {
                binding.apply {
                    viewGradientSelect.hide()
                    ivSelect.hide()
                    // This clears only the check mark, and selectedItems is not changed here.
                    ivSelect.isSelected = false
                }
            }

            "PAYLOAD_UPDATE_SELECT_STATE" -> {
                binding.apply {
                    // The check mark is set again from membership of the item currently at
                    // position i.
                    ivSelect.isSelected = selectedItems.contains(getItem(i))
                }
            }

            "PAYLOAD_REMOVE_WATERMARK" -> {
                binding.apply {
                    ivWatermark.hide()
                    ivRemoveWatermark.hide()
                }
            }

            else -> super.onBindViewHolder(holder, i, payloads)
        }
    }

    companion object {

    }
}
