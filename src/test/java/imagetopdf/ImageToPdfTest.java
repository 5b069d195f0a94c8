/*
 * Drives the Image to PDF tool end to end: a MediaStore provider defined here serves album rows
 * backed by real image files under the shared-storage root, the picker (DetailFragment) lists and
 * picks them, Import hands the picks to the pages screen (ImageToPdfFragment), and Convert writes
 * a PDF that the result screen (ImageDetailFragment) shows and opens. Every test inserts its
 * images first and then builds a fresh home through openImageToPdf, so the picker's album query
 * sees them. The written PDF is read back with PDFBox in pageShapes, so page count, order and
 * aspect are checked rather than pixel content.
 */
package imagetopdf;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.labelled;
import static app.ToolScreens.shown;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ToolScreens;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import imagetopdf.detail.DetailFragment;
import imagetopdf.result.ImageDetailFragment;
import imagetopdf2.ImageToPdfFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Image to PDF from the home's tools row, on images of the device's albums (MediaStore). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToPdfTest {
  /**
   * The application context that the ToolScreens helpers, the provider and the started-activity
   * checks all share.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Shared-storage root, made fresh before each test; every image and PDF of the test lives under
   * it.
   */
  private File root;

  @Before public void sharedStorage() {
    // Runs before each test, so each one starts on an empty image list and a new root; passing
    // MediaStoreImages makes album queries answered by the provider defined below.
    root = ToolScreens.sharedStorage(app, true, MediaStoreImages.class);
  }

  // Three album images picked in an order of the user's own make a PDF of three pages, one per
  // image in that order, which the result screen opens.
  @Test public void threeImagesMakeAPdfInThePickedOrder() throws Exception {
    // Must come before the home is built, since the picker lists the album when it opens.
    threeImages();
    MainActivity home = openImageToPdf();
    DetailFragment picker = waitForScreen(home, DetailFragment.class);
    // The picker's adapter appears asynchronously, so the null check has to come before the count;
    // three items means the whole album is listed.
    waitFor(() -> picker.getImageAdapter() != null && picker.getImageAdapter().getItemCount() == 3);
    // Picks are made in an order (tall, square, wide) that the checks below expect back both in
    // the chosen strip and in the PDF's pages.
    ToolScreens.pick(picker, "tall.png");
    ToolScreens.pick(picker, "square.png");
    ToolScreens.pick(picker, "wide.png");
    // Each cell and the picked images' strip show their images.
    RecyclerView cells = picker.requireView().findViewById(R.id.rv_album_image);
    // Thumbnails load asynchronously, so each cell is polled until the pixel at its centre takes
    // its image's colour; colourOf maps the cell's path to the colour threeImages drew.
    for (int i = 0; i < 3; i++) {
      View cell = cells.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_image);
      int colour = colourOf(picker.getImageAdapter().getItem(i).getPath());
      waitFor(() -> centre(cell) == colour);
    }
    RecyclerView strip = picker.requireView().findViewById(R.id.rv_chosen_image);
    // Expected strip colours in pick order: tall is green, square blue, wide red.
    int[] picked = {Color.GREEN, Color.BLUE, Color.RED};
    for (int i = 0; i < 3; i++) {
      // A final copy of the index for the lambda; the row may still be unbound, hence the null
      // check before reading its pixel.
      int at = i;
      waitFor(() -> strip.findViewHolderForAdapterPosition(at) != null
          && centre(strip.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_image)) == picked[at]);
    }
    TextView importButton = picker.requireView().findViewById(R.id.tv_import);
    // The label counts the picks, so three picks read "Import (3)".
    assertEquals("Import (3)", importButton.getText().toString());
    click(importButton);

    ImageToPdfFragment pages = waitForScreen(home, ImageToPdfFragment.class);
    RecyclerView grid = pages.requireView().findViewById(R.id.rv_image);
    // Four grid items for three pages: the last one is the add cell that the third test taps to
    // open the picker again.
    waitFor(() -> grid.getAdapter().getItemCount() == 4);
    View convert = pages.requireView().findViewById(R.id.tv_convert);
    assertTrue(convert.isEnabled());
    click(convert);

    ImageDetailFragment result = waitForScreen(home, ImageDetailFragment.class);
    File pdf = new File(result.getPdfFile().filePath);
    // Tall, square, wide is the pick order, not the album's listing order, so the page order comes
    // from the picks.
    assertEquals(Arrays.asList("tall", "square", "wide"), pageShapes(pdf));
    assertEquals(pdf.getName(), ((TextView) result.requireView().findViewById(R.id.tvFileName)).getText().toString());
    click(result.requireView().findViewById(R.id.tv_open));
    // Opening starts a viewer activity that may only be recorded after posted work runs, so this
    // polls up to 50 idle rounds for it.
    Intent viewer = null;
    for (int i = 0; i < 50 && viewer == null; i++) {
      idle();
      viewer = shadowOf(app).getNextStartedActivity();
    }
    // The viewer is handed the PDF itself: its data URI's path is the file's path.
    assertEquals(pdf.getPath(), viewer.getData().getPath());
  }

  // Import stays off until an image is picked, and Convert goes off once the pages are reset:
  // no PDF is made without an image.
  @Test public void noPdfIsMadeWithoutAnImage() throws Exception {
    ToolScreens.image(app, root, "one.png", 200, 200, Color.RED, 1);
    MainActivity home = openImageToPdf();
    DetailFragment picker = waitForScreen(home, DetailFragment.class);
    waitFor(() -> picker.getImageAdapter() != null && picker.getImageAdapter().getItemCount() == 1);
    TextView importButton = picker.requireView().findViewById(R.id.tv_import);
    // With nothing picked the count reads 0 and the button is disabled.
    assertEquals("Import (0)", importButton.getText().toString());
    assertFalse(importButton.isEnabled());
    ToolScreens.pick(picker, "one.png");
    assertTrue(importButton.isEnabled());
    click(importButton);

    ImageToPdfFragment pages = waitForScreen(home, ImageToPdfFragment.class);
    View convert = pages.requireView().findViewById(R.id.tv_convert);
    assertTrue(convert.isEnabled());
    // tv_right clears the pages; Convert then goes disabled, which the wait confirms.
    click(pages.requireView().findViewById(R.id.tv_right));
    waitFor(() -> !convert.isEnabled());
    // Convert is tapped anyway; 20 idle rounds give any write time to happen before the public
    // Documents folder is checked.
    click(convert);
    for (int i = 0; i < 20; i++) idle();
    File[] written = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
    // A null listing means the folder was never made, which counts as nothing written.
    assertTrue(written == null || written.length == 0);
  }

  // Add pages opens the picker again and puts its images after the pages there; a removed page is
  // left out of the PDF.
  @Test public void addedImagesComeAfterAndARemovedPageIsLeftOut() throws Exception {
    threeImages();
    MainActivity home = openImageToPdf();
    DetailFragment first = waitForScreen(home, DetailFragment.class);
    waitFor(() -> first.getImageAdapter() != null && first.getImageAdapter().getItemCount() == 3);
    // A single pick leaves two grid items: the wide page at 0 and the add cell at 1.
    ToolScreens.pick(first, "wide.png");
    click(first.requireView().findViewById(R.id.tv_import));
    ImageToPdfFragment pages = waitForScreen(home, ImageToPdfFragment.class);
    RecyclerView grid = pages.requireView().findViewById(R.id.rv_image);
    waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
    click(grid.findViewHolderForAdapterPosition(1).itemView);

    // The picker comes back as a new fragment instance, so this waits for one that is not the
    // first picker.
    waitFor(() -> shown(home, DetailFragment.class) != first);
    DetailFragment more = shown(home, DetailFragment.class);
    waitFor(() -> more.getImageAdapter() != null && more.getImageAdapter().getItemCount() == 3);
    ToolScreens.pick(more, "tall.png");
    ToolScreens.pick(more, "square.png");
    click(more.requireView().findViewById(R.id.tv_import));
    // After the second import the grid is wide, tall, square plus the add cell, so position 1 is
    // the tall page that gets removed.
    waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.findViewHolderForAdapterPosition(1) != null);
    click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove));
    // Three items left: wide, square and the add cell.
    waitFor(() -> grid.getAdapter().getItemCount() == 3);
    click(pages.requireView().findViewById(R.id.tv_convert));

    ImageDetailFragment result = waitForScreen(home, ImageDetailFragment.class);
    // Wide first, then square: the added images follow the existing page and the removed tall page
    // is gone.
    assertEquals(Arrays.asList("wide", "square"), pageShapes(new File(result.getPdfFile().filePath)));
  }

  /** The home, then Image to PDF from its tools row. */
  private MainActivity openImageToPdf() throws Exception {
    // A fresh home is built on each call, so each test starts from the home screen.
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView tools = home.findViewById(R.id.rv_tools);
    // The tools row holds four tools once its adapter is filled.
    waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 4);
    View tool = null;
    // The labelled row may not be laid out yet, so each of up to 100 rounds scrolls to the start,
    // idles and looks again.
    for (int i = 0; i < 100 && tool == null; i++) {
      tools.scrollToPosition(0);
      idle();
      tool = labelled(tools, "Image to PDF");
    }
    click(tool);
    return home;
  }

  /** The shape of each page of [pdf]: wide, tall or square. */
  private static List<String> pageShapes(File pdf) throws Exception {
    // Shapes are judged by width over height with a margin: above 1.2 is wide, below 0.8 tall,
    // anything between square; a 400 by 200 box gives 2.0, wide, and a 300 by 300 box gives 1.0,
    // square.
    List<String> shapes = new ArrayList<>();
    // try-with-resources closes the loaded document once all pages are read.
    try (PDDocument doc = PDDocument.load(pdf)) {
      for (int n = 0; n < doc.getNumberOfPages(); n++) {
        PDRectangle box = doc.getPage(n).getMediaBox();
        float ratio = box.getWidth() / box.getHeight();
        shapes.add(ratio > 1.2f ? "wide" : ratio < 0.8f ? "tall" : "square");
      }
    }
    return shapes;
  }

  /**
   * The device's MediaStore as far as this test needs it: the images inserted through the
   * ContentResolver, newest first; other tables are empty.
   */
  public static class MediaStoreImages extends ContentProvider {
    /**
     * Inserted rows in insert order; a row's list index is its _ID minus 1.
     */
    private final List<ContentValues> images = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    /**
     * The cursor takes the caller's projection as its columns, so an answer for any other table is
     * empty but still has the expected columns.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return cursor;
      List<ContentValues> rows = new ArrayList<>(images);
      // Newest first by DATE_MODIFIED; every inserted row must carry that column, because the
      // comparator unboxes it.
      rows.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.Images.Media.DATE_MODIFIED), a.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
      for (ContentValues row : rows) {
        Object[] values = new Object[projection.length];
        // Columns a row lacks come back as null.
        for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
        cursor.addRow(values);
      }
      return cursor;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      ContentValues row = new ContentValues(values);
      // IDs are 1-based positions: the first insert gets 1, the third gets 3.
      row.put(MediaStore.Images.Media._ID, (long) images.size() + 1);
      images.add(row);
      // The returned URI ends in the same number, which openFile parses back; the third insert
      // gives a URI ending in 3, read from index 2.
      return Uri.withAppendedPath(uri, String.valueOf(images.size()));
    }

    // A row's image, read as the media store serves it: from its file.
    @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      // Maps the URI's last segment back to a row and opens the file named by its DATA column,
      // read-only.
      File file = new File(images.get(Integer.parseInt(uri.getLastPathSegment()) - 1).getAsString(MediaStore.Images.Media.DATA));
      return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * The remaining operations do nothing: no MIME type, and deletes and updates change no rows.
     */
    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }

  /** The colour of the centre of [view] as it draws. */
  private static int centre(View view) {
    // The view must already be laid out, since a bitmap cannot be made with a zero width or
    // height.
    android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(shot));
    // Reads the middle pixel; a 100 by 100 view is sampled at (50, 50).
    return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
  }

  /** The colour of the image at [path], as threeImages makes it. */
  private static int colourOf(String path) {
    // Any path that is neither wide.png nor tall.png is taken to be the blue square.
    return path.endsWith("wide.png") ? Color.RED : path.endsWith("tall.png") ? Color.GREEN : Color.BLUE;
  }

  /** Wide red, tall green and square blue images in the album, newest last. */
  private void threeImages() throws Exception {
    // Width and height give each image its shape: 400 by 200 is wide, 200 by 400 tall, 300 by 300
    // square.
    ToolScreens.image(app, root, "wide.png", 400, 200, Color.RED, 3);
    ToolScreens.image(app, root, "tall.png", 200, 400, Color.GREEN, 2);
    ToolScreens.image(app, root, "square.png", 300, 300, Color.BLUE, 1);
  }
}
