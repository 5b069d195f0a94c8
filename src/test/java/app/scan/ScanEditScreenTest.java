/*
 * Drives the scanner's edit step in Robolectric, from one-colour pages to the saved scan.
 * openEditor builds the ScannerActivity, puts the pages into the activity-scoped ScannerViewModel,
 * sends the host the SolveRex event and waits until every page has its filtered bitmap. Each test
 * then works the edit screen's views. next presses Next, waits for the preview and reads the saved
 * pages back from the scan database and disk in page order, so openEditor must run before it.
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

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.scan.database.ScanFolderWithImages;
import app.scan.ui.ScanImageComparator;
import app.scanpreview.ScanPreviewFragment;
import com.elnetra.base.glide.glideuriloader.Image;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder;
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;
import com.elnetra.featuremain.ui.scanner.ScannerActivity;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import scanner.host.ScannerHostEvent;
import scanner.host.ScannerHostFragment;
import solverex.ScanViewModel;
import solverex.SolveRexFragment;
import views.ViewUtils;

/** The edit step on the scanner host: the pages it is given, a filter picked, a page turned, Next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanEditScreenTest {
  private ScannerActivity activity;

  /**
   * Writes a 30x20 PNG filled with one colour to a new temp file in dir and wraps its absolute
   * path in an Image; the 30 by 20 shape lets a turned page be told by its width of 20.
   */
  private static Image page(File dir, int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = File.createTempFile("page", ".png", dir);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return new Image(file.getAbsolutePath(), null, null, "", null);
  }

  /** The scanner with [colors] as its cropped pages, on the edit step once the pages show. */
  private SolveRexFragment openEditor(int... colors) throws Exception {
    // The click guard's last time is static and outlives a test, whose clock starts again.
    ViewUtils.lastClickTime = 0L;
    activity = Robolectric.buildActivity(ScannerActivity.class).setup().get();
    ScannerHostFragment host = waitForScreen(activity, ScannerHostFragment.class);
    List<Image> images = new ArrayList<>();
    for (int color : colors) images.add(page(activity.getCacheDir(), color));
    // The pages go into the shared view model before the event, so the edit step finds them when
    // it starts.
    new ViewModelProvider(activity).get(ScannerViewModel.class).setImages(images);
    host.handleEvent(ScannerHostEvent.SolveRex.INSTANCE);
    SolveRexFragment edit = waitForScreen(activity, SolveRexFragment.class);
    // One filtered bitmap per page means every page is loaded; the tests read pixels from this
    // list, so asserting earlier would race the filter work.
    waitFor(() -> edit.getEditViewModel().getFilterSelected().getValue().size() == colors.length);
    return edit;
  }

  /** Next, then the saved pages in page order once the preview shows. */
  private List<Bitmap> next(SolveRexFragment edit) throws Exception {
    click(edit.requireView().findViewById(R.id.tv_next));
    waitForScreen(activity, ScanPreviewFragment.class);
    // Each saved scan gets a folder under Scan2Pdf named by its id; exactly one is expected, so
    // its name parses to the id that loads the scan.
    File[] folders = new File(activity.getFilesDir(), "Scan2Pdf").listFiles();
    assertEquals(1, folders.length);
    long folderId = Long.parseLong(folders[0].getName());
    // runBlocking with FlowKt.first takes the repository flow's first emission for that id, the
    // folder with its images.
    ScanFolderWithImages saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> FlowKt.first(edit.getEditViewModel().getScanFolderRepository().load(folderId), c));
    List<ScanImage> images = new ArrayList<>(saved.getImages());
    // ScanImageComparator puts the images in page order, so index 0 is the first page.
    Collections.sort(images, new ScanImageComparator());
    List<Bitmap> bitmaps = new ArrayList<>();
    for (ScanImage image : images) {
      try (FileInputStream in = new FileInputStream(image.getFilePath())) {
        bitmaps.add(BitmapFactory.decodeStream(in));
      }
    }
    return bitmaps;
  }

  // The pages come up with the second filter (Gray) on them; picking Invert puts it in Gray's place
  // on every page, rotate turns the shown (first) page, and Next saves the pages in order to the
  // scan database and opens their preview.
  @Test public void aPickedFilterAndATurnAreSavedAndThePreviewOpens() throws Exception {
    SolveRexFragment edit = openEditor(Color.rgb(200, 40, 40), Color.rgb(40, 40, 200));
    ScanViewModel pages = edit.getEditViewModel();
    // Sampled at the page centre; equal red and blue shows the default filter has grayed the red
    // page.
    int gray = pages.getFilterSelected().getValue().get(0).getPixel(15, 10);
    assertEquals(Color.red(gray), Color.blue(gray));
    assertEquals("1/2", ((TextView) edit.requireView().findViewById(R.id.tv_page_index)).getText().toString());

    RecyclerView filters = edit.requireView().findViewById(R.id.rv_filter);
    // The next wait checks this entry's effect: rgb(55, 215, 215) is 255 minus each channel of
    // rgb(200, 40, 40), the first page inverted.
    click(filters.findViewHolderForAdapterPosition(3).itemView);
    waitFor(() -> pages.getFilterSelected().getValue().get(0).getPixel(15, 10) == Color.rgb(55, 215, 215));
    click(edit.requireView().findViewById(R.id.layout_rotate));
    List<Bitmap> saved = next(edit);
    assertEquals(2, saved.size());
    // The turned 30x20 page is 20 wide and 30 high, so (10, 15) is its centre; the unturned second
    // page keeps width 30, and its inverted rgb(40, 40, 200) reads rgb(215, 215, 55).
    assertEquals(20, saved.get(0).getWidth());
    assertEquals(Color.rgb(55, 215, 215), saved.get(0).getPixel(10, 15));
    assertEquals(30, saved.get(1).getWidth());
    assertEquals(Color.rgb(215, 215, 55), saved.get(1).getPixel(15, 10));
  }

  // Brightness moved in the adjust panel and kept by Apply is saved over the default filter, and a
  // later move closed without Apply is undone; the panel's one seek bar shows each setting's own
  // value.
  @Test public void anAppliedBrightnessIsSaved() throws Exception {
    SolveRexFragment edit = openEditor(Color.rgb(100, 140, 180));
    ScanViewModel pages = edit.getEditViewModel();
    int gray = Color.red(pages.getFilterSelected().getValue().get(0).getPixel(15, 10));
    View view = edit.requireView();
    click(view.findViewById(R.id.layout_adjust));
    assertEquals(View.VISIBLE, view.findViewById(R.id.option_adjust).getVisibility());
    SeekBar bar = view.findViewById(R.id.seek_bar_adjust);
    // setProgress alone is not taken as a move; onStopTrackingTouch is called by hand so the edit
    // step acts on the value as at the end of a drag.
    bar.setProgress(70);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    // Progress 70, up from the default 50, must lift the red channel by more than 40 before Apply.
    waitFor(() -> Color.red(pages.getFilterSelected().getValue().get(0).getPixel(15, 10)) > gray + 40);
    click(view.findViewById(R.id.tv_apply_adjust));
    click(view.findViewById(R.id.layout_adjust));
    click(view.findViewById(R.id.layout_adjust_contrast));
    // The one bar shows contrast's untouched 50, then brightness's applied 70.
    assertEquals(50, bar.getProgress());
    click(view.findViewById(R.id.layout_adjust_brightness));
    assertEquals(70, bar.getProgress());
    bar.setProgress(20);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    click(view.findViewById(R.id.iv_close_adjust));
    // Closing without Apply after the move to 20 puts the bar back to the applied 70.
    assertEquals(70, bar.getProgress());
    int saved = next(edit).get(0).getPixel(15, 10);
    assertTrue(Color.red(saved) > gray + 40);
    // Red still equal to blue shows the brightness was laid over the gray filter, not in place of
    // it.
    assertEquals(Color.red(saved), Color.blue(saved));
  }

  // Back asks first: Continue editing keeps the edit step, Discard leaves it and drops its pages.
  @Test public void backAsksBeforeThePagesAreDiscarded() throws Exception {
    SolveRexFragment edit = openEditor(Color.WHITE);
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    // tv_negative keeps editing, so the edit step must still be resumed.
    click(sheetView(activity, R.id.tv_negative));
    assertTrue(edit.isResumed());
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    TextView discard = (TextView) sheetView(activity, R.id.tv_positive);
    assertEquals("Discard", discard.getText().toString());
    click(discard);
    waitFor(() -> !edit.isAdded());
    // Discard empties the shared view model's current pages as well as removing the screen.
    assertTrue(new ViewModelProvider(activity).get(ScannerViewModel.class).getCurrentImages().isEmpty());
  }

  // Pages added to a scan from its preview are saved into that scan's folder.
  @Test public void addedPagesGoIntoTheScansFolder() throws Exception {
    SolveRexFragment edit = openEditor(Color.WHITE);
    File dir = new File(activity.getFilesDir(), "Scan2Pdf/7");
    // prepareAddPage gives the view model the existing scan 7 to add to; next then finds
    // Scan2Pdf/7 as the only folder and loads scan 7 from it.
    new ViewModelProvider(activity).get(ScannerViewModel.class)
        .prepareAddPage(new ScanFolder(7L, dir.getAbsolutePath(), "7", 1L));
    assertEquals(1, next(edit).size());
    assertEquals(1, dir.listFiles().length);
  }
}
