/*
 * Feeds a RecyclerView with one row per document page, keeping only PdfDocumentItem entries from
 * the lists it receives. Each bind builds a fresh MuPDFPageView for its item, sizes the row to the
 * item's viewSize and records the page view in the holder's cachedViews, so the next bind or a
 * recycle of that holder can release it. Item sizes are computed elsewhere; viewSize is read at
 * bind time, so a row shows whatever size its item holds then.
 */
package com.artifex.mupdfdemo.layouts

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.R
import com.artifex.mupdfdemo.pageview.MuPDFPageView
import com.artifex.mupdfdemo.pageview.listener.FilePicker
import scopes.activityScope

/**
 * The reader's pages: each row holds one page view sized by its item.
 */
class DocumentReaderAdapter(
    private val activity: AppCompatActivity,
    private val filePickerSupport: FilePicker.FilePickerSupport,
) : RecyclerView.Adapter<DocumentsReaderViewHolder>() {

    private val items = ArrayList<PdfDocumentItem>()

    /**
     * The core of the first item, or null while the list is empty.
     */
    val core: MuPDFCore?
        get() = items.firstOrNull()?.core

    /**
     * Appends only PdfDocumentItem entries and notifies just the new range; with no matching
     * entries the inserted count is zero.
     */
    fun addItemsRange(newItems: List<Any>) {
        val start = items.size
        newItems.forEach { if (it is PdfDocumentItem) items.add(it) }
        notifyItemRangeInserted(start, items.size - start)
    }

    /**
     * Replaces every item and refreshes all rows, so each bound row rebinds with its item's
     * current size.
     */
    @Suppress("NotifyDataSetChanged")
    fun changeSizeItem(newItems: List<Any>) {
        items.clear()
        newItems.forEach { if (it is PdfDocumentItem) items.add(it) }
        notifyDataSetChanged()
    }

    fun getViewItemSize(position: Int): Size = items[position].viewSize

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsReaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pdf_document_page, parent, false)
        return DocumentsReaderViewHolder(view, ArrayList())
    }

    override fun onBindViewHolder(holder: DocumentsReaderViewHolder, position: Int) {
        val item = items[position]
        val container = holder.itemView as ViewGroup
        // A recycled holder may still hold the page view of its previous bind; releasing it first
        // keeps one page view per row and frees that view's bitmaps.
        releasePages(holder)
        val pageView = MuPDFPageView(
            context = activity,
            filePickerSupport = filePickerSupport,
            core = item.core,
            parentSize = Point(item.viewSize.width, item.viewSize.height),
            supervisorScope = activity.activityScope(),
            isSupportAddSign = false,
        )
        // The row takes the item's exact pixel size, e.g. about 1080 by 1528 for a 595 by 842
        // point page fitted to a 1080 pixel wide screen.
        container.layoutParams = container.layoutParams.apply {
            width = item.viewSize.width
            height = item.viewSize.height
        }
        container.addView(pageView)
        holder.cachedViews.add(pageView)
        pageView.setPage(item.pageIndex, item.pageSize)
        holder.isWasBounded = true
    }

    override fun onViewRecycled(holder: DocumentsReaderViewHolder) {
        super.onViewRecycled(holder)
        releasePages(holder)
    }

    private fun releasePages(holder: DocumentsReaderViewHolder) {
        holder.cachedViews.forEach { (it as? MuPDFPageView)?.releaseResources() }
        holder.cachedViews.clear()
        (holder.itemView as ViewGroup).removeAllViews()
    }
}
