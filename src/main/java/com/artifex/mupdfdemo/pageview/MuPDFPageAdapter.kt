/*
 * Feeds a RecyclerView of page previews from a MuPDFCore document, with one item per page. At
 * construction it reads every page size in parallel IO coroutines on the activity scope and caps
 * each width at maxWidth. It stores the results on the main thread in mPageSizes, then calls
 * onGetPageSizeDone. Binding uses those sizes to give each preview its page's aspect ratio, builds
 * a new MuPDFPageView through getView and puts it into the holder's container. currentPageIndex
 * decides which item is drawn highlighted, both at bind time and when a holder is attached again.
 */
package com.artifex.mupdfdemo.pageview

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.PointF
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.PdfBitmap
import com.artifex.mupdfdemo.R
import com.artifex.mupdfdemo.pageview.listener.FilePicker
import com.artifex.mupdfdemo.utils.AppLogger
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scopes.activityScope

class MuPDFPageAdapter(
    private val activity: AppCompatActivity,
    private val mFilePickerSupport: FilePicker.FilePickerSupport,
    val mCore: MuPDFCore,
) : RecyclerView.Adapter<MuPDFPageAdapter.ViewHolder>() {
    /**
     * Maps a page index to its size, with the width already capped. Entries are written on the
     * main thread, so a page may have no entry until its read finishes.
     */
    var mPageSizes = SparseArray<PointF>()
    private var pdfBitmapList: MutableCollection<PdfBitmap> = ArrayList()
    var maxWidth = DEFAULT_SIZE
    /**
     * Preview box in pixels from dimension resources. The width is fixed for every item, and the
     * height is only used when a page size is not known yet.
     */
    private var previewWidth: Int = activity.resources.getDimensionPixelSize(R.dimen.item_preview_width)
    private var previewHeight: Int = activity.resources.getDimensionPixelSize(R.dimen.item_preview_height)
    var onItemClick: ((Int) -> Unit)? = null
    var currentPageIndex: Int = 0
    private var numSignature: Int = 0
    /**
     * Invoked after all page sizes are stored, so it has to be assigned before the reads finish to
     * be called.
     */
    var onGetPageSizeDone: (() -> Unit)? = null

    init {
        // Lấy kích thước page và lưu vào mPageSizes
        if (mPageSizes.size() == 0) {
            // itemCount is mCore's page count here, so one size read is started per page.
            val listPageNumber = (0 until itemCount).toList()
            scope.launch {
                listPageNumber.map { index ->
                    async(Dispatchers.IO) {
                        val pageSize: PointF = mCore.getPageSize(index)
                        // Wider pages are scaled down keeping their aspect ratio: 2000 x 3000 with
                        // maxWidth 1000 gives ratio 0.667, then 1000 x 1500. Narrower pages keep
                        // the size returned by the core.
                        if (pageSize.x > maxWidth) {
                            AppLogger.d(TAG, "page size: (${pageSize.x},${pageSize.y})")
                            val ratio = pageSize.x / pageSize.y
                            pageSize.x = maxWidth.toFloat()
                            pageSize.y = pageSize.x / ratio
                            AppLogger.d(TAG, "resize page size: (${pageSize.x},${pageSize.y})")
                        }
                        // SparseArray is not synchronized, so every write is moved to the main
                        // thread instead of being made from the IO workers.
                        withContext(Dispatchers.Main) {
                            mPageSizes.put(index, pageSize)
                        }
                    }
                }.awaitAll()

                AppLogger.d(TAG, "done init pagesize list: $mPageSizes")
                onGetPageSizeDone?.invoke()
            }
        } else {
            onGetPageSizeDone?.invoke()
        }
    }

    fun addBitmap(pdfBitmap: PdfBitmap) {
        // Signature bitmaps are counted as well as kept in the list.
        if (pdfBitmap.type == PdfBitmap.Type.SIGNATURE) {
            numSignature++
        }
        pdfBitmapList.add(pdfBitmap) // luu vao list
    }

    private fun checkIsImagePdf(): Boolean {
        if (mCore.countPages() < 2) return false
        val pageWord = mCore.textLines(1) // Lay text page 2
        return pageWord.size == 0
    }

    private val scope: CoroutineScope
        get() = activity.activityScope()

    /**
     * Builds a new MuPDFPageView on every call, sized to the given item box. If setting the page
     * throws, the error is logged, only that view's own coroutines are cancelled, and the view is
     * still returned.
     */
    fun getView(
        position: Int,
        itemWith: Int = DEFAULT_SIZE,
        itemHeight: Int = DEFAULT_SIZE
    ): View {
        val view = MuPDFPageView(
            context = activity,
            filePickerSupport = mFilePickerSupport,
            core = mCore,
            parentSize = Point(itemWith, itemHeight),
            supervisorScope = scope,
            isSupportAddSign = true,
        )
        try {
            view.setPage(position, PointF(itemWith.toFloat(), itemHeight.toFloat()))

        } catch (e: OutOfMemoryError) {
            // Only this page's coroutines are cancelled; the activity scope goes on.
            view.mScope.cancel()
            AppLogger.e(TAG, "OutOfMemoryError: $e.message.orEmpty()")
        } catch (e: Exception) {
            // Cancel this page's running coroutines when rendering fails
            view.mScope.cancel()
            AppLogger.e(TAG, "${e.message.orEmpty()}")
        }
        return view
    }

    override fun getItemCount(): Int {
        return mCore.countPages()
    }

    fun updateFocusUI(holder: ViewHolder, isHighLight: Boolean) {
        if (isHighLight) {
            holder.tvPageNumber.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_page_number_activate))
            holder.pageCard?.setStrokeColor(activity.getColor(R.color.red_stroke))
        } else {
            holder.tvPageNumber.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_page_number))
            holder.pageCard?.setStrokeColor(activity.getColor(R.color.gray_stroke))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val page = holder.previewPage
        val tvPageNumber = holder.tvPageNumber
        tvPageNumber.text = (position + 1).toString()
        updateFocusUI(holder, position == currentPageIndex)
        var pageSize = mPageSizes.get(position)
        // With PREVIEW_LEVEL at 1 the box is the plain dimension size, and the height follows the
        // page's aspect: a width of 300 and a page of 1000 x 1500 give 450.
        val width = previewWidth * PREVIEW_LEVEL
        val height = previewHeight * PREVIEW_LEVEL
        // If this page's size has not been read yet, the fixed preview height is used, and the
        // item keeps it until it is bound again.
        val size: Int = when (pageSize) {
            null -> {
                height.toInt()
            }

            else -> {
                val newHeight = pageSize.y * width / pageSize.x
                newHeight.toInt()
            }
        }
        var newHeight = size
        val layoutParams = holder.previewPage.layoutParams
        val view = getView(
            position = position,
            itemWith = width.toInt(),
            itemHeight = newHeight
        )
        layoutParams.height = newHeight
        // layoutPosition is read at click time, so the reported index follows later moves of the
        // item rather than the position it was bound at.
        view.setOnClickListener {
            onItemClick?.invoke(holder.layoutPosition)
        }

        // A View can have only one parent, so it is detached first; the container is then cleared
        // so it holds just this page view.
        val parent: ViewParent? = view.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(view)
        }
        page.removeAllViews()
        page.addView(view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemView: View = layoutInflater.inflate(R.layout.rv_item_page_preview_adapter, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * previewPage and tvPageNumber must exist in the item layout or construction throws.
         * pageCard may be missing, and then no stroke colour is set.
         */
        var previewPage: ViewGroup = itemView.findViewById(R.id.previewPage)!!
        var tvPageNumber: AppCompatTextView = itemView.findViewById(R.id.tvPageNumber)!!
        var pageCard: MaterialCardView? = itemView.findViewById(R.id.pageCard)
    }

    /**
     * Refreshes the highlight when a recycled holder is attached again after currentPageIndex
     * changed. This only runs when the card exists.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.pageCard?.let {
            updateFocusUI(holder, holder.layoutPosition == currentPageIndex)
        }
    }

    /**
     * Ids equal positions, so an item's id changes if its position does.
     */
    override fun getItemId(position: Int) = position.toLong()

    companion object {
        const val TAG = "MuPDFPageAdapter"
        const val PAGE_CACHE_LIMIT = 5
        const val PAGE_PREVIEW_CACHE_LIMIT = 20
        const val PREVIEW_LEVEL = 1f
        // Default item box and starting maxWidth, compared directly against the core's page sizes.
        const val DEFAULT_SIZE = 1000
    }
}
