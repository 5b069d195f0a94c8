/*
 * Drives the scanner screen under Robolectric with a stubbed camera. camera() writes a
 * solid-colour 300x400 PNG into the shared-storage root and puts its path in the "scanner.capture"
 * system property, and the tests expect a shutter click to turn that file into a page. Each test
 * builds its own ScannerActivity and waits for the capture and crop fragments with the ToolScreens
 * helpers. The property is cleared after every test, so a test that never calls camera() runs with
 * no frame at all.
 */
package app.scanner;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.shown;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import app.ToolScreens;
import app.camera.Retake;
import app.camera.ScannerFragment;
import app.scanner.crop.CropFragment;
import com.elnetra.featuremain.ui.scanner.ScannerActivity;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;
import com.elnetra.featuremain.ui.scanner.scanner.display.PaperRectangle;
import java.io.File;
import org.opencv.core.Point;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The scanner's capture modes, retake and corner editing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCaptureRulesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private File root;

  /**
   * Runs before each test, so CAMERA is already granted when the activity is built; root is the
   * folder camera() writes frames into.
   */
  @Before public void device() {
    root = ToolScreens.sharedStorage(app, false);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
  }

  /**
   * Without this, a frame path left by one test would feed the next; aCameraWithNoFrameAddsNoPage
   * depends on the property being absent.
   */
  @After public void noCamera() {
    System.clearProperty("scanner.capture");
  }

  /**
   * Red frame first: the crop gets one page cached under ImageScanCache. Then a green frame and
   * Retake must replace that page rather than add a second one.
   */
  @Test public void singlePageCaptureGoesToCropAndARetakeReplacesItsPage() throws Exception {
    camera("first.png", Color.RED);
    ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
    ScannerFragment capture = waitForScreen(scanner, ScannerFragment.class);
    click(capture.getBinding().btnShutter);
    CropFragment crop = waitForScreen(scanner, CropFragment.class);
    waitFor(() -> crop.getImages().size() == 1);
    String first = crop.getImages().get(0).getPath();
    assertTrue(first.contains("ImageScanCache"));

    camera("second.png", Color.GREEN);
    click(crop.getBinding().btnRetake);
    // The wait asks for a ScannerFragment instance other than the first one, so that a fragment
    // still attached from before cannot satisfy it.
    waitFor(() -> shown(scanner, ScannerFragment.class) != null && shown(scanner, ScannerFragment.class) != capture);
    ScannerFragment retake = shown(scanner, ScannerFragment.class);
    // Retake(0) marks page index 0 as the one being replaced; the picker and page-mode controls
    // stay hidden while retaking.
    assertEquals(new Retake(0), retake.getState());
    assertNotEquals(View.VISIBLE, retake.getBinding().tvPickImage.getVisibility());
    assertNotEquals(View.VISIBLE, retake.getBinding().pageMode.getVisibility());
    click(retake.getBinding().btnShutter);
    waitFor(() -> shown(scanner, CropFragment.class) != null && shown(scanner, CropFragment.class) != crop);
    CropFragment again = shown(scanner, CropFragment.class);
    // The page count stays at 1 while the path changes, which shows the old page was replaced.
    waitFor(() -> again.getImages().size() == 1 && !again.getImages().get(0).getPath().equals(first));
  }

  /**
   * No camera() call here, so the shutter finds no frame. Ten idle rounds give the capture time to
   * finish before checking that no image was added and the same capture screen is still shown.
   */
  @Test public void aCameraWithNoFrameAddsNoPage() throws Exception {
    ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
    ScannerFragment capture = waitForScreen(scanner, ScannerFragment.class);
    click(capture.getBinding().btnShutter);
    for (int i = 0; i < 10; i++) idle();
    assertTrue(new ViewModelProvider(scanner).get(ScannerViewModel.class).getCurrentImages().isEmpty());
    assertEquals(capture, shown(scanner, ScannerFragment.class));
  }

  @Test public void aCornerDraggedInsideTheOtherThreeStopsOnTheirEdge() throws Exception {
    camera("page.png", Color.BLUE);
    ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
    click(waitForScreen(scanner, ScannerFragment.class).getBinding().btnShutter);
    CropFragment crop = waitForScreen(scanner, CropFragment.class);
    PaperRectangle paper = ScanCaptureTest.page(crop, 0).getBinding().paperRectangle;
    View photo = ScanCaptureTest.page(crop, 0).getBinding().imageView;
    // The drag starts 5 px inside the top-left corner and moves it toward three quarters of the
    // view's size, a point inside the triangle formed by the other three corners.
    double x = paper.getTopLeft().x, y = paper.getTopLeft().y;
    float toX = paper.getWidth() * 0.75f, toY = paper.getHeight() * 0.75f;
    ScanCaptureTest.drag(photo, (float) x + 5, (float) y + 5, toX - (float) x, toY - (float) y);
    // it may not go inside the triangle of the other three: it stops on that triangle's edge
    Point[] others = {paper.getTopRight(), paper.getBottomRight(), paper.getBottomLeft()};
    double nearest = Double.MAX_VALUE;
    for (int i = 0; i < 3; i++) {
      // (i + 1) % 3 wraps index 2 back to 0, so the three edges TR-BR, BR-BL and BL-TR close the
      // triangle.
      Point onEdge = PaperRectangle.closestPointOnLine(others[i], others[(i + 1) % 3], paper.getTopLeft());
      nearest = Math.min(nearest, Math.hypot(onEdge.x - paper.getTopLeft().x, onEdge.y - paper.getTopLeft().y));
    }
    // Within 1 px of an edge means the corner stopped on the boundary; the next check shows it did
    // not reach the target x.
    assertEquals(0.0, nearest, 1.0);
    assertNotEquals(toX, paper.getTopLeft().x, 1.0);

    // The outline is a triangle now, which crops to no page; the crop step still ends.
    click(crop.getBinding().btnNext);
    waitForScreen(scanner, solverex.SolveRexFragment.class);
  }

  /** The camera's next frame: a PNG of [color]. */
  private void camera(String name, int color) throws Exception {
    // Frames are written under root, the shared storage set up before each test.
    File file = new File(root, name);
    Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.setProperty("scanner.capture", file.getPath());
  }
}
