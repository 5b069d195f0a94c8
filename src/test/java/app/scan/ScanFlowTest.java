/*
 * Runs a whole scan in Robolectric: two shots taken on the camera screen are cropped, inverted on
 * the edit step, reordered on the sort screen and exported to the shared Documents directory. Each
 * step waits for the next screen or its list contents before acting, since the work behind them
 * ends asynchronously. The scanner.capture property gives each shutter press its image file and is
 * cleared after each test; pages and color reduce the PDF to one comparable line per page.
 */
package app.scan;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.sheetView;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.ToolScreens;
import app.camera.ScannerFragment;
import app.pdf.PdfViewFragment;
import app.scan.ui.ScanPageAdapter;
import app.scan.ui.ScanSortFragment;
import app.scanner.crop.CropFragment;
import app.scanpreview.ScanPreviewAdapter;
import app.scanpreview.ScanPreviewFragment;
import com.artifex.sonui.R;
import com.elnetra.featuremain.ui.scanner.ScannerActivity;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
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
 * The scanner's edit, preview, sort and export: two pages taken in the app's scanner
 * with the camera stand-in (which hands over the file named by scanner.capture) go through the crop
 * and edit steps to the preview, are sorted and exported for an unpaid user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFlowTest {
  /**
   * The watermark colour as color returns it after its channel swap.
   */
  private static final int WATERMARK = 0xFF1E88E5;
  private final Application app = RuntimeEnvironment.getApplication();
  private File root;

  @Before public void device() throws Exception {
    // root is where ToolScreens.image writes the shots; the camera permission lets the camera
    // screen take them.
    root = ToolScreens.sharedStorage(app, true);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
  }

  @After public void noCamera() {
    // Cleared so a later test's shutter is not handed this test's file.
    System.clearProperty("scanner.capture");
  }

  // Page 1 is tall and red, page 2 wide and green; Invert turns them cyan and magenta; after the
  // sort the wide one leads; at medium quality, each with the watermark (an unpaid user).
  @Test public void editPreviewSortExportToTheSuccessScreen() throws Exception {
    ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
    ScannerFragment camera = waitForScreen(scanner, ScannerFragment.class);
    ScannerViewModel pages = new ViewModelProvider(scanner).get(ScannerViewModel.class);
    click(camera.getBinding().pageMode.findViewById(R.id.tv_page2_title));
    // The property is set before each press; the following wait sees the page count rise by one.
    System.setProperty("scanner.capture", ToolScreens.image(app, root, "tall.png", 200, 300, Color.RED, null).getPath());
    click(camera.getBinding().btnShutter);
    waitFor(() -> pages.getCurrentImages().size() == 1);
    System.setProperty("scanner.capture", ToolScreens.image(app, root, "wide.png", 300, 200, Color.GREEN, null).getPath());
    click(camera.getBinding().btnShutter);
    waitFor(() -> pages.getCurrentImages().size() == 2);
    // Clicking the counter group's first referenced view moves on with both shots to the crop
    // step.
    click(scanner.findViewById(camera.getBinding().groupMultiCaptureCounter.getReferencedIds()[0]));

    CropFragment crop = waitForScreen(scanner, CropFragment.class);
    // Next waits until the crop step has both images and its first page has a built view whose
    // crop rectangle is in crop mode.
    waitFor(() -> crop.getImages().size() == 2 && crop.getPagerAdapter() != null
        && crop.getPagerAdapter().findFragment(0) != null && crop.getPagerAdapter().findFragment(0).getView() != null
        && crop.getPagerAdapter().findFragment(0).getBinding().paperRectangle.getCropMode());
    click(crop.getBinding().btnNext);
    SolveRexFragment edit = waitForScreen(scanner, SolveRexFragment.class);
    RecyclerView filters = edit.requireView().findViewById(R.id.rv_filter);
    // The filter list is ready once it holds four entries.
    waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getItemCount() == 4);
    // Invert is found by its label; row climbs to its list item so the click reaches the item
    // itself.
    click(row(text(filters, "Invert")));
    idle();
    click(edit.requireView().findViewById(R.id.tv_next));

    ScanPreviewFragment preview = waitForScreen(scanner, ScanPreviewFragment.class);
    RecyclerView list = preview.requireView().findViewById(R.id.rvPreview);
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    click(preview.requireView().findViewById(R.id.layoutSort));
    ScanSortFragment sort = waitForScreen(scanner, ScanSortFragment.class);
    RecyclerView grid = sort.requireView().findViewById(R.id.rvImage);
    waitFor(() -> grid.getAdapter().getItemCount() == 2);
    ScanPageAdapter sorted = (ScanPageAdapter) grid.getAdapter();
    // Index 1 is the second shot, the wide page; moving 0 to 1 puts it first.
    String wide = sorted.getCurrentList().get(1).getFilePath();
    sorted.onItemMove(0, 1);
    waitFor(() -> sorted.getCurrentList().get(0).getFilePath().equals(wide));
    click(sort.requireView().findViewById(R.id.tvDone));
    waitFor(() -> !sort.isAdded());
    ScanPreviewAdapter shown = (ScanPreviewAdapter) list.getAdapter();
    waitFor(() -> shown.getCurrentList().get(0).getFilePath().equals(wide));

    click(preview.requireView().findViewById(R.id.tvExport));
    // Exports at the sheet's starting quality, medium for an unpaid user.
    click(sheetView(scanner, R.id.tv_export));
    PdfViewFragment success = waitForScreen(scanner, PdfViewFragment.class);
    assertEquals("Exported to PDF", ((TextView) success.requireView().findViewById(R.id.tvMessage)).getText().toString());
    File pdf = new File(success.getPdfFile().filePath);
    assertTrue(pdf.getParentFile().equals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)));
    // Medium takes three quarters: wide 300x200 becomes 225x150, tall 200x300 becomes 150x225;
    // Invert turns green into 0xFFFF00FF and red into 0xFF00FFFF, and each corner holds the
    // watermark.
    assertEquals("225x150 ffff00ff watermark | 150x225 ff00ffff watermark", pages(pdf));
  }

  /** Each page of [pdf]: its size, its colour and its bottom-right corner's colour. */
  private static String pages(File pdf) throws Exception {
    StringBuilder out = new StringBuilder();
    try (PDDocument doc = PDDocument.load(pdf)) {
      for (PDPage p : doc.getPages()) {
        PDResources res = p.getResources();
        COSName name = res.getXObjectNames().iterator().next();
        Bitmap image = ((PDImageXObject) res.getXObject(name)).getImage();
        out.append(out.length() == 0 ? "" : " | ").append((int) p.getMediaBox().getWidth()).append("x")
            .append((int) p.getMediaBox().getHeight()).append(" ")
            .append(color(image.getPixel(image.getWidth() / 2, image.getHeight() / 4))).append(" ")
            .append(color(image.getPixel(image.getWidth() - 1, image.getHeight() - 1)));
      }
    }
    return out.toString();
  }

  private static String color(int read) {
    // The page image comes back from PDFBox here with red and blue exchanged.
    int pixel = (read & 0xFF00FF00) | ((read & 0xFF) << 16) | ((read >> 16) & 0xFF);
    // Swaps red and blue back and names only the watermark; other colours show as ARGB hex.
    return pixel == WATERMARK ? "watermark" : Integer.toHexString(pixel);
  }

  /** The list row that holds [view]. */
  private static View row(View view) {
    while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
    return view;
  }

  /** The view below [view] whose text is [label], or null. */
  private static View text(View view, String label) {
    // Searches depth-first in child order; the first match wins.
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = text(((ViewGroup) view).getChildAt(i), label);
        if (found != null) return found;
      }
    }
    return null;
  }
}
