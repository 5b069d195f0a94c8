/*
 * Binds a list of PdfFile entries to two kinds of rows, file rows and ad rows, and picks the
 * layout from each item's viewState. Items come from the base adapter's differ. selectedPosition
 * marks one highlighted file row, and a payload-only rebind refreshes just that highlight. Ad
 * content reaches the row at index 1 through setAdResource, which swaps that item's category and
 * rebinds it so bindItem can place a banner, a native ad or a sized placeholder.
 */
package app.solrimex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.ads.events.AdRequestEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorActionResult
import app.ads.events.EditorGroupEvent
import app.ads.events.NativeAdRequestEvent
import app.files.formatSize
import app.threading.AppExecutors
import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import com.elnetra.featuremain.constant.TypePdfItem
import com.elnetra.featuremain.filemanager.domain.PdfFile
import databinding.AdItemBinding
import databinding.PdfItemBinding
import extensions.formatDate

class PdfFileAdapter(
    appExecutors: AppExecutors,
    diffCallback: DiffUtil.ItemCallback<PdfFile>
) : BaseBindingAdapter<PdfFile, ViewBinding>(
    appExecutors,
    diffCallback
) {
    /**
     * Adapter position of the highlighted file row. It starts at 0, so the first row counts as
     * selected until this changes, and both the full bind and the payload bind compare against it.
     */
    var selectedPosition = 0

    companion object {
        /**
         * Passed as a payload to notifyItemChanged so that onBindViewHolder updates only the
         * selection state instead of rebinding the whole row.
         */
        const val PAYLOAD_UPDATE_SELECT_STATE = "PAYLOAD_UPDATE_SELECT_STATE"
    }

    var listener: ((PdfFile) -> Unit)? = null

    override fun bindItem(binding: ViewBinding, item: PdfFile, holder: BindingViewHolder) {
        when (binding) {
            is PdfItemBinding -> {
                // Uses the holder's current adapter position, which can differ from the bind-time
                // position while items are moving.
                binding.selectView.isSelected = holder.bindingAdapterPosition == selectedPosition
                binding.nameView.text = item.fileName
                binding.sizeView.text = item.fileSize.formatSize()
                binding.dateView.text =
                    item.lastModifier.formatDate(binding.root.context)

                with(binding.root) {
                    // A new listener is attached on every bind, so it always captures this row's
                    // current item and holder.
                    setOnClickListener(PdfItemClickListener(this@PdfFileAdapter, holder, binding, item))
                }
            }

            is AdItemBinding -> {
                // The ad row's category holds the latest ad event. Unavailable and unrecognised
                // events leave the container as it was.
                when (val ad = item.category) {
                    is AdUnavailableEvent -> Unit
                    is BannerAdShownEvent -> binding.container.addBannerAd(
                        ad.ad,
                        ad.adPlace
                    )

                    is AdRequestEvent -> binding.container.setAdSize(ad.adPlace)
                    is NativeAdRequestEvent -> binding.container.setAdSize(ad.adPlace)
                    is EditorGroupEvent -> binding.container.addNativeAd(ad.ad, ad.adPlace)
                    else -> Unit
                }
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            TypePdfItem.Pdf.VIEW_TYPE -> {
                PdfItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            TypePdfItem.Ads.VIEW_TYPE -> {
                AdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            else -> {
                // Unknown view types fall back to the file-row layout.
                PdfItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The stable id is the hash of the file path widened to Long, so an id depends only on the
        // path.
        return differ.currentList[position].filePath.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewState.viewType()
    }

    fun setAdResource(uiResource: EditorActionResult) {
        val list = differ.currentList
        // Acts only when an ad row sits at index 1; with fewer than two items, or a file row
        // there, the event is dropped. The item is changed in place, so notifyItemChanged is what
        // makes the row rebind.
        if (list.size > 1 && list[1].viewState == TypePdfItem.Ads) {
            list[1].category = uiResource
            notifyItemChanged(1)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. If it is the selection marker, just the select view
        // is toggled, using the bind-time position. Anything else, including an empty payload
        // list, goes to the base class for a full bind.
        if (payloads.getOrNull(0) == PAYLOAD_UPDATE_SELECT_STATE) {
            val binding = holder.binding
            if (binding is PdfItemBinding) {
                binding.selectView.isSelected = position == selectedPosition
            }
        } else {
            super<BaseBindingAdapter>.onBindViewHolder(holder, position, payloads)
        }
    }
}
