/*
 * Runs a cancellable patch render and, once it finishes, installs the result into the PageView. It
 * records the patch size and area, redraws the patch bitmap, inverts it on the IO dispatcher in
 * dark mode, lays the patch view out over that area and recycles the replaced bitmap. flagHQ is
 * cleared both when the task is cancelled and when the update finishes.
 */
package com.artifex.mupdfdemo.pageview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect

import com.artifex.mupdfdemo.task.CancellableAsyncTask
import com.artifex.mupdfdemo.task.CancellableTaskDefinition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renders the high-quality patch for the visible area of a [PageView].
 */
internal class PatchUpdateTask(
    definition: CancellableTaskDefinition,
    private val view: PageView,
    private val patchViewSize: Point,
    private val patchArea: Rect,
    private val oldPatchBm: Bitmap,
    scope: CoroutineScope,
) : CancellableAsyncTask(definition, scope) {

    override fun cancelAndWait() {
        super.cancelAndWait()
        view.flagHQ = false
    }

    override suspend fun onPostExecute() {
        // The update is launched in the view's scope rather than run inline, so onPostExecute
        // returns before the update has run.
        view.mScope.launch {
        view.mPatchViewSize = patchViewSize
        view.mPatchArea = patchArea

        val patchBitmap = view.mPatchBm
        // A missing or recycled patch bitmap is neither drawn into nor shown, but the layout and
        // recycling steps below still run.
        if (patchBitmap != null && !patchBitmap.isRecycled) {
            val canvas = Canvas(patchBitmap)
            view.drawBitmaps(canvas, view.mPatchViewSize, view.mPatchArea)
            if (!view.isDarkMode) {
                view.mPatch?.setImageBitmap(patchBitmap)
            } else {
                val inverted = withContext(Dispatchers.IO) {
                    view.invert(patchBitmap)
                }
                view.mPatch?.setImageBitmap(inverted)
            }
            view.mPatch?.invalidate()
        }
        view.mPatch?.layout(
            view.mPatchArea?.left ?: 0,
            view.mPatchArea?.top ?: 0,
            view.mPatchArea?.right ?: 0,
            view.mPatchArea?.bottom ?: 0,
        )
        // The old bitmap is recycled only when mPatchBm now holds a different one, so a bitmap
        // still held as mPatchBm is not recycled.
        view.mPatchBm?.let { newPatchBitmap ->
            if (newPatchBitmap != oldPatchBm) {
                view.recycleBitmap(oldPatchBm)
            }
        }
        view.flagHQ = false
        }
    }
}
