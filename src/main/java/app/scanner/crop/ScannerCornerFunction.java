/*
 * Callback with two behaviours, picked by which constructor built it. Kind 0 receives an Either
 * from an image load, passes a failure to the fragment's handleFailure and a success to a new kind
 * 1 instance. Kind 1 receives the Bitmap and either rescales four valid stored corners to its size
 * or falls back to the full bitmap rectangle. It then shows the bitmap and registers a
 * DelayedLayoutListener on the root view's tree.
 */
package app.scanner.crop;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

import corners.Corners;
import arrow.core.Either;
import com.elnetra.featuremain.ui.scanner.scanner.area.Failure;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import layout.DelayedLayoutListener;
import org.opencv.core.Point;
import org.opencv.core.Size;

public final class ScannerCornerFunction implements Function1<Object, Object> {
    public final int kind;
    public final Corners quad;
    public final ImageCropFragment presenter;

    // Kind 1: fits the corners to the loaded bitmap.
    public ScannerCornerFunction(Corners quad, ImageCropFragment presenter) {
        kind = 1;
        this.quad = quad;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ImageCropFragment presenter;
                presenter = this.presenter;
                // The left side of the Either goes to handleFailure; the right side, the loaded
                // bitmap, goes to a kind 1 instance built with the (corners, fragment) argument
                // order.
                ImageCropFragment failureHandler = presenter;
                ((Either<?, ?>) o)
                        .fold(failure -> { failureHandler.handleFailure((Failure) failure); return Unit.INSTANCE; },
                        new ScannerCornerFunction(this.quad, presenter));
                return Unit.INSTANCE;
            }
            default: {
                Bitmap bitmap = (Bitmap) o;
                Corners quad = this.quad;
                // A point counts as missing if either coordinate is NaN or it sits exactly at (0,
                // 0); a single such point forces the fallback.
                boolean missingPoints = false;
                for (Point coordinate : (List<Point>) quad.points) {
                    if (Double.isNaN(coordinate.x) || Double.isNaN(coordinate.y) || (coordinate.x == 0.0 && coordinate.y == 0.0)) {
                        missingPoints = true;
                    }
                }
                List points = quad.points;
                int size = points.size();
                ImageCropFragment presenter = this.presenter;
                // The stored corners are used only when there are exactly four and none is
                // missing; any other count, an empty list included, falls back.
                if (size == 4 && !missingPoints) {
                    for (Point coordinate : (List<Point>) points) {
                        Log.d("sizeOldCorner", "onImageCreated: x : " + coordinate.x + " | y : " + coordinate.y);
                    }
                    // Rescale the stored corners from the old size to the bitmap's size.
                    double widthRatio = quad.size.width / bitmap.getWidth();
                    // Example: a stored size of 2000x1500 and a 1000x750 bitmap give ratios 2.0
                    // and 2.0, so a corner at (800, 600) becomes (400, 300). The points are
                    // divided in place, so the Point objects inside quad change too.
                    double heightRatio = quad.size.height / bitmap.getHeight();
                    ((Point) points.get(0)).x /= widthRatio;
                    ((Point) points.get(1)).x /= widthRatio;
                    ((Point) points.get(2)).x /= widthRatio;
                    ((Point) points.get(3)).x /= widthRatio;
                    ((Point) points.get(0)).y /= heightRatio;
                    ((Point) points.get(1)).y /= heightRatio;
                    ((Point) points.get(2)).y /= heightRatio;
                    ((Point) points.get(3)).y /= heightRatio;
                    // The stored size is overwritten as well, so quad stays consistent with its
                    // rescaled points.
                    Size newSize = quad.size = new Size(bitmap.getWidth(), bitmap.getHeight());
                    Corners newCorners = new Corners(points, newSize);
                    // Only cropCorners is replaced here; oldCorners keeps whatever it held before.
                    presenter.cropCorners = newCorners;
                    String simpleName = Corners.class.getSimpleName();
                    Size cornersSize = newCorners.size;
                    Point topLeft = newCorners.topLeft;
                    Point topRight = newCorners.topRight;
                    Point bottomRight = newCorners.bottomRight;
                    Point bottomLeft = newCorners.bottomLeft;
                    Log.d(simpleName,
                            "ERROR A size: " + cornersSize.width + "x" + cornersSize.height + " - tl: " + topLeft.x + ", " + topLeft.y
                            + " - tr: " + topRight.x + ", " + topRight.y + " - br: " + bottomRight.x + ", " + bottomRight.y
                            + " - bl: " + bottomLeft.x + ", " + bottomLeft.y);
                    presenter.getBinding().imageView.setImageBitmap(bitmap);
                    // Both branches end the same way: the bitmap goes into imageView and a
                    // DelayedLayoutListener for the fragment is attached to the root view's global
                    // layout events.
                    presenter.getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new DelayedLayoutListener(presenter, 12));
                } else {
                    // Fall back to the full bitmap bounds.
                    List newList = ArraysKt.toList(new Point[]{new Point(0.0, 0.0), new Point(bitmap.getWidth(), 0.0),
                            new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0.0, bitmap.getHeight())});
                    // The fallback corners run clockwise from the top-left: (0,0), (w,0), (w,h),
                    // (0,h). For a 1000x750 bitmap they are (0,0), (1000,0), (1000,750) and
                    // (0,750).
                    Size newSize = new Size(bitmap.getWidth(), bitmap.getHeight());
                    // In the fallback, oldCorners and cropCorners point to the same new Corners
                    // object.
                    presenter.oldCorners = presenter.cropCorners = new Corners(newList, newSize);
                    presenter.getBinding().imageView.setImageBitmap(bitmap);
                    presenter.getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new DelayedLayoutListener(presenter, 12));
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Kind 0: subscribes to the image loading result.
    public ScannerCornerFunction(ImageCropFragment presenter, Corners quad) {
        kind = 0;
        this.presenter = presenter;
        this.quad = quad;
    }
}
