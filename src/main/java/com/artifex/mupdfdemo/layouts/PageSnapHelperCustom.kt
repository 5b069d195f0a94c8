/*
 * Snaps a paging RecyclerView so that a page's start edge lines up with the viewport, or, for an
 * oversized page, its end edge. SnapHelper calls findTargetSnapPosition on a fling, and
 * findSnapView then calculateDistanceToFinalSnap when scrolling settles. All three measure
 * children through one cached horizontal OrientationHelper and the shared distanceToCenter rule.
 * setLandscapeScreen changes that rule for oversized pages.
 */
package com.artifex.mupdfdemo.layouts

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.SnapHelper

/**
 * читабельный snapHelper, который получает видимые на экране элементы, а не всё, что есть в recyclerveiw, плюс дает другие
 * удобности переопределения snapHelper
 */
open class PageSnapHelperCustom(val context: Context) : SnapHelper() {

    /**
     * Created by getHorizontalHelper on first use and reused for every later call.
     */
    private var mHorizontalHelper: OrientationHelper? = null
    /**
     * When true, distanceToCenter treats every oversized page whose start is off-screen as
     * scrolled past its middle.
     */
    private var isLandscapeScreen = false

    fun setLandscapeScreen(isLandscapeScreen: Boolean) {
        this.isLandscapeScreen = isLandscapeScreen
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Only the x component can be nonzero, because y is always left at 0, so no vertical
        // correction is ever applied.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = getHorizontalHelper(layoutManager)
            out[0] = 0
            if (helper != null) {
                out[0] = distanceToCenter(targetView, helper)
            }
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Both branches do the same lookup, and a layout manager that cannot scroll gets no snap
        // view.
        return if (layoutManager.canScrollVertically()) {
            getOrientationHelper(layoutManager)?.let { findCenterView(layoutManager, it) }
        } else if (layoutManager.canScrollHorizontally()) {
            getOrientationHelper(layoutManager)?.let { findCenterView(layoutManager, it) }
        } else {
            null
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int
    ): Int {

        val itemCount: Int = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val orientationHelper: OrientationHelper = getOrientationHelper(layoutManager) ?: return RecyclerView.NO_POSITION

        val visibleChildCount = layoutManager.childCount

        var closestChildAfterRightOrUp: View? = null
        var closestChildBeforeLeftOrDown: View? = null
        var leftOrDownDistance = Integer.MIN_VALUE
        var rightOrUpDistance = Integer.MAX_VALUE
        for (i in 0 until visibleChildCount) {
            val child = layoutManager.getChildAt(i) ?: continue

            val leftOrDown = distanceToCenter(child, orientationHelper)
            // Keeps the child whose non-positive distance is nearest zero, so of -300 and -50 it
            // keeps -50. A child at exactly 0 also matches the next check.
            if (leftOrDown in (leftOrDownDistance + 1) .. 0) {
                leftOrDownDistance = leftOrDown
                closestChildAfterRightOrUp = child
            }
            // Keeps the smallest non-negative distance. This child ahead of the viewport is stored
            // under closestChildBeforeLeftOrDown.
            if (leftOrDown in 0 until rightOrUpDistance) {
                rightOrUpDistance = leftOrDown
                closestChildBeforeLeftOrDown = child
            }
        }
        // With one visible page and a horizontal speed within ±5000, returning NO_POSITION makes
        // SnapHelper leave the fling unhandled. Since findCenterView also returns null for one
        // child, a slow swipe scrolls freely inside a large page.
        if (visibleChildCount == 1 && velocityX in -5000..5000) return RecyclerView.NO_POSITION
        val forwardDirectionOrDown = isForwardFling(layoutManager, velocityX, velocityY)
        // For example, with distances -300 and 500, a forward fling picks the page at 500 and a
        // backward fling picks the page at -300.
        if (forwardDirectionOrDown && closestChildBeforeLeftOrDown != null) {
            return layoutManager.getPosition(closestChildBeforeLeftOrDown)
        }
        if (!forwardDirectionOrDown && closestChildAfterRightOrUp != null) {
            return layoutManager.getPosition(closestChildAfterRightOrUp)
        }

        // This is the fallback when the preferred side has no child: it steps one position from
        // the other side's child in the fling direction.
        val visibleView =
            if (forwardDirectionOrDown) closestChildAfterRightOrUp else closestChildBeforeLeftOrDown

        if (visibleView != null) {
            val visiblePosition = layoutManager.getPosition(visibleView)
            // For a forward fling in a normal layout, false == true fails, so the step is +1 and
            // position 4 becomes 5. A reversed layout flips the sign.
            val snapToPosition = visiblePosition + (
                    if (isReverseLayout(layoutManager) == forwardDirectionOrDown) -1 else +1)
            return if (snapToPosition < 0 || snapToPosition >= itemCount) {
                RecyclerView.NO_POSITION
            } else snapToPosition
        }
        return RecyclerView.NO_POSITION
    }

    private fun isForwardFling(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Boolean =
        if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0

    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        // A negative vector toward the last item means a reversed layout. Without a
        // ScrollVectorProvider, a normal layout is assumed.
        if (layoutManager is ScrollVectorProvider) {
            val vectorProvider = (layoutManager as ScrollVectorProvider?)!!
            val vectorForEnd: PointF? = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        return false
    }

    /**
     * Returns the page's start edge offset. For an oversized page scrolled past its middle, it
     * instead returns the offset that puts the page's end at pageEnd.
     */
    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val start = helper.getDecoratedStart(targetView)
        val end = helper.getDecoratedEnd(targetView)
        val series = helper.getDecoratedMeasurement(targetView)
        val pageEnd = helper.startAfterPadding + helper.totalSpace
        val isTooBig = (series > pageEnd)
        //пояснение: если элемент дальше половины экрана
        // то работает смещение след страницы вниз,
        // предыдущей вверх
        val isBigFromBottom = (-start > pageEnd / 2) || isLandscapeScreen
        val isBigFromBottom2 = start < 0 && isBigFromBottom
        // For example, with pageEnd 1000, page width 2400 and start -700, 700 > 500, so it returns
        // 1700 - 1000 = 700. With start -300 it returns -300.
        return if (isTooBig && isBigFromBottom2) {
            end - pageEnd
        } else {
            start
        }
    }

    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        // With zero or one child it returns null, so a single visible page is never snapped when
        // scrolling settles.
        if (childCount == 0 || childCount == 1) {
            return null
        }
        var closestChild: View? = null
        val visibleCenter = helper.startAfterPadding + helper.totalSpace / 2
        var absClosest = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)!!
            val childCenter = (helper.getDecoratedStart(child)
                    + helper.getDecoratedMeasurement(child) / 2)
            val absDistanceToCenter = Math.abs(childCenter - visibleCenter)
            // Because the comparison is strict, a tie keeps the earlier child.
            if (absDistanceToCenter < absClosest) {
                absClosest = absDistanceToCenter
                closestChild = child
            }
        }
        return closestChild
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        // Both orientations get the horizontal helper, so vertical layouts are also measured along
        // the x axis.
        return if (layoutManager.canScrollHorizontally() || layoutManager.canScrollVertically()) {
            getHorizontalHelper(layoutManager)
        } else {
            null
        }
    }
}
