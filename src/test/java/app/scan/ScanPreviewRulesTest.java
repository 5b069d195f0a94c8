/*
 * Checks the scan preview's rules on the home MainActivity. Before each test a scan of pages a, b
 * and c, in that order, is written to the app database and disk, and each screen is added as a
 * fragment over the home's content. keptPages reads the scan back and sorts it, so tests compare
 * the stored names and order after acting through the views. The sheet tests read views through
 * sheetView and check which quality and watermark choice starts selected for unpaid and paid
 * users.
 */
package app.scan;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.sheetView;
import static app.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.ToolScreens;
import app.repository.ScanFolderRepository;
import app.repository.ScanImageRepository;
import app.scan.database.ScanFolderWithImages;
import app.scan.ui.ScanImageComparator;
import app.scan.ui.ScanPageAdapter;
import app.scan.ui.ScanSortFragment;
import app.scanpreview.ScanPreviewFragment;
import com.artifex.sonui.R;
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder;
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase;
import com.elnetra.featuremain.ui.iap.IapActivity;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.elnetra.featuremain.ui.scanner.ScannerViewModel;
import di.database.DatabaseModule;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import lanrevik.ui.ExportBottomSheet;
import org.junit.Before;
import prefs.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The scan preview's rules: the sort screen's new order is kept, pages are deleted, the export sheet's quality and watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPreviewRulesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Scan id 1 at Scan2Pdf/1; setUp's pages belong to it and every screen is given it.
   */
  private final ScanFolder folder = new ScanFolder(1L, "Scan2Pdf/1", "Scan 1", 1L);
  private MainActivity home;

  /**
   * Writes a 40x60 gray PNG under Scan2Pdf/1 and returns its absolute path for the page's row.
   */
  private String page(String name) throws Exception {
    File dir = new File(app.getFilesDir(), "Scan2Pdf/1");
    dir.mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.GRAY);
    File file = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getAbsolutePath();
  }

  /** The kept pages' file names, in their display order. */
  private List<String> keptPages() throws Exception {
    // Opened and closed around the read; first takes the stored state of scan 1 at that moment.
    PdfLocalDatabase db = new DatabaseModule().providePdfDatabase(app);
    ScanFolderWithImages kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, c) -> FlowKt.first(new ScanFolderRepository(db.scanFolderDao()).load(1L), c));
    List<ScanImage> pages = new ArrayList<>(kept.getImages());
    Collections.sort(pages, new ScanImageComparator());
    db.close();
    List<String> names = new ArrayList<>();
    // Only file names are compared, so directory paths do not affect the assertions.
    for (ScanImage p : pages) names.add(new File(p.getFilePath()).getName());
    return names;
  }

  // A scan of three pages a, b, c kept in the app database; the home as the screens' activity.
  @Before public void setUp() throws Exception {
    ToolScreens.sharedStorage(app, false);
    PdfLocalDatabase db = new DatabaseModule().providePdfDatabase(app);
    // The last argument is each page's place: a, b and c are 0, 1 and 2.
    List<ScanImage> pages = Arrays.asList(new ScanImage(0L, page("a.png"), 1L, 0),
        new ScanImage(0L, page("b.png"), 1L, 1), new ScanImage(0L, page("c.png"), 1L, 2));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new ScanFolderRepository(db.scanFolderDao()).saveFolder(folder, c));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new ScanImageRepository(db.scanImageDao()).saveImages(pages, c));
    db.close();
    home = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private void show(Fragment screen) throws Exception {
    // Added over the home's content with a back stack entry; idle lets the transaction run so the
    // screen's views can be looked up next.
    home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit();
    idle();
  }

  private ScanPreviewFragment preview() throws Exception {
    ScanPreviewFragment preview = new ScanPreviewFragment();
    preview.setScanFolder(folder);
    show(preview);
    RecyclerView list = preview.requireView().findViewById(R.id.rvPreview);
    // Waiting for more than one laid-out child as well as three items lets the delete test use
    // list.getChildAt(1).
    waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
    return preview;
  }

  // A page moved on the sort screen turns Done on; Done keeps the new order and closes the screen.
  @Test public void sortKeepsTheNewOrder() throws Exception {
    // The sort screen is given no folder; its pages come from the activity-scoped
    // ScannerViewModel, loaded here for the scan.
    new ViewModelProvider(home).get(ScannerViewModel.class).getScanPreviewData(folder);
    ScanSortFragment sort = new ScanSortFragment();
    show(sort);
    RecyclerView grid = sort.requireView().findViewById(R.id.rvImage);
    waitFor(() -> grid.getAdapter().getItemCount() == 3);
    TextView done = sort.requireView().findViewById(R.id.tvDone);
    assertFalse(done.isEnabled());
    ((ScanPageAdapter) grid.getAdapter()).onItemMove(0, 2);
    idle();
    assertTrue(done.isEnabled());
    click(done);
    waitFor(() -> !sort.isAdded());
    assertEquals("Changes saved", ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList("b.png", "c.png", "a.png"), keptPages());
  }

  // In select mode a tapped page is selected; Delete asks, then deletes it and leaves the others.
  @Test public void deleteRemovesTheSelectedPage() throws Exception {
    ScanPreviewFragment preview = preview();
    RecyclerView list = preview.requireView().findViewById(R.id.rvPreview);
    // layoutDelete enters select mode, where Delete stays off until a page is picked.
    click(preview.requireView().findViewById(R.id.layoutDelete));
    assertFalse(preview.requireView().findViewById(R.id.tvDelete).isEnabled());
    // Child 1 is page b; once the confirm sheet's positive button is pressed, a and c remain.
    click(list.getChildAt(1));
    assertTrue(preview.requireView().findViewById(R.id.tvDelete).isEnabled());
    click(preview.requireView().findViewById(R.id.groupDeleteAction));
    click(sheetView(home, R.id.tv_positive));
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    assertEquals(Arrays.asList("a.png", "c.png"), keptPages());
  }

  // For an unpaid user the sheet starts on medium with the watermark; low can be picked; turning the
  // removal on (or picking high) opens the premium offer instead, whose button opens the premium screen.
  @Test public void exportSheetQualityAndWatermarkOffer() throws Exception {
    ScanPreviewFragment preview = preview();
    click(preview.requireView().findViewById(R.id.tvExport));
    // Found by its tag javaClass in the preview's child fragment manager; the reference lets the
    // test see it closed later.
    ExportBottomSheet sheet = (ExportBottomSheet) preview.getChildFragmentManager().findFragmentByTag("javaClass");
    assertNotNull(sheet);
    assertTrue(sheetView(home, R.id.iv_select_medium).isSelected());
    assertFalse(((CompoundButton) sheetView(home, R.id.switch_remove_watermark)).isChecked());
    click(sheetView(home, R.id.layout_quality_low));
    assertTrue(sheetView(home, R.id.iv_select_low).isSelected());
    assertFalse(sheetView(home, R.id.iv_select_medium).isSelected());
    // No free trial button: picking low does not bring up the premium offer.
    assertNull(sheetView(home, R.id.tv_start_free_trial));

    ((CompoundButton) sheetView(home, R.id.switch_remove_watermark)).setChecked(true);
    idle();
    assertFalse(sheet.isAdded());
    assertNotNull(sheetView(home, R.id.tv_start_free_trial));
    click(sheetView(home, R.id.tv_start_free_trial));
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(IapActivity.class.getName(), started.getComponent().getClassName());
  }

  // A premium user's sheet starts on high quality with the watermark removed.
  @Test public void premiumUserStartsOnHighWithoutWatermark() throws Exception {
    // The paid flag is stored before the preview opens, so the sheet reads it when shown.
    new AppPreferences(app).setUserPaidToRemoveAds(true);
    ScanPreviewFragment preview = preview();
    click(preview.requireView().findViewById(R.id.tvExport));
    assertTrue(sheetView(home, R.id.iv_select_high).isSelected());
    assertTrue(((CompoundButton) sheetView(home, R.id.switch_remove_watermark)).isChecked());
  }
}
