/*
 * Handles touches for two uses chosen by an integer code: code 0 sets a BooleanRef on finger down,
 * and any other code lets the user drag a corner of the crop quad on an ImageCropFragment's paper
 * rectangle. A drag starts on ACTION_DOWN by picking a nearby corner and storing the touch point.
 * Each ACTION_MOVE then shifts that corner by the finger's travel since the last event, keeps it
 * out of the triangle of the other three corners, clamps all corners to the view and redraws the
 * crop outline.
 */
package app.camera

import android.view.MotionEvent
import android.view.View
import org.opencv.core.Point
import app.mathext.clampEdge
import app.scanner.crop.ImageCropFragment
import com.elnetra.featuremain.ui.scanner.scanner.display.PaperRectangle
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

class ScannerTouchListener(private val target: Any, private val action: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        when (action) {
            0 -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    (target as Ref.BooleanRef).element = true
                    return false
                }
            }

            else -> {
                view.performClick()

                val paper = (target as ImageCropFragment).binding.paperRectangle
                // Outside crop mode, or with no event, the touch is not consumed.
                if (!paper.cropMode || event == null) return false

                val x = event.x
                val y = event.y
                return when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // The corner moves by the finger's travel since the last stored point;
                        // e.g. corner (100, 200), last touch (110, 210) and touch (130, 205) give
                        // (120, 195).
                        val newX = x - paper.latestDownX + paper.pointToMove.x
                        val newY = y - paper.latestDownY + paper.pointToMove.y
                        val moveTo = Point(newX, newY)
                        val otherCorners =
                            listOf(paper.topLeft, paper.topRight, paper.bottomRight, paper.bottomLeft)
                                .filter { it != paper.pointToMove }

                        val slope1 = PaperRectangle.cornerPoint(otherCorners[0], otherCorners[1], otherCorners[2])
                        val slope2 = PaperRectangle.cornerPoint(otherCorners[1], otherCorners[2], otherCorners[0])
                        val slope3 = PaperRectangle.cornerPoint(otherCorners[2], otherCorners[0], otherCorners[1])

                        // The point counts as inside when the three sideOf results are all
                        // non-negative or all non-positive.
                        val angle1 = PaperRectangle.sideOf(moveTo, slope1, slope2)
                        val angle2 = PaperRectangle.sideOf(moveTo, slope2, slope3)
                        val angle3 = PaperRectangle.sideOf(moveTo, slope3, slope1)

                        // Inside the triangle of the other corners: snap to the nearest edge
                        val newPosition =
                            if (!((angle1 < 0.0) || (angle2 < 0.0) || (angle3 < 0.0)) ||
                                !((angle1 > 0) || (angle2 > 0) || (angle3 > 0))
                            ) {
                                val line1 = PaperRectangle.closestPointOnLine(slope1, slope2, moveTo)
                                val line2 = PaperRectangle.closestPointOnLine(slope2, slope3, moveTo)
                                val line3 = PaperRectangle.closestPointOnLine(slope3, slope1, moveTo)
                                // Of the three edge projections, the one closest to the touch
                                // becomes the new corner position.
                                val intersectionLines =
                                    listOf(line1, line2, line3).minByOrNull {
                                        val dx = it.x - moveTo.x
                                        val dy = it.y - moveTo.y
                                        sqrt(dy * dy + dx * dx)
                                    }
                                intersectionLines ?: moveTo
                            } else {
                                moveTo
                            }
                        paper.pointToMove.x = newPosition.x
                        paper.pointToMove.y = newPosition.y
                        // The detection outline path is emptied, and cropPath is rebuilt from the
                        // clamped corners in the same corner order.
                        paper.path.reset()
                        paper.path.close()
                        paper.cropPath.reset()
                        paper.cropPath.close()
                        // Draw rectangle
                        for (p in listOf(paper.topLeft, paper.topRight, paper.bottomRight, paper.bottomLeft)) {
                            // Every corner, not only the dragged one, is passed through clampEdge
                            // against the view's width and height.
                            p.x = p.x.clampEdge(paper.width)
                            p.y = p.y.clampEdge(paper.height)
                        }
                        paper.cropPath.moveTo(paper.topLeft.x.toFloat(), paper.topLeft.y.toFloat())
                        paper.cropPath.lineTo(paper.topRight.x.toFloat(), paper.topRight.y.toFloat())
                        paper.cropPath.lineTo(paper.bottomRight.x.toFloat(), paper.bottomRight.y.toFloat())
                        paper.cropPath.lineTo(paper.bottomLeft.x.toFloat(), paper.bottomLeft.y.toFloat())
                        paper.cropPath.close()
                        paper.invalidate()
                        // Storing this touch makes the next move apply only the new increment.
                        paper.latestDownY = y
                        paper.latestDownX = x
                        true
                    }
                    // 0 = ACTION_DOWN
                    MotionEvent.ACTION_DOWN -> {
                        // A corner is picked within 90 px of the touch
                        val corner =
                            listOf(paper.topLeft, paper.topRight, paper.bottomRight, paper.bottomLeft).firstOrNull {
                                val dx = (it.x - x).toFloat()
                                val dy = (it.y - y).toFloat()
                                dy * dy + dx * dx <= 8100
                            }
                        // If several corners are in range, the first in top-left, top-right,
                        // bottom-right, bottom-left order wins; with none in range the down is not
                        // consumed.
                        if (corner != null) {
                            paper.pointToMove = corner
                            paper.latestDownX = x
                            paper.latestDownY = y
                            return true
                        }
                        false
                    }
                    else -> {
                        // Other actions, such as ACTION_UP, are consumed without changes.
                        true
                    }
                }
            }
        }
        return false
    }
}
