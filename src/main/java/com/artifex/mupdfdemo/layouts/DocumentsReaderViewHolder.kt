/*
 * Holds a RecyclerView row view together with its cached views and a mutable isWasBounded flag.
 */
package com.artifex.mupdfdemo.layouts

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DocumentsReaderViewHolder(
    view: View,
    val cachedViews: MutableList<View>
) :
    RecyclerView.ViewHolder(view) {

    var isWasBounded = false
}
