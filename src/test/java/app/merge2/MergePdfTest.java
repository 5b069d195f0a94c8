/*
 * Robolectric tests of Merge PDF from the home's tools row. The flow runs from file selection in
 * MergeOptionsSheet, to ordering in app.merge3.MergeFragment, to naming in MergeDialogFragment, to
 * the result in app.merge4.MergeFragment. Each test writes PDFs with ToolScreens.pdf under the
 * shared-storage root made in setup, then drives the selection through pick and tap. Progress is
 * read from the Select button's "Selected (n)" label. mergeAs confirms a name and returns the
 * written file, whose pages pageTexts reads back as "<name> <page>" strings.
 */
package app.merge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.ToolScreens;
import app.dialog.MergeOptionsSheet;
import app.filemanager.ui.PasswordRequiredSheet;
import app.merge3.MergeDialogFragment;
import app.merge3.MergeFragment;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.MainActivity;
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

/** Merge PDF from the home's tools row, on a device's shared storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MergePdfTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Shared-storage root set again before each test; the PDFs are written here and mergeAs looks
   * for its output below it.
   */
  private File root;

  @Before public void sharedStorage() {
    root = ToolScreens.sharedStorage(app, true);
  }

  // Three PDFs picked in an order of the user's own make one file with all their pages in that
  // order, and Open opens it.
  @Test public void mergesThreePdfsInThePickedOrder() throws Exception {
    // The arguments are folder, file name, password (null for none) and page count; a file's pages
    // later read back as its base name and page number, such as "two 2".
    ToolScreens.pdf(root, "one.pdf", null, 1);
    ToolScreens.pdf(root, "two.pdf", null, 2);
    ToolScreens.pdf(root, "three.pdf", null, 3);
    MainActivity home = openMerge();
    // The picks go three, one, two, which is neither name nor creation order, so the row order and
    // page order checked below can only come from the order of picking.
    pick(home, "three.pdf");
    pick(home, "one.pdf");
    pick(home, "two.pdf");
    TextView select = selectButton(home);
    assertEquals("Selected (3)", select.getText().toString());
    click(select);

    MergeFragment merge = waitForScreen(home, MergeFragment.class);
    // The rows are bound after the screen shows, so the test waits for all three before reading
    // their names.
    waitFor(() -> rowNames(merge).size() == 3);
    assertEquals(Arrays.asList("three.pdf", "one.pdf", "two.pdf"), rowNames(merge));
    File merged = mergeAs(home, merge, "Merged");

    // Worked: three.pdf gives 3 pages, one.pdf 1 and two.pdf 2, for 6 pages in the picked order.
    assertEquals(Arrays.asList("three 1", "three 2", "three 3", "one 1", "two 1", "two 2"), pageTexts(merged));
    app.merge4.MergeFragment result = waitForScreen(home, app.merge4.MergeFragment.class);
    assertEquals("Merged.pdf", ((TextView) result.requireView().findViewById(R.id.tvFileName)).getText().toString());
    click(result.requireView().findViewById(R.id.tv_open));
    Intent viewer = null;
    // Open starts the viewer some time after the click; up to 50 idle rounds are given for it
    // before the intent's data path is compared with the merged file.
    for (int i = 0; i < 50 && viewer == null; i++) {
      idle();
      viewer = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(merged.getPath(), viewer.getData().getPath());
  }

  // Select stays off until two files are picked, and goes off again when one is let go.
  @Test public void fewerThanTwoFilesAreRefused() throws Exception {
    ToolScreens.pdf(root, "one.pdf", null, 1);
    ToolScreens.pdf(root, "two.pdf", null, 2);
    MainActivity home = openMerge();
    TextView select = selectButton(home);
    assertFalse(select.isEnabled());
    pick(home, "one.pdf");
    assertEquals("Selected (1)", select.getText().toString());
    assertFalse(select.isEnabled());
    pick(home, "two.pdf");
    assertTrue(select.isEnabled());
    // A second pick of the same row lets it go, so the count falls from 2 to 1 and Select turns
    // off again.
    pick(home, "two.pdf");
    assertEquals("Selected (1)", select.getText().toString());
    assertFalse(select.isEnabled());
  }

  // PDFs that come in while the selection is empty bring back its search and Select.
  @Test public void filesThatArriveAfterAnEmptyListCanBePicked() throws Exception {
    MainActivity home = openMerge();
    MergeOptionsSheet sheet = waitForScreen(home, MergeOptionsSheet.class);
    // The wait makes sure the sheet has finished loading and found no files before any are
    // written.
    waitFor(() -> sheet.requireView().findViewById(R.id.layout_no_files).getVisibility() == View.VISIBLE);
    ToolScreens.pdf(root, "one.pdf", null, 1);
    ToolScreens.pdf(root, "two.pdf", null, 2);
    // Asks the sheet's loader to load again, so the two files written after the empty state show
    // up as rows.
    sheet.fileLoaderManager.reload();
    pick(home, "one.pdf");
    pick(home, "two.pdf");
    assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.search_binding).getVisibility());
    assertEquals(View.VISIBLE, selectButton(home).getVisibility());
    assertTrue(selectButton(home).isEnabled());
  }

  // A protected PDF asks for its password when picked (a wrong one is refused), and its pages go
  // into the merged file, which opens without one.
  @Test public void aProtectedPdfAsksForItsPassword() throws Exception {
    ToolScreens.pdf(root, "one.pdf", null, 1);
    ToolScreens.pdf(root, "locked.pdf", "secret", 2);
    MainActivity home = openMerge();
    // tap is used here rather than pick, because the label does not change until a right password
    // is given and pick would wait for that change.
    tap(home, "locked.pdf");
    DialogFragment sheet = waitForDialog(home, PasswordRequiredSheet.class);
    enterPassword(sheet, "wrong");
    waitFor(() -> sheet.getDialog().findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
    // A wrong password leaves the file unpicked.
    assertEquals("Selected (0)", selectButton(home).getText().toString());
    enterPassword(sheet, "secret");
    // getDialog returns null once the sheet is dismissed, which happens after the right password.
    waitFor(() -> sheet.getDialog() == null);
    waitFor(() -> selectButton(home).getText().toString().equals("Selected (1)"));
    pick(home, "one.pdf");
    click(selectButton(home));

    File merged = mergeAs(home, waitForScreen(home, MergeFragment.class), "Both");
    // The locked file was picked first, so its two pages lead.
    assertEquals(Arrays.asList("locked 1", "locked 2", "one 1"), pageTexts(merged));
  }

  /** The home, then Merge PDF from its tools row: the merge flow's file selection. */
  private MainActivity openMerge() throws Exception {
    return ToolScreens.openTool("Merge PDF", MergeHostFragment.class);
  }

  /** Merge on the merge screen, with [name] for the file: the file written once the result shows. */
  private File mergeAs(MainActivity home, MergeFragment merge, String name) throws Exception {
    TextView mergeButton = merge.requireView().findViewById(R.id.tv_merge);
    // The merge button may still be disabled when the screen first shows, so the test waits until
    // it can be clicked.
    waitFor(mergeButton::isEnabled);
    click(mergeButton);
    DialogFragment dialog = waitForDialog(home, MergeDialogFragment.class);
    EditText input = dialog.getDialog().findViewById(R.id.edt_file_name);
    // The name dialog offers "Merged" before anything is typed.
    assertEquals("Merged", input.getText().toString());
    input.setText(name);
    click(dialog.getDialog().findViewById(R.id.btn_confirm));
    waitForScreen(home, app.merge4.MergeFragment.class);
    // The output path is root/PDF_ProX/PDF/<name>.pdf; it is checked only after the result screen
    // has shown.
    File merged = new File(root, "PDF_ProX/PDF/" + name + ".pdf");
    assertTrue(merged.exists());
    return merged;
  }

  /** Taps the row of [name] in the file selection, and waits for the selection to take it in or let it go. */
  private static void pick(MainActivity home, String name) throws Exception {
    // The label is read before the tap, so a change either way counts, whether the file is taken
    // in or let go.
    String before = selectButton(home).getText().toString();
    tap(home, name);
    waitFor(() -> !selectButton(home).getText().toString().equals(before));
  }

  private static void tap(MainActivity home, String name) throws Exception {
    MergeOptionsSheet sheet = waitForScreen(home, MergeOptionsSheet.class);
    // A one-element array lets the polling lambda hand the found row back out, since a lambda can
    // only capture effectively final locals.
    View[] row = new View[1];
    waitFor(() -> (row[0] = row(sheet.requireView(), name)) != null);
    row[0].performClick();
    // Lets the click's handlers run before the caller checks anything.
    idle();
  }

  private static TextView selectButton(MainActivity home) {
    return shown(home, MergeOptionsSheet.class).requireView().findViewById(R.id.tv_select);
  }

  private static void enterPassword(DialogFragment sheet, String password) throws Exception {
    ((EditText) sheet.getDialog().findViewById(R.id.edtInput)).setText(password);
    click(sheet.getDialog().findViewById(R.id.tvOk));
    // Ten idle rounds give the password check time to finish before the caller's own waits begin.
    for (int i = 0; i < 10; i++) idle();
  }

  private static List<String> rowNames(MergeFragment merge) {
    // Only child views attached to the list are read, so only rows actually laid out are counted;
    // the three-row test relies on all of them fitting.
    RecyclerView list = merge.requireView().findViewById(R.id.rv_files);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
    }
    return names;
  }

  private static <T extends DialogFragment> T waitForDialog(FragmentActivity home, Class<T> type) throws Exception {
    T dialog = waitForScreen(home, type);
    // The fragment can be found before its dialog exists, so the helper also waits until getDialog
    // is non-null and showing.
    waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
    return dialog;
  }
}
