/*
 * Robolectric tests of saving edited scan pages. Each test builds page images with page, gives
 * them a filter group or a turn, and saves them through SaveScanImagesJob in save. The saved
 * folder is then read back from the repository, sorted with ScanImageComparator, and each page
 * file is decoded. Colours are judged at the centre pixel through mid, away from the black marker
 * pixel. save expects exactly one folder under Scan2Pdf, so each test saves once.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import app.repository.ScanFolderRepository;
import app.repository.ScanImageRepository;
import app.scan.database.ScanFolderWithImages;
import app.scan.ui.ScanImageComparator;
import app.threading.AppExecutors;
import com.dorvetor.nortarex.model.FilterGroup;
import com.dorvetor.nortarex.model.FilterSample;
import com.dorvetor.nortarex.model.FilterType;
import com.elnetra.base.glide.glideuriloader.Image;
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase;
import di.database.DatabaseModule;
import filters.FilterHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
import solverex.SaveScanImagesJob;
import solverex.ScanViewModel;

/** The edit step's save: each page is written with the editor's filter group and its turn, in page order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanEditRulesTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own activity, database and
   * view model, and their app directories start empty.
   */
  private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
  private final PdfLocalDatabase db = new DatabaseModule().providePdfDatabase(activity.getApplication());
  private final ScanViewModel viewModel = new ScanViewModel(new FilterHelper(),
      new ScanFolderRepository(db.scanFolderDao()), new ScanImageRepository(db.scanImageDao()), new AppExecutors());

  /** A page image of one colour, with a black top-left pixel to see a turn by. */
  private Image page(int color, int width, int height) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    // The black marker sits at (0,0); mid reads (15,10) on a 30 by 20 page and (5,5) on a 10 by 10
    // page, so it never lands on the marker.
    bitmap.setPixel(0, 0, Color.BLACK);
    File file = File.createTempFile("page", ".png", activity.getCacheDir());
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless and ignores the quality value, so an untouched page reads back with
      // exactly the colour it was painted, which the exact-colour asserts rely on.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return new Image(file.getAbsolutePath(), null, null, "", null);
  }

  private static FilterSample adjust(String name, FilterType type, int progress) {
    FilterSample sample = new FilterSample(name, type);
    // The sample is reset before the progress is set, so the progress given is the sample's only
    // setting; the tests treat 50 as the neutral middle.
    sample.resetDefaultProgress();
    sample.resetFunctionType();
    sample.updateProgress(progress);
    return sample;
  }

  /** Saves the pages and returns the saved page bitmaps in the scan's page order. */
  private List<Bitmap> save(Image... images) throws Exception {
    // runBlocking runs the suspending job to completion on the test thread, passing its
    // continuation into invoke, so the files exist before they are read.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new SaveScanImagesJob(null, activity, Arrays.asList(images), viewModel).invoke(c));
    // The job writes one folder named by its numeric id; a second save in the same test would
    // break the length check.
    File[] folders = new File(activity.getFilesDir(), "Scan2Pdf").listFiles();
    assertEquals(1, folders.length);
    long folderId = Long.parseLong(folders[0].getName());
    ScanFolderWithImages saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> FlowKt.first(viewModel.getScanFolderRepository().load(folderId), c));
    List<ScanImage> pages = new ArrayList<>(saved.getImages());
    // The order in which the repository returns pages is not relied on; sorting with the
    // comparator gives the page order being tested.
    Collections.sort(pages, new ScanImageComparator());
    List<Bitmap> bitmaps = new ArrayList<>();
    for (ScanImage p : pages) {
      try (java.io.FileInputStream in = new java.io.FileInputStream(p.getFilePath())) {
        bitmaps.add(BitmapFactory.decodeStream(in));
      }
    }
    return bitmaps;
  }

  private static int mid(Bitmap b) {
    return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
  }

  // Pages are stored in the order they were edited; a filter in the group changes the saved image,
  // a page with no group is saved as it was.
  @Test public void savedPagesKeepTheirOrderAndTakeTheFilter() throws Exception {
    FilterGroup gray = new FilterGroup();
    gray.applySample(new FilterSample("Gray", FilterType.GRAY_SCALE));
    Image red = page(Color.rgb(200, 40, 40), 30, 20);
    Image blue = page(Color.rgb(40, 40, 200), 30, 20);
    Image green = page(Color.rgb(40, 200, 40), 30, 20);
    red.setFilterGroup(gray);
    List<Bitmap> saved = save(red, blue, green);
    assertEquals(3, saved.size());
    int first = mid(saved.get(0));
    // Grayscale leaves the three channels equal.
    assertEquals(Color.red(first), Color.green(first));
    assertEquals(Color.green(first), Color.blue(first));
    // Pages without a group keep their exact colours.
    assertEquals(Color.rgb(40, 40, 200), mid(saved.get(1)));
    assertEquals(Color.rgb(40, 200, 40), mid(saved.get(2)));
  }

  // Brightness above its middle lightens the saved page, contrast above it pulls the channels apart;
  // both back at the middle leave the group nothing to do.
  @Test public void brightnessAndContrastChangeTheSavedPage() throws Exception {
    int color = Color.rgb(100, 140, 180);
    FilterGroup group = new FilterGroup();
    group.applySample(adjust("Brightness", FilterType.BRIGHTNESS, 70));
    Image bright = page(color, 10, 10);
    bright.setFilterGroup(group);
    FilterGroup contrast = new FilterGroup();
    contrast.applySample(adjust("Contrast", FilterType.CONTRAST, 75));
    Image contrasted = page(color, 10, 10);
    contrasted.setFilterGroup(contrast);
    FilterGroup none = new FilterGroup();
    none.applySample(adjust("Brightness", FilterType.BRIGHTNESS, 50));
    Image same = page(color, 10, 10);
    same.setFilterGroup(none);
    List<Bitmap> saved = save(bright, contrasted, same);
    // Brightness at 70 raises the channels: red above 100 and blue above 180.
    assertTrue(Color.red(mid(saved.get(0))) > 100 && Color.blue(mid(saved.get(0))) > 180);
    int c = mid(saved.get(1));
    // Contrast at 75 pushes a channel below the middle lower and one above it higher: red falls
    // below 100 and blue rises above 180.
    assertTrue(Color.red(c) < 100 && Color.blue(c) > 180);
    // Brightness at 50 does nothing, so the page's colour is unchanged.
    assertEquals(color, mid(saved.get(2)));
  }

  // A turned page is saved turned a quarter counter-clockwise: width and height swap and the top-left
  // corner goes to the bottom-left; an unturned page keeps its shape.
  @Test public void aTurnedPageIsSavedTurned() throws Exception {
    Image turned = page(Color.WHITE, 30, 20);
    // A progress of -90 is the turn being tested.
    turned.setProgress(-90f);
    Image kept = page(Color.WHITE, 30, 20);
    List<Bitmap> saved = save(turned, kept);
    assertEquals(20, saved.get(0).getWidth());
    assertEquals(30, saved.get(0).getHeight());
    // Worked: turning a 30 by 20 image a quarter counter-clockwise maps (x,y) to (y, 29 - x), so
    // the marker at (0,0) lands at (0,29).
    assertEquals(Color.BLACK, saved.get(0).getPixel(0, 29));
    assertNotEquals(Color.BLACK, saved.get(0).getPixel(0, 0));
    assertEquals(30, saved.get(1).getWidth());
  }
}
