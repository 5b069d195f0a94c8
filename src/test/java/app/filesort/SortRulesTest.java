/*
 * Builds a FileLoaderManager over an in-memory Room database and checks every SortType. For each
 * type, sorted() sets it on the loader and runs FileSortCoroutineKt.sortFiles on a fresh copy of
 * the same four files, then joins the names with spaces. The sizes and dates are chosen so that
 * each pair of orders meets a tie, which shows how each order breaks it.
 */
package app.filesort;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.room.Room;
import app.file.PdfFileMapper;
import app.file.PdfFileRepository;
import app.threading.AppExecutors;
import com.elnetra.featuremain.constant.SortType;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.AppPreferences;

/** The orders of the sort sheet, as the file loader applies them to the list. */
@RunWith(RobolectricTestRunner.class)
public class SortRulesTest {
  private static PdfFile file(String name, long size, long modified) {
    return new PdfFile(name, "/storage/emulated/0/" + name, size, new Date(modified), false, null, false, 0);
  }

  // Names compare without case; old-first and small-first break ties by name, new-first and
  // large-first keep the list order.
  @Test public void eachSortTypeOrdersTheList() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // allowMainThreadQueries because the test runs on the main thread; the in-memory data is gone
    // at db.close().
    PdfLocalDatabase db = Room.inMemoryDatabaseBuilder(app, PdfLocalDatabase.class).allowMainThreadQueries().build();
    AppExecutors executors = new AppExecutors();
    FileLoaderManager loader = new FileLoaderManager(app, new AppPreferences(app),
        new PdfFileRepository(db.pdfFileDao(), new PdfFileMapper(), executors), executors);
    // Alpha and delta share size 10, and gamma and delta share the modified time 1000; these ties
    // are what the asserts below probe.
    List<PdfFile> files = Arrays.asList(file("beta.pdf", 30, 2000), file("Alpha.docx", 10, 3000),
        file("gamma.xlsx", 20, 1000), file("delta.pptx", 10, 1000));

    // New first is 3000, 2000, then gamma and delta tied at 1000, which keep their list order,
    // gamma before delta.
    assertEquals("Alpha.docx beta.pdf gamma.xlsx delta.pptx", sorted(loader, files, SortType.SortNewFirst));
    // Old first breaks the same 1000 tie by name, delta before gamma, then 2000 and 3000.
    assertEquals("delta.pptx gamma.xlsx beta.pdf Alpha.docx", sorted(loader, files, SortType.SortOldFirst));
    assertEquals("Alpha.docx beta.pdf delta.pptx gamma.xlsx", sorted(loader, files, SortType.SortAToZ));
    assertEquals("gamma.xlsx delta.pptx beta.pdf Alpha.docx", sorted(loader, files, SortType.SortZToA));
    // Large first is 30, 20, then Alpha and delta tied at 10, which keep their list order.
    assertEquals("beta.pdf gamma.xlsx Alpha.docx delta.pptx", sorted(loader, files, SortType.SortSizeDesc));
    // Small first puts the tied Alpha and delta by name, then gamma at 20 and beta at 30.
    assertEquals("Alpha.docx delta.pptx gamma.xlsx beta.pdf", sorted(loader, files, SortType.SortSizeAsc));
    db.close();
  }

  private static String sorted(FileLoaderManager loader, List<PdfFile> files, SortType type) throws Exception {
    loader.setSortType(type);
    // runBlocking waits for the suspend sort, and the fresh copy means every order starts from the
    // same input.
    List<PdfFile> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> FileSortCoroutineKt.sortFiles(new ArrayList<>(files), loader, continuation));
    StringBuilder names = new StringBuilder();
    // A space goes before every name except the first.
    for (PdfFile f : result) names.append(names.length() == 0 ? "" : " ").append(f.getFileName());
    return names.toString();
  }
}
