/*
 * Drives the Split PDF tool end to end under Robolectric with native graphics, on PDFs written
 * into a shared-storage root. Each test builds its input, opens the tool from the home, taps a
 * file row, and checks the screens that follow by reading and tapping views by id. The helpers
 * must run in order: openSplit gives the home, tapRow waits for the file selection and its row,
 * and pagesShown waits until all five page cells are laid out. Only then can pickPages,
 * continueButton and partPages index the grid's children. The produced files are checked by their
 * page text, read back through ToolScreens.pageTexts.
 */
package app.split;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.pageTexts;
import static app.ToolScreens.row;
import static app.ToolScreens.shown;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ToolScreens;
import app.filemanager.ui.PasswordRequiredSheet;
import app.pdf2.PdfSelectFragment;
import app.solrimex.ui.SplitSuccessFragment;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import com.elnetra.featuremain.ui.main.MainActivity;
import evtenor.SplitFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import split.page.SplitPageFragment;

/** Split PDF from the home's tools row, on a device's shared storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplitPdfTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Set before every test; inputs are written here, and the split's output is expected under its
   * PDF_ProX/PDF folder.
   */
  private File root;

  @Before public void sharedStorage() {
    root = ToolScreens.sharedStorage(app, true);
  }

  // Pages 1-2 and then 3-5 of a five-page PDF, picked on its pages screen, make two files with
  // those pages, listed on the success screen.
  @Test public void splitsFivePagesIntoOneToTwoAndThreeToFive() throws Exception {
    // The third argument is the password, null for an open file, and the fourth is the page count;
    // the checks below expect each page's text to be the name without its extension plus the page
    // number, such as "five 3".
    ToolScreens.pdf(root, "five.pdf", null, 5);
    MainActivity home = openSplit();
    SplitPageFragment pages = openPages(home, "five.pdf");
    // Each page cell shows its page: drawn, not blank, and not the next page's.
    RecyclerView grid = pages.requireView().findViewById(R.id.rvPages);
    // Kept so that each thumbnail can be compared with the one before it.
    android.graphics.Bitmap[] thumbs = new android.graphics.Bitmap[5];
    for (int i = 0; i < 5; i++) {
      android.widget.ImageView page = grid.getChildAt(i).findViewById(R.id.ivPage);
      // Thumbnails arrive after the cell is shown, so this polls until the drawable is a bitmap,
      // which the cast on the next line needs.
      waitFor(() -> page.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
      thumbs[i] = ((android.graphics.drawable.BitmapDrawable) page.getDrawable()).getBitmap();
      assertTrue(hasInk(thumbs[i]));
      // sameAs compares pixels, so neighbouring cells must differ; "five 1" and "five 2" draw
      // different text.
      if (i > 0) assertFalse(thumbs[i].sameAs(thumbs[i - 1]));
    }
    // Pages are picked by the number shown in the cell, not by position in the grid.
    pickPages(pages, 1, 2);
    click(pages.requireView().findViewById(R.id.tvContinue));

    SplitFragment split = waitForScreen(home, SplitFragment.class);
    // Each part row lists its pages joined by a comma and a space, so picking 1 and 2 gives "1,
    // 2".
    waitFor(() -> partPages(split).equals(Arrays.asList("1, 2")));
    // Each new file is named by the second it is made in.
    Thread.sleep(1100);
    // Add page goes back to the pages screen for another part; the selection there starts empty
    // again, as the Continue (0) check shows.
    click(split.requireView().findViewById(R.id.tvAddPage));
    // The screen switch lands after the click is handled, so both visibilities are polled
    // together.
    waitFor(() -> !split.isVisible() && pages.isVisible());
    assertEquals("Continue (0)", continueButton(pages).getText().toString());
    pickPages(pages, 3, 4, 5);
    click(continueButton(pages));
    // The second part is appended after the first rather than replacing it.
    waitFor(() -> split.isVisible() && partPages(split).equals(Arrays.asList("1, 2", "3, 4, 5")));
    TextView splitButton = split.requireView().findViewById(R.id.splitButton);
    // The number in the label is the count of parts, here 2.
    assertEquals("Split (2)", splitButton.getText().toString());
    click(splitButton);

    SplitSuccessFragment success = waitForScreen(home, SplitSuccessFragment.class);
    RecyclerView list = success.requireView().findViewById(R.id.rvFiles);
    // The two files, with the ad row second.
    waitFor(() -> list.getChildCount() == 3);
    List<PdfFile> files = success.getPdfFiles();
    assertEquals(2, files.size());
    assertEquals(Arrays.asList("five 1", "five 2"), pageTexts(new File(files.get(0).filePath)));
    assertEquals(Arrays.asList("five 3", "five 4", "five 5"), pageTexts(new File(files.get(1).filePath)));
    // Output goes to the PDF_ProX/PDF folder under the shared-storage root.
    assertTrue(files.get(0).filePath.startsWith(new File(root, "PDF_ProX/PDF").getPath()));
    // A tap selects a new file, and Open opens the selected one in the viewer.
    click(list.getChildAt(2));
    click(success.requireView().findViewById(R.id.tvOpen));
    // The viewer is started after the click is handled, so each of up to 50 rounds idles the
    // looper before asking the shadow application for a started activity.
    Intent viewer = null;
    for (int i = 0; i < 50 && viewer == null; i++) {
      idle();
      viewer = shadowOf(app).getNextStartedActivity();
    }
    // The viewer gets the second file's path, so Open follows the tapped row rather than the first
    // file.
    assertEquals(files.get(1).filePath, viewer.getData().getPath());
  }

  // With no page picked, Continue stays off; it comes on with one and goes off when it is let go.
  @Test public void anEmptySelectionIsRefused() throws Exception {
    ToolScreens.pdf(root, "five.pdf", null, 5);
    MainActivity home = openSplit();
    SplitPageFragment pages = openPages(home, "five.pdf");
    TextView next = continueButton(pages);
    assertEquals("Continue (0)", next.getText().toString());
    assertFalse(next.isEnabled());
    pickPages(pages, 2);
    assertTrue(next.isEnabled());
    // A second tap on the same page takes it out again, bringing the count back to 0.
    pickPages(pages, 2);
    assertEquals("Continue (0)", next.getText().toString());
    assertFalse(next.isEnabled());
  }

  // A protected PDF asks for its password when tapped (it is no error file), and only then shows
  // its pages.
  @Test public void aProtectedPdfAsksForItsPasswordFirst() throws Exception {
    ToolScreens.pdf(root, "locked.pdf", "secret", 5);
    MainActivity home = openSplit();
    tapRow(home, "locked.pdf");
    PasswordRequiredSheet sheet = waitForScreen(home, PasswordRequiredSheet.class);
    waitFor(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
    // While the sheet waits for the password, the pages screen must not open.
    assertNull(shown(home, SplitPageFragment.class));
    // No snackbar, so the locked file is not treated as unreadable.
    assertNull(snackbar(home.getWindow().getDecorView()));
    ((EditText) sheet.getDialog().findViewById(R.id.edtInput)).setText("secret");
    // With the right password entered, pagesShown then waits for all five pages.
    click(sheet.getDialog().findViewById(R.id.tvOk));
    pagesShown(home);
  }

  // A file that is no PDF can't be picked: the snackbar says so, and no pages open.
  @Test public void anUnreadableFileIsRefused() throws Exception {
    // Three bytes with no PDF structure, under a .pdf name so that it is listed.
    java.nio.file.Files.write(new File(root, "broken.pdf").toPath(), new byte[] {1, 2, 3});
    MainActivity home = openSplit();
    tapRow(home, "broken.pdf");
    waitFor(() -> snackbar(home.getWindow().getDecorView()) != null);
    assertEquals("This file cannot be selected", snackbar(home.getWindow().getDecorView()).getText().toString());
    assertNull(shown(home, SplitPageFragment.class));
    // Neither the pages screen nor the password sheet opens for it.
    assertNull(shown(home, PasswordRequiredSheet.class));
  }

  /** Whether [bitmap] has a pixel that is not white: the page's text. */
  private static boolean hasInk(android.graphics.Bitmap bitmap) {
    // Scans column by column and stops at the first match. Only the red channel is read, so a
    // pixel counts as ink when its red value is 249 or less.
    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        if (android.graphics.Color.red(bitmap.getPixel(x, y)) < 250) return true;
      }
    }
    return false;
  }

  /** The snackbar's message shown in [view], or null. */
  private static TextView snackbar(View view) {
    // Depth-first search from the given view; the first view with Material's snackbar text id is
    // returned.
    if (view.getId() == R.id.snackbar_text) return (TextView) view;
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        TextView found = snackbar(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The home, then Split PDF from its tools row: the split flow's file selection. */
  private MainActivity openSplit() throws Exception {
    // Returns the home activity; the split flow's screens are looked up inside it afterwards.
    return ToolScreens.openTool("Split PDF", SplitHostFragment.class);
  }

  /** Taps the row of [name] in the file selection: its pages screen, once the pages are in. */
  private static SplitPageFragment openPages(MainActivity home, String name) throws Exception {
    tapRow(home, name);
    return pagesShown(home);
  }

  /** Taps the row of [name] in the file selection. */
  private static void tapRow(MainActivity home, String name) throws Exception {
    PdfSelectFragment select = waitForScreen(home, PdfSelectFragment.class);
    // A lambda cannot assign a local, so a one-element array holds the row; the same lookup both
    // ends the wait and yields the view.
    View[] row = new View[1];
    waitFor(() -> (row[0] = row(select.requireView(), name)) != null);
    click(row[0]);
  }

  /** The pages screen of a five-page file, once the pages are in. */
  private static SplitPageFragment pagesShown(MainActivity home) throws Exception {
    SplitPageFragment pages = waitForScreen(home, SplitPageFragment.class);
    RecyclerView grid = pages.requireView().findViewById(R.id.rvPages);
    // Needs five adapter items and five attached cells, so it only fits five-page files; callers
    // index the grid's children directly and rely on every cell being attached.
    waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5 && grid.getChildCount() == 5);
    return pages;
  }

  /** Taps each of the pages numbered [numbers] on the pages screen. */
  private static void pickPages(SplitPageFragment pages, int... numbers) throws Exception {
    RecyclerView grid = pages.requireView().findViewById(R.id.rvPages);
    for (int n : numbers) {
      View page = null;
      // Only attached children are searched, and the last one whose label matches is kept;
      // assertNotNull fails the test when no cell shows that number.
      for (int i = 0; i < grid.getChildCount(); i++) {
        View child = grid.getChildAt(i);
        if (((TextView) child.findViewById(R.id.tvPage)).getText().toString().equals(String.valueOf(n))) page = child;
      }
      assertNotNull(page);
      // The card inside the cell takes the click. Idling afterwards lets the selection update the
      // Continue label before the next pick.
      page.findViewById(R.id.cvPage).performClick();
      idle();
    }
  }

  private static TextView continueButton(SplitPageFragment pages) {
    return pages.requireView().findViewById(R.id.tvContinue);
  }

  /** The pages of each file the split will make, as its row shows them. */
  private static List<String> partPages(SplitFragment split) {
    RecyclerView list = split.requireView().findViewById(R.id.rvSplitFiles);
    List<String> pages = new ArrayList<>();
    // Rows are read in child order, which is the order the parts were added.
    for (int i = 0; i < list.getChildCount(); i++) {
      pages.add(((TextView) list.getChildAt(i).findViewById(R.id.tvPages)).getText().toString());
    }
    return pages;
  }
}
