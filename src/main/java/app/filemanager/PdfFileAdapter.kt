/*
 * Binds a list that mixes document rows and ad rows into RecyclerView views, choosing each layout
 * from the item's viewState. A full bind fills a document row's icon, highlighted name, size,
 * date, badges and checkboxes, or sizes an ad row from its category event. Partial refreshes go
 * through named string payloads in onBindViewHolder, so selection, highlight and lock changes
 * touch only the affected widgets. Host code supplies behaviour through the callback fields and
 * shares selectedFiles and selectionMode, which every bind reads. After changing those, the host
 * must notify the adapter so the rows update.
 */
package app.filemanager

import adapter.BaseBindingAdapter
import adapter.BindingViewHolder
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.elnetra.featuremain.R
import com.elnetra.featuremain.constant.TypePdfItem
import com.elnetra.featuremain.filemanager.domain.PdfFile
import com.elnetra.featuremain.databinding.AdItemBinding
import com.elnetra.featuremain.databinding.ItemPdfFileBinding
import app.ads.events.AdRequestEvent
import app.ads.events.AdUnavailableEvent
import app.ads.events.BannerAdShownEvent
import app.ads.events.EditorGroupEvent
import app.ads.events.NativeAdRequestEvent
import app.files.formatSize
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks.isExcel
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks.isPdf
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks.isPpt
import com.elnetra.featuremain.filemanager.domain.FileTypeChecks.isWord
import app.filesort.FileLoaderManager
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.threading.AppExecutors
import extensions.formatDate
import views.isRtl
import views.setInvisibleIf
import views.setLongClickAction
import views.setVisibleIf
import views.setOnClick

