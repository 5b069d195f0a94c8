/*
 * Checks that scan folders and their page images are still there after the database is closed and
 * opened again, and that a reorder is stored. The test writes through the two repositories inside
 * runBlocking, closes the database, then opens a new one for the same application. It reads a
 * folder back with load, which takes the first value of the repository's flow. It compares pages
 * through paths, which sorts them with ScanImageComparator and joins their file paths.
 */
package app.scan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.repository.ScanFolderRepository;
import app.repository.ScanImageRepository;
import app.scan.database.ScanFolderWithImages;
import app.scan.ui.ScanImageComparator;
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder;
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase;
import di.database.DatabaseModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The scans are kept in the app's database: folders with their pages, read back in page order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanStoreTest {
  /**
   * Every database opening uses this application as its context, so the second opening reads what
   * the first one wrote.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  private static ScanImage page(String path, long folderId, int order) {
    // Every page is given id 0, yet folder 100 later reads back three pages, so the saved pages
    // are stored as separate rows.
    return new ScanImage(0L, path, folderId, order);
  }

  private static ScanFolderWithImages load(PdfLocalDatabase db, long folderId) throws Exception {
    // FlowKt.first takes only the value the flow has now, so runBlocking returns instead of
    // waiting for more emissions.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> FlowKt.first(new ScanFolderRepository(db.scanFolderDao()).load(folderId), c));
  }

  private static String paths(ScanFolderWithImages folder) {
    List<ScanImage> images = new ArrayList<>(folder.getImages());
    // Sorting here makes the string independent of the order the database returns its rows: pages
    // saved as b, c, a with orders 1, 2, 0 give "a.png b.png c.png".
    Collections.sort(images, new ScanImageComparator());
    StringBuilder s = new StringBuilder();
    // A space is put before every path except the first, which is added while the builder is still
    // empty.
    for (ScanImage image : images) s.append(s.length() == 0 ? "" : " ").append(image.getFilePath());
    return s.toString();
  }

  // A folder saved with its pages is there, pages in their order, after the database is opened
  // again; a new sort order is stored by list position; another folder's pages stay apart.
  @Test public void foldersAndPagesAreKeptInOrder() throws Exception {
    PdfLocalDatabase db = new DatabaseModule().providePdfDatabase(app);
    ScanFolderRepository folders = new ScanFolderRepository(db.scanFolderDao());
    ScanImageRepository images = new ScanImageRepository(db.scanImageDao());
    ScanFolder folder = new ScanFolder(100L, "/files/Scan2Pdf/100", "100", 5L);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> folders.saveFolder(folder, c));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> folders.saveFolder(new ScanFolder(200L, "/other", "200", 6L), c));
    // The pages are saved out of order, and one of them belongs to folder 200, so the read order
    // must come from the stored order and load must filter by folder id.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> images.saveImages(Arrays.asList(
        page("b.png", 100L, 1), page("c.png", 100L, 2), page("a.png", 100L, 0), page("x.png", 200L, 0)), c));
    // Closing here makes every later read come from what was stored, not from the instance that
    // wrote it.
    db.close();

    db = new DatabaseModule().providePdfDatabase(app);
    ScanFolderWithImages kept = load(db, 100L);
    assertEquals(folder, kept.getFolder());
    assertEquals("a.png b.png c.png", paths(kept));

    // The sorted list is reversed to c, b, a, so after updateSort c is expected at position 0 and
    // a at position 2.
    List<ScanImage> reordered = new ArrayList<>(kept.getImages());
    Collections.sort(reordered, new ScanImageComparator());
    Collections.reverse(reordered);
    ScanImageRepository images2 = new ScanImageRepository(db.scanImageDao());
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> images2.updateSort(reordered, c));
    assertEquals("c.png b.png a.png", paths(load(db, 100L)));
    // The reorder changes only positions: folder 100 still holds exactly its three pages.
    assertEquals(3, load(db, 100L).getImages().size());
    assertEquals("x.png", paths(load(db, 200L)));
    db.close();
  }
}
