/*
 * Walks from the home screen's Scan to PDF tool into ScannerActivity, then through capture,
 * gallery import and the crop screen's editing controls to the next step. openScanner finds the
 * tool row, clicks it, catches the intent that click starts and builds the scanner from it. The
 * test shoots once in batch mode and imports two images through ImportScannerFragment. On
 * CropFragment it then drags a corner, toggles the crop and rotates four times. page and drag are
 * package helpers that ScanCaptureRulesTest also uses.
 */
package app.scanner;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.labelled;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.ToolScreens;
import app.camera.ScannerFragment;
import app.fragment.ImportScannerFragment;
import app.scanner.crop.CropFragment;
import app.scanner.crop.ImageCropFragment;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.elnetra.featuremain.ui.scanner.ScannerActivity;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;
import com.elnetra.featuremain.ui.scanner.scanner.display.PaperRectangle;
import imagetopdf.ImageToPdfTest;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import solverex.SolveRexFragment;

/**
 * The scanner's capture side from the home's scan tool: the system scanner is not on this
 * device, so the camera permission is asked and the app's own scanner opens; the camera stand-in's
 * capture hands over the file named by the system property scanner.capture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCaptureTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The storage where ToolScreens writes the camera frame and the images to import.
   */
  private File root;

  @Before public void device() throws Exception {
    root = ToolScreens.sharedStorage(app, true, ImageToPdfTest.MediaStoreImages.class);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    // Every test starts with a blue 300×400 frame already set as the camera's capture.
    System.setProperty("scanner.capture", ToolScreens.image(app, root, "photo.png", 300, 400, Color.BLUE, null).getPath());
  }

  @After public void noCamera() {
    System.clearProperty("scanner.capture");
  }

  @Test public void captureAndImportReachTheCropScreenAndTheEditStep() throws Exception {
    // Two images of opposite orientation, 200×300 and 300×200, for the picker to import.
    ToolScreens.image(app, root, "a.png", 200, 300, Color.RED, 0);
    ToolScreens.image(app, root, "b.png", 300, 200, Color.GREEN, 0);
    ScannerActivity scanner = openScanner();
    ScannerFragment camera = waitForScreen(scanner, ScannerFragment.class);
    // The activity-scoped view model holds the captured pages, so the test can read them without
    // the fragment.
    ScannerViewModel pages = new ViewModelProvider(scanner).get(ScannerViewModel.class);

    // batch mode: the photo waits beside the shutter
    click(camera.getBinding().pageMode.findViewById(R.id.tv_page2_title));
    click(camera.getBinding().btnShutter);
    waitFor(() -> pages.getCurrentImages().size() == 1);
    assertEquals(View.VISIBLE, camera.getBinding().layoutRecentImage.getVisibility());

    // the back arrow with nothing picked leaves the picker at once
    click(camera.getBinding().tvPickImage);
    ImportScannerFragment empty = waitForScreen(scanner, ImportScannerFragment.class);
    click(empty.getBinding().ivBack);
    // The wait ends once the empty picker fragment has been removed.
    waitFor(() -> !empty.isAdded());

    click(camera.getBinding().tvPickImage);
    ImportScannerFragment picker = waitForScreen(scanner, ImportScannerFragment.class);
    ToolScreens.pick(picker, "a.png");
    ToolScreens.pick(picker, "b.png");
    click(picker.requireView().findViewById(R.id.tv_import));

    CropFragment crop = waitForScreen(scanner, CropFragment.class);
    waitFor(() -> crop.getImages().size() == 2);
    // The pages keep the order they were picked in, so a.png is page 0.
    assertTrue(crop.getImages().get(0).getPath().endsWith("a.png"));
    ImageCropFragment page = page(crop, 0);
    PaperRectangle paper = page.getBinding().paperRectangle;
    double x = paper.getTopLeft().x, y = paper.getTopLeft().y;
    // The touch starts 5 px inside the top-left corner. The corner must move by the full (40, 30)
    // within half a pixel, so a corner at (10, 12) ends at (50, 42).
    drag(page.getBinding().imageView, (float) x + 5, (float) y + 5, 40, 30);
    assertEquals(x + 40, paper.getTopLeft().x, 0.5);
    assertEquals(y + 30, paper.getTopLeft().y, 0.5);

    // No crop takes the whole photo; the button then offers Auto crop, which brings the outline back
    TextView toggle = crop.getBinding().btnCrop;
    assertEquals("No crop", toggle.getText().toString());
    click(toggle);
    waitFor(() -> toggle.getText().toString().equals("Auto crop"));
    // With no crop the top-left corner sits at x 0, the photo's left edge.
    assertEquals(0, paper.getTopLeft().x, 0.5);
    click(toggle);
    waitFor(() -> toggle.getText().toString().equals("No crop"));

    // four quarter turns bring the outline back where it was
    double right = paper.getBottomRight().x, bottom = paper.getBottomRight().y;
    for (int turn = 0; turn < 4; turn++) click(crop.getBinding().btnRotate);
    // The rotation must read 0 after four turns, not 360.
    assertEquals(0, page.getBinding().imageView.getRotation(), 0.01);
    assertEquals(right, paper.getBottomRight().x, 0.5);
    assertEquals(bottom, paper.getBottomRight().y, 0.5);

    click(crop.getBinding().btnNext);
    // Next leads to SolveRexFragment.
    waitForScreen(scanner, SolveRexFragment.class);
  }

  /** The home, its scan tool, the camera permission (granted), the scanner that the grant opens. */
  private ScannerActivity openScanner() throws Exception {
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView tools = home.findViewById(R.id.rv_tools);
    // The tools list must have its adapter with all four tools before the search for the row
    // starts.
    waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 4);
    View tool = null;
    // The row may be off screen, so the list is scrolled alternately to its first and last item,
    // up to 100 times, and checked for the label after each layout.
    for (int i = 0; i < 100 && tool == null; i++) {
      tools.scrollToPosition(i % 2 == 0 ? 0 : tools.getAdapter().getItemCount() - 1);
      idle();
      tool = labelled(tools, "Scan to PDF");
    }
    click(tool);
    Intent[] started = new Intent[1];
    // A lambda cannot assign a local, so a one-element array holds the intent. The short-circuit
    // stops the polling once an intent is found, because each getNextStartedActivity call takes
    // the intent off the queue.
    waitFor(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(ScannerActivity.class.getName(), started[0].getComponent().getClassName());
    // Robolectric only records started activities, so the scanner is built from the recorded
    // intent by hand.
    return Robolectric.buildActivity(ScannerActivity.class, started[0]).setup().get();
  }

  /** The crop page [n], once its photo is shown with its corners. */
  static ImageCropFragment page(CropFragment crop, int n) throws Exception {
    // The wait ends when the page fragment exists, has a view, and its rectangle is in crop mode,
    // so its corners can be read.
    waitFor(() -> crop.getPagerAdapter() != null && crop.getPagerAdapter().findFragment(n) != null
        && crop.getPagerAdapter().findFragment(n).getView() != null
        && crop.getPagerAdapter().findFragment(n).getBinding().paperRectangle.getCropMode());
    return crop.getPagerAdapter().findFragment(n);
  }

  /** A finger put down at ([x], [y]) on [view] and moved by ([dx], [dy]). */
  static void drag(View view, float x, float y, float dx, float dy) throws Exception {
    long t = SystemClock.uptimeMillis();
    // All three events share down time t, are 20 ms apart and go to the photo view. Their
    // coordinates are in that view's own space.
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    // Idling lets any work posted by the touch run before the caller reads the corners.
    idle();
  }
}