abstract class PdfFileAdapter(
    appExecutors: AppExecutors,
    val lifecycleScope: LifecycleCoroutineScope,
    private val lockManager: FileLoaderManager,
) :
    BaseBindingAdapter<PdfFile, ViewBinding>(
        appExecutors,
        PdfFileDiffCallback(lockManager)
    ) {

    /**
     * When true, each document row hides its selection icon and disables its menu button. Unless
     * circleCheckboxes is set, the row also shows the square checkbox. Rows only pick this up when
     * they are rebound.
     */
    var selectionMode = false
    /**
     * Swaps the checkbox drawable for the circle selector and keeps selectBox hidden, even in
     * selection mode.
     */
    var circleCheckboxes = false
    /**
     * Press time in milliseconds handed to the long-click action of each document row.
     */
    var highlightDuration = 500
    /**
     * Membership is tested with contains, so PdfFile equality decides which rows show a ticked
     * box.
     */
    var selectedFiles = ArrayList<PdfFile>()
    /**
     * Invoked with the row's file when its favourite button is tapped.
     */
    var onItemClick: ((PdfFile) -> Unit)? = null
    var onItemLongClick: ((PdfFile) -> Unit)? = null
    var selectionTracker: (() -> Unit)? = null
    /**
     * Passed to tryFileLock as its callback during updateLockState.
     */
    var lockJob: ((PdfFile) -> Unit)? = null
    var onLockFailed: (() -> Unit)? = null
    var scope: ((Int, PdfFile) -> Unit)? = null
    /**
     * Invoked with the row's file when its menu button is tapped.
     */
    var pendingJob: ((PdfFile) -> Unit)? = null
    var nativeAd: NativeAd? = null
    var onItemClickOpen: (PdfFile) -> Unit = {}
    var onSelectionChanged: ((List<PdfFile>) -> Unit)? = null

    // Runs the lock operation off the main thread, then refreshes the row's lock icon.
    suspend fun updateLockState(position: Int, file: PdfFile): Boolean {
        val result = withContext(Dispatchers.IO) {
            file.tryFileLock(lockManager, { x -> lockJob?.invoke(x) })
        }
        // Only the lock payload is sent, so just the icon's selected state rebinds. This happens
        // whether the operation succeeded or failed.
        notifyItemChanged(position, PAYLOAD_UPDATE_LOCK_STATE)
        // The result mirrors the operation: true on success, false after onLockFailed has run.
        var isLocked = true
        if (!result) {
            onLockFailed?.invoke()
            isLocked = false
        }
        return isLocked
    }

    override fun bindItem(binding: ViewBinding, item: PdfFile, holder: BindingViewHolder) {
        if (binding is ItemPdfFileBinding) {
            val context: Context = binding.root.context
            // The type checks run in order on the path, so the first match wins. A path matching
            // none falls back to the plain pdf icon.
            binding.icon.setImageResource(
                if (isPdf(item.filePath)) R.drawable.ic_pdf_selector
                else if (isWord(item.filePath)) R.drawable.ic_word
                else if (isExcel(item.filePath)) R.drawable.ic_excel
                else if (isPpt(item.filePath)) R.drawable.ic_ppt
                else R.drawable.ic_pdf
            )
            // The icon's selected state marks a locked file. A null answer from the lock manager
            // counts as unlocked.
            binding.icon.isSelected = lockManager.isLocked(item.filePath) ?: false
            setHighlightedName(binding, item)
            binding.sizeText.text = formatSize(item.fileSize)
            binding.dateText.text = item.lastModifier.formatDate(context)
            binding.selectBox.isSelected = selectedFiles.contains(item)
            binding.favoriteButton.setVisibleIf(item.isFavorite)
            binding.nameText.textDirection = if (isRtl(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. The badge shows only for files modified after
            // this cutoff that the user has not interacted with yet.
            val twentyFourHoursAgo: Long = System.currentTimeMillis() - 24 * 60 * 60 * 1000
            val cutoffDate: Date = Date(twentyFourHoursAgo)
            binding.newBadge.setVisibleIf(item.lastModifier.after(cutoffDate) && !item.isUserInteracted)
            binding.selectionIcon.setInvisibleIf(selectionMode)
            binding.selectBox.setVisibleIf(selectionMode && !circleCheckboxes)
            binding.selectBox.setImageResource(
                if (circleCheckboxes)
                    R.drawable.ic_checkbox_circle_selector
                else
                    R.drawable.ic_checkbox_selector
            )
            binding.menuButton.isEnabled = !selectionMode
            // Linear search of the current list. An item that is no longer in it yields -1, and
            // the long-click action then receives -1.
            val position = currentList.indexOf(item)
            checkAdsItem(position)
            binding.root.setBackgroundResource(R.drawable.bg_item_pdf)

            binding.favoriteButton.setOnClick { onItemClick?.invoke(item) }
            binding.menuButton.setOnClick { pendingJob?.invoke(item) }
            // Listeners are reassigned on every bind, so a recycled view acts on its current item.
            binding.root.setLongClickAction(highlightDuration, OpenPdfAction(this@PdfFileAdapter, position, item, binding))
        }else if (binding is AdItemBinding) {
            // Reassigning the mutated layoutParams makes the row request a new layout with the
            // chosen height.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                when (item.category) {
                    is BannerAdShownEvent -> {
                        this@apply.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.container.addBannerAd((item.category as BannerAdShownEvent).ad, (item.category as BannerAdShownEvent).adPlace)
                    }

                    is AdUnavailableEvent -> {
                        // Height 0 collapses the row so no gap remains where no ad is available.
                        // The else branch treats any unlisted category the same way.
                        this@apply.height = 0
                    }

                    is AdRequestEvent -> {
                        this@apply.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Request events only size the container for the placement; no ad view is
                        // added on this path.
                        binding.container.setAdSize((item.category as AdRequestEvent).adPlace)
                    }

                    is NativeAdRequestEvent -> {
                        this@apply.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.container.setAdSize((item.category as NativeAdRequestEvent).adPlace)
                    }

                    is EditorGroupEvent -> {
                        this@apply.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.container.addNativeAd((item.category as EditorGroupEvent).ad,(item.category as EditorGroupEvent).adPlace)
                    }
                    else -> this@apply.height = 0
                }
            }
        }
    }

    /**
     * Any view type other than Ads gets the document row layout.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            TypePdfItem.Pdf.VIEW_TYPE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val b = ItemPdfFileBinding.inflate(layoutInflater, parent, false)
                b
            }

            TypePdfItem.Ads.VIEW_TYPE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                AdItemBinding.inflate(layoutInflater, parent, false)
            }

            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                ItemPdfFileBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    /**
     * Ids come from the path's hash, so two items with the same path get the same id.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].filePath.hashCode().toLong()
    }

    /**
     * The viewState's type is what createBinding switches on to pick a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewState.viewType()
    }

    fun checkAdsItem(position: Int) {
        if (position == 0 && (currentList.size > 1 && currentList[1].viewState == TypePdfItem.Ads)) {
            // The ad row right below the first item is looked up but left unchanged
            val ads = currentList[1].viewState as TypePdfItem.Ads
        }

    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined. An empty list or an unrecognised payload falls
        // through to the full bind in super.
        val payload = payloads.getOrNull(0)
        // The select and deselect-all payloads both just clear the checkbox, without reading
        // selectedFiles.
        if (payload == PAYLOAD_UPDATE_SELECT_STATE) {
            val binding = holder.binding
            if (binding is ItemPdfFileBinding) {
                binding.selectBox.isSelected = false
            }
        } else if (payload == PAYLOAD_UPDATE_HIGHLIGHT_STATE) {
            val binding = holder.binding
            if (binding is ItemPdfFileBinding) {
                // getOrNull covers a position past the end of the list by leaving the row
                // unchanged.
                val file = currentList.getOrNull(position)
                file?.let {
                    binding.selectBox.isSelected = selectedFiles.contains(file)
                    setHighlightedName(binding, file)
                }
            }
        } else if (payload == PAYLOAD_HIGHLIGHT_NEW_UPDATE_FILE) {
            val binding = holder.binding
            if (binding is ItemPdfFileBinding) {
                // Highlight the row for two seconds, then restore the normal background
                binding.root.setBackgroundResource(R.drawable.bg_item_pdf_highlight)
                val left = lifecycleScope
                // The delayed reset runs in the lifecycle scope, so it is cancelled if that
                // lifecycle is destroyed before the two seconds pass.
                left.launch {
                    delay(2000L)
                    checkAdsItem(position)
                    binding.root.setBackgroundResource(R.drawable.bg_item_pdf)
                }
            }
        } else if (payload == PAYLOAD_DESELECT_ALL) {
            val binding = holder.binding
            if (binding is ItemPdfFileBinding) {
                binding.selectBox.isSelected = false
            }
        } else if (payload == PAYLOAD_UPDATE_LOCK_STATE) {
            val binding = holder.binding
            if (binding is ItemPdfFileBinding) {
                // The path is read from the adapter's current list at this position, and the lock
                // manager is queried again.
                val path = getItem(position).filePath
                binding.icon.isSelected = lockManager.isLocked(path) ?: false
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        @JvmField
        val initialValue: Int = 0

        /**
         * Payloads are compared with ==, so any string equal to one of these keys triggers its
         * partial rebind.
         */
        const val PAYLOAD_UPDATE_SELECT_STATE = "PAYLOAD_UPDATE_SELECT_STATE"
        const val PAYLOAD_UPDATE_HIGHLIGHT_STATE = "PAYLOAD_UPDATE_HIGHLIGHT_STATE"
        const val PAYLOAD_HIGHLIGHT_NEW_UPDATE_FILE = "PAYLOAD_HIGHLIGHT_NEW_UPDATE_FILE"
        const val PAYLOAD_DESELECT_ALL = "PAYLOAD_DESELECT_ALL"
        const val PAYLOAD_UPDATE_LOCK_STATE = "PAYLOAD_UPDATE_LOCK_STATE"

        /**
         * Shades the characters of the file name from pageCount up to, but not including,
         * lastPageIndex. The range must be non-empty and fit inside the name. For a 10-character
         * name, pageCount 2 and lastPageIndex 5 shade characters 2 to 4. lastPageIndex 11, or
         * pageCount 5 with lastPageIndex 5, leaves the plain name.
         */
        @JvmStatic
        fun setHighlightedName(binding: ItemPdfFileBinding, item: PdfFile) {
            val nameText: CharSequence = item.fileName
            val text = if (item.fileName.length > item.pageCount && item.fileName.length >= item.lastPageIndex
                && item.pageCount >= 0 && item.pageCount < item.lastPageIndex
            ) {
                try {
                    val spannable: Spannable = SpannableString(nameText)
                    // With EXCLUSIVE_INCLUSIVE, text inserted at the end boundary would take the
                    // background too, but text inserted at the start would not.
                    spannable.setSpan(
                        BackgroundColorSpan(binding.nameText.context.getColor(R.color.colorPrimary10)),
                        item.pageCount,
                        item.lastPageIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannable
                } catch (e: Exception) {
                    // Any failure while building the span is reported to Crashlytics, and the
                    // unshaded name is shown instead.
                    Firebase.crashlytics.recordException(e)
                    nameText
                }
            } else
                nameText
            binding.nameText.text = text
        }
    }
}
