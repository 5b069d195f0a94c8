/*
 * Clips one or both of two views to a shape that grows or shrinks with a progress value, building
 * a transition frame by frame. The constructor stores a mode that picks the shape family in
 * applyProgress, while the inherited style string picks a variant within it. In the modes that
 * switch on style, an unmatched variant leaves the path empty or made of zero-size rectangles.
 * Each call builds a fresh Path from the current width and height, passes it to setClipPath on
 * view or otherView, and requests a redraw, so no path carries over between calls.
 */
package transition.clip;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import util.DimensionConverter;

public final class ClipAnimation extends TransitionAnimation {
    public final int mode;

    public ClipAnimation(String style, View firstView, View secondView, int i, int mode) {
        super(style, firstView, secondView, i);
        this.mode = mode;
    }

    /**
     * Adds i pie wedges centred on rectF. Each wedge starts at -90 degrees (straight up) plus
     * index times 360/i and sweeps progress times its share, less 0.05 degrees. For example, i=4
     * and progress 0.5 give four 44.95-degree wedges starting at -90, 0, 90 and 180. When i is
     * zero the loop body never runs, so the division never happens.
     */
    public static void addArcSegments(int i, Path path, RectF rectF, float progress) {
        for (int index = 0; index < i; index++) {
            int step = 360 / i;
            float offset = -90;
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, (step * index) + offset, (step * progress) - 0.05f);
            path.lineTo(rectF.centerX(), rectF.centerY());
        }
    }

    @Override
    public void applyProgress(float progress) {
        switch (this.mode) {
            // Ten strips, each opening from its own left or top edge. With width 1000, w2 is 100
            // and strip 3 covers x from 300 to 300 + 100 * progress. Any other style skips every
            // strip through continue, so the path stays empty.
            case 0:
                Path path = new Path();
                int w2 = width / 10;
                int h2 = height / 10;
                for (int i = 0; i < 10; i++) {
                    float left, top, right, bottom;
                    switch (style) {
                        case "horz":
                            float offset = i * w2;
                            left = offset;
                            top = 0;
                            bottom = height;
                            right = (progress * w2) + left;
                            break;
                        case "vert":
                            top = i * h2;
                            left = 0;
                            right = width;
                            bottom = (progress * h2) + top;
                            break;
                        default:
                            continue;
                    }
                    path.addRect(left, top, right, bottom, Path.Direction.CW);
                }
                view.setClipPath(path);
                view.invalidate();
                break;

            // Brick pattern on a grid of width/20 by height/20 cells. Every odd row (horz) or
            // column (vert) is shifted back one cell, and each rectangle grows to twice a cell, so
            // at progress 1 neighbours meet with no gaps. Unknown styles add only zero-size
            // rectangles.
            case 1:
                Path path1 = new Path();
                int w21 = width / 20;
                int h21 = height / 20;
                for (int i = 0; i < 21; i++) {
                    for (int j = 0; j < 21; j++) {
                        int left = 0, top = 0, right = 0, bottom = 0;
                        if (style.equals("horz")) {
                            top = j * h21;
                            left = i * 2 * w21;
                            left = (j % 2 != 0) ? left - w21 : left;
                            right = (int) (left + w21 * progress * 2);
                            bottom = top + h21;
                        } else if (style.equals("vert")) {
                            left = j * w21;
                            top = i * 2 * h21;
                            top = (j % 2 != 0) ? top - h21 : top;
                            right = left + w21;
                            bottom = (int) (top + h21 * progress * 2);
                        }

                        path1.addRect(left, top, right, bottom, Path.Direction.CW);
                    }
                }
                view.setClipPath(path1);
                view.invalidate();
                break;

            // Circle centred on the view, with a full radius taken from
            // DimensionConverter.scaledSum and scaled linearly by progress.
            case 2:
                Path path3 = new Path();
                float radius = (float) Math.sqrt(DimensionConverter.scaledSum(height, height, 4, width * width / 4));
                path3.addCircle(width / 2, height / 2, radius * progress, Path.Direction.CW);
                view.setClipPath(path3);
                view.invalidate();
                break;

            // Diamond whose corners sit width * progress and height * progress from the centre.
            // With a 400-wide view at progress 0.5, the left corner reaches x 0, and past that the
            // corners leave the view.
            case 3:
                Path rhombusPath = new Path();
                rhombusPath.moveTo(width / 2 - (width * progress), height / 2);
                rhombusPath.lineTo(width / 2, height / 2 - (height * progress));
                rhombusPath.lineTo(width / 2 + (width * progress), height / 2);
                rhombusPath.lineTo(width / 2, height / 2 + (height * progress));
                rhombusPath.close();
                view.setClipPath(rhombusPath);
                view.invalidate();
                break;

            // Union of a horizontal band and a vertical band, each growing from the centre line
            // until it spans the full view at progress 1.
            case 4:
                Path pslit = new Path();
                pslit.addRect(0, (height / 2 - height / 2 * progress), width, (height / 2 + height / 2 * progress), Path.Direction.CW);
                pslit.addRect((width / 2 - width / 2 * progress), 0, (width / 2 + width / 2 * progress), height, Path.Direction.CW);
                view.setClipPath(pslit);
                view.invalidate();
                break;

            // Clips otherView rather than view and redraws with postInvalidate. With height 800
            // and progress 0.25, scaledHeight is 200. horzin then keeps y 100 to 700 and shrinks
            // to nothing at 1, while horzout keeps 0 to 300 and 500 to 800, opening a gap from the
            // middle.
            case 5:
                Path.Direction dir = Path.Direction.CW;
                int scaledHeight = (int) (height * progress);
                int scaledWidth = (int) (width * progress);
                Path fromRect = new Path();
                switch (style) {
                    case "horzin":
                        fromRect.addRect(0, scaledHeight / 2, width, height - scaledHeight / 2, dir);
                        break;
                    case "horzout":
                        fromRect.addRect(0, 0, width, height / 2 - scaledHeight / 2, dir);
                        fromRect.addRect(0, height / 2 + scaledHeight / 2, width, height, dir);
                        break;
                    case "vertin":
                        fromRect.addRect(scaledWidth / 2, 0, width - scaledWidth / 2, height, dir);
                        break;
                    case "vertout":
                        fromRect.addRect(0, 0, width / 2 - scaledWidth / 2, height, dir);
                        fromRect.addRect(width / 2 + scaledWidth / 2, 0, width, height, dir);
                        break;
                }
                otherView.setClipPath(fromRect);
                otherView.postInvalidate();
                break;

            // Right triangle anchored at a corner: bottom-left for ru, top-left for rd, top-right
            // for ld and bottom-right for lu. Its legs are twice progress times the width and the
            // height, so its long side passes through the opposite corner exactly at progress 1,
            // when the view is covered.
            case 6:
                Path fromRect1 = new Path();
                switch (style) {
                    case "ru":
                        fromRect1.moveTo(0, height);
                        fromRect1.lineTo(0, height - height * 2 * progress);
                        fromRect1.lineTo(width * 2 * progress, height);
                        fromRect1.lineTo(0, height);
                        fromRect1.close();
                        break;
                    case "rd":
                        fromRect1.moveTo(0, 0);
                        fromRect1.lineTo(0, height * 2 * progress);
                        fromRect1.lineTo(width * 2 * progress, 0);
                        fromRect1.lineTo(0, 0);
                        fromRect1.close();
                        break;
                    case "ld":
                        fromRect1.moveTo(width, 0);
                        fromRect1.lineTo(width, height * 2 * progress);
                        fromRect1.lineTo(width - width * 2 * progress, 0);
                        fromRect1.lineTo(width, 0);
                        fromRect1.close();
                        break;
                    case "lu":
                        fromRect1.moveTo(width, height);
                        fromRect1.lineTo(width, height - height * 2 * progress);
                        fromRect1.lineTo(width - width * 2 * progress, height);
                        fromRect1.lineTo(width, height);
                        fromRect1.close();
                        break;
                }
                view.setClipPath(fromRect1);
                view.postInvalidate();
                break;

            case 7:
                // The wedge opens both ways from straight up, so its total sweep is progress *
                // 360. For example, progress 0.25 gives angle 45 and a wedge from about -135 to
                // -45 degrees.
                float angle = progress * 180;

                // A square whose half-side is the view's diagonal keeps the arc outside the view,
                // so only the wedge's straight edges cut across it.
                int diagonalLength = (int) Math.sqrt(width * width + height * height);
                RectF bounds = new RectF();
                bounds.left = width / 2 - diagonalLength;
                bounds.right = width / 2 + diagonalLength;
                bounds.top = height / 2 - diagonalLength;
                bounds.bottom = height / 2 + diagonalLength;

                Path path2 = new Path();

                path2.moveTo(bounds.centerX(), bounds.centerY());
                // The 0.01 start nudge and the 0.1 sweep trim keep the sweep at 359.9 rather than
                // 360 when progress is 1.
                path2.arcTo(bounds, -90 - angle + 0.01f, angle * 2 - 0.1f);
                path2.lineTo(bounds.centerX(), bounds.centerY());
                path2.close();

                view.setClipPath(path2);
                view.invalidate();
                break;

            // Uses the same oversized bounds as mode 7, split into 1, 2, 3, 4 or 8 wedges by
            // style; any other style leaves the path empty.
            case 8:
                Path pieSlicePath = new Path();

                int length = (int) Math.sqrt(width * width + height * height);

                RectF pieBounds = new RectF();
                pieBounds.left = width / 2 - length;
                pieBounds.right = width / 2 + length;
                pieBounds.top = height / 2 - length;
                pieBounds.bottom = height / 2 + length;

                switch (style) {
                    case "onespoke":
                        addArcSegments(1, pieSlicePath, pieBounds, progress);
                        break;
                    case "twospoke":
                        addArcSegments(2, pieSlicePath, pieBounds, progress);
                        break;
                    case "threespoke":
                        addArcSegments(3, pieSlicePath, pieBounds, progress);
                        break;
                    case "fourspoke":
                        addArcSegments(4, pieSlicePath, pieBounds, progress);
                        break;
                    case "eightspoke":
                        addArcSegments(8, pieSlicePath, pieBounds, progress);
                        break;
                }
                view.setClipPath(pieSlicePath);
                view.invalidate();
                break;

            // Wipe between the two views: view keeps the growing part and otherView keeps the
            // rest, so together they tile the frame. Under d, with height 800 and progress 0.25, h
            // is 200, so view shows y 0 to 200 and otherView shows 200 to 800.
            case 9:
                Path from = new Path();
                Path to = new Path();

                int h = (int) (height * progress);
                int w = (int) (width * progress);

                switch (style) {
                    case "d":
                        from.addRect(0, h, width, height, Path.Direction.CW);
                        to.addRect(0, 0, width, h, Path.Direction.CW);
                        break;
                    case "r":
                        from.addRect(w, 0, width, height, Path.Direction.CW);
                        to.addRect(0, 0, w, height, Path.Direction.CW);
                        break;
                    case "u":
                        from.addRect(0, 0, width, height - h, Path.Direction.CW);
                        to.addRect(0, height - h, width, height, Path.Direction.CW);
                        break;
                    case "l":
                        from.addRect(0, 0, width - w, height, Path.Direction.CW);
                        to.addRect(width - w, 0, width, height, Path.Direction.CW);
                        break;
                }
                otherView.setClipPath(from);
                otherView.postInvalidate();
                view.setClipPath(to);
                view.postInvalidate();
                break;

            // Frame modes on otherView. The in style shrinks a rectangle toward the centre until
            // it reaches zero size at progress 1.
            default:
                Path framePath = new Path();
                switch (style) {
                    case "in":
                        RectF bounds1 = new RectF(0, 0, width, height);
                        bounds1.inset(width * progress / 2, height * progress / 2);
                        framePath.addRect(bounds1, Path.Direction.CW);
                        break;
                    case "out":
                        // EVEN_ODD turns outer plus inner into outer minus inner. Inner starts at
                        // full size and shrinks, so the ring thickens from nothing: with width 400
                        // and progress 0.5, the inner inset is 100 per side, leaving a 200-wide
                        // hole.
                        RectF outer = new RectF(0, 0, width, height);
                        RectF inner = new RectF(0, 0, width, height);
                        inner.inset(width * (1 - progress) / 2, height * (1 - progress) / 2);
                        framePath.addRect(outer, Path.Direction.CW);
                        framePath.addRect(inner, Path.Direction.CW);
                        framePath.setFillType(Path.FillType.EVEN_ODD);
                        break;
                }
                otherView.setClipPath(framePath);
                otherView.postInvalidate();
                break;
        }
    }
}
