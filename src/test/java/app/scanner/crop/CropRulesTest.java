/*
 * Checks CropViewModel.cropBitmap, which cuts a page marked by four corners out of a photo,
 * straightens it and saves it as a PNG, counting saved pages until a batch ends. photo draws a
 * skewed red quadrilateral from PAGE on a 400×300 blue canvas, and corners builds its Corners at a
 * chosen scale. pages reads the page list from the view model's flow, which must hold a success
 * value. Each cropBitmap call is followed by idling the main looper so its result is posted before
 * the checks.
 */
package app.scanner.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import app.screen.UiResourceSuccess;
import com.elnetra.base.glide.glideuriloader.Image;
import corners.Corners;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The crop of the scanner's crop screen: a page marked by four corners, straightened and kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropRulesTest {
  // A skewed red page on a blue photo, its corners clockwise from the top left.
  private static final double[] PAGE = {50, 40, 350, 60, 340, 260, 60, 250};

  private static Bitmap photo() {
    Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(photo);
    canvas.drawColor(Color.BLUE);
    Path page = new Path();
    page.moveTo((float) PAGE[0], (float) PAGE[1]);
    // The loop adds the other three corners, and close draws the last edge back to the first.
    for (int i = 2; i < 8; i += 2) page.lineTo((float) PAGE[i], (float) PAGE[i + 1]);
    page.close();
    Paint red = new Paint();
    red.setColor(Color.RED);
    canvas.drawPath(page, red);
    return photo;
  }

  private static Corners corners(double scale, double nan) {
    Point[] points = new Point[4];
    // scale multiplies each coordinate and the picture size alike. nan is added to every y, so NaN
    // makes all four y values unknown, while 0 leaves them unchanged.
    for (int i = 0; i < 4; i++) points[i] = new Point(PAGE[2 * i] * scale, PAGE[2 * i + 1] * scale + nan);
    // The Size is the picture the corners belong to. With scale 2 it is 800×600 and the first
    // corner is (100, 80), which must still mark the same page on the 400×300 photo.
    return new Corners(Arrays.asList(points), new Size(400 * scale, 300 * scale));
  }

  @SuppressWarnings("unchecked")
  private static List<Image> pages(CropViewModel model) {
    // The cast fails if the flow holds anything other than a UiResourceSuccess.
    return (List<Image>) ((UiResourceSuccess<?>) model.getPagesFlow().getValue()).getData();
  }

  // The page comes out as wide as its longer top/bottom edge and as tall as its longer side edge,
  // holding only the page; corners given for a larger picture are read in its size; the count of a
  // batch goes back to zero once its last page is kept.
  @Test public void pagesAreStraightenedAndKeptInTheCropCache() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CropViewModel model = new CropViewModel(app);

    // The batch size is 2, so the count is 1 after the first page and back to 0 after the second.
    model.cropBitmap(photo(), corners(1, 0), 2);
    ShadowLooper.idleMainLooper();
    assertEquals(1, model.getSavedCount());
    model.cropBitmap(photo(), corners(2, 0), 2);
    ShadowLooper.idleMainLooper();
    assertEquals(0, model.getSavedCount());

    List<Image> pages = pages(model);
    assertEquals(2, pages.size());
    for (Image image : pages) {
      File file = new File(image.getPath());
      assertEquals(new File(app.getExternalFilesDir(null), "ImageCropResultCache"), file.getParentFile());
      byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
      Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
      // The top edge is about 300.67 long against 280.18 for the bottom, giving 301. The left edge
      // is about 210.24 against 200.25 for the right, giving 210. Since 211 would be wrong, the
      // longer length is rounded to the nearest pixel.
      assertEquals(301, page.getWidth());
      assertEquals(210, page.getHeight());
      // The points sampled are 5 px in from each corner plus the centre. All must be red, so none
      // of the blue photo around the page was kept.
      for (int[] at : new int[][] {{5, 5}, {150, 105}, {295, 5}, {295, 204}, {5, 204}}) {
        assertEquals(Color.RED, page.getPixel(at[0], at[1]));
      }
    }
  }

  // Corners that cannot mark a page (a point not known) give no page and do not count.
  @Test public void aPageWithoutFourKnownCornersIsLeftOut() {
    CropViewModel model = new CropViewModel(RuntimeEnvironment.getApplication());
    // The batch size of 1 would bring any count back to 0, so the empty list and the missing
    // folder are what show that nothing was saved.
    model.cropBitmap(photo(), corners(1, Double.NaN), 1);
    ShadowLooper.idleMainLooper();
    assertEquals(0, model.getSavedCount());
    assertTrue(pages(model).isEmpty());
    // The crop cache directory was never created.
    assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ImageCropResultCache").exists());
  }
}
