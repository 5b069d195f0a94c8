/*
 * Opens MainActivity with shared storage present, waits for its background loads, and then
 * replaces the host fragment's file list with two files written under the app's files directory.
 * showRenamePdfSheet opens RenamePdfSheet as a child fragment, and the test types into its binding
 * and clicks OK. Because the rename completes off the main thread, the test polls the loader's
 * list and the disk rather than asserting at once. paths() sorts the listed paths so the
 * comparison does not depend on list order.
 */
package app.filemanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.action.MainHostFragment;
import app.filesort.FileLoaderManager;
import com.elnetra.featuremain.databinding.BottomSheetRenamePdfBinding;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import com.elnetra.featuremain.ui.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The rename sheet opened from the file options of the home list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenameRulesTest {
  // An empty name disables OK; a name taken by a listed file, in another case, shows the error and
  // keeps the file; a new name renames the file on disk and in the list and closes the sheet; an
  // extension in capitals is kept once.
  @Test public void renameRules() throws Exception {
    // A device's shared storage: the home asks whether it may read it.
    ShadowEnvironment.addExternalDir("storage");
    // Maps the app's uid to its own package, so package lookups for the calling uid find the app.
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(android.os.Process.myUid(), RuntimeEnvironment.getApplication().getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The home's own loads run on background threads: let them end before the list is set here.
    for (int i = 0; i < 40; i++) {
      Thread.sleep(50);
      idle(100);
    }
    // host stays null if no MainHostFragment is attached, and the test then fails at
    // host.fileLoaderManager.
    MainHostFragment host = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof MainHostFragment) host = (MainHostFragment) f;
    }
    File dir = new File(activity.getFilesDir(), "docs");
    File report = file(dir, "report.pdf");
    File other = file(dir, "Other.pdf");
    PdfFile reportFile = new PdfFile("report.pdf", report.getAbsolutePath(), 4, new Date(), false, null, false, 0);
    PdfFile otherFile = new PdfFile("Other.pdf", other.getAbsolutePath(), 4, new Date(), false, null, false, 0);
    FileLoaderManager loader = host.fileLoaderManager;
    // runBlocking runs the suspend filterFiles to the end on this thread, so the two-file list is
    // in place before the sheet opens.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> loader.filterFiles(Arrays.asList(reportFile, otherFile), false, continuation));

    host.showRenamePdfSheet(reportFile);
    // 600 ms of looper time lets the sheet's show transaction commit before findFragmentByTag
    // looks it up.
    idle(600);
    RenamePdfSheet sheet = (RenamePdfSheet) host.getChildFragmentManager().findFragmentByTag("RenamePdfSheet");
    BottomSheetRenamePdfBinding binding = sheet.getBinding();
    // The field shows the name without its extension.
    assertEquals("report", binding.edtFileName.getText().toString());

    // Blanks alone count as empty.
    binding.edtFileName.setText("   ");
    assertFalse(binding.tvOk.isEnabled());

    // "other" differs from the listed "Other.pdf" only in case, so the name counts as taken: the
    // error shows and report.pdf stays on disk.
    binding.edtFileName.setText("other");
    assertTrue(binding.tvOk.isEnabled());
    binding.tvOk.performClick();
    idle(600);
    assertEquals(View.VISIBLE, binding.tvError.getVisibility());
    assertTrue(report.exists());

    binding.edtFileName.setText("summary");
    binding.tvOk.performClick();
    File summary = new File(dir, "summary.pdf");
    // Up to 100 rounds of 20 ms real time and 100 ms of looper time, until the loader lists the
    // new path; a timeout surfaces as a failed assertion below.
    for (int i = 0; i < 100 && !paths(loader).contains(summary.getAbsolutePath()); i++) {
      Thread.sleep(20);
      idle(100);
    }
    assertFalse(report.exists());
    assertTrue(summary.exists());
    // After sorting, ".../Other.pdf" comes before ".../summary.pdf" because uppercase 'O' sorts
    // before lowercase 's' and the directories are the same.
    assertEquals(Arrays.asList(other.getAbsolutePath(), summary.getAbsolutePath()), paths(loader));
    // A successful rename closes the sheet.
    assertFalse(sheet.isAdded());

    File upper = file(dir, "Scan.PDF");
    PdfFile upperFile = new PdfFile("Scan.PDF", upper.getAbsolutePath(), 4, new Date(), false, null, false, 0);
    host.showRenamePdfSheet(upperFile);
    idle(600);
    RenamePdfSheet upperSheet = (RenamePdfSheet) host.getChildFragmentManager().findFragmentByTag("RenamePdfSheet");
    assertEquals("Scan", upperSheet.getBinding().edtFileName.getText().toString());
    upperSheet.getBinding().edtFileName.setText("scan2");
    upperSheet.getBinding().tvOk.performClick();
    // The capital ".PDF" extension is kept once, giving scan2.PDF.
    File renamed = new File(dir, "scan2.PDF");
    for (int i = 0; i < 100 && !renamed.exists(); i++) {
      Thread.sleep(20);
      idle(100);
    }
    assertTrue(renamed.exists());
  }

  private static File file(File dir, String name) throws Exception {
    dir.mkdirs();
    File f = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      // Four bytes, "%PDF", which is enough content for these rename tests.
      out.write(new byte[] {'%', 'P', 'D', 'F'});
    }
    return f;
  }

  private static List<String> paths(FileLoaderManager loader) {
    List<String> paths = new ArrayList<>();
    for (PdfFile f : loader.files()) paths.add(f.filePath);
    // A null comparator sorts the paths in natural String order.
    paths.sort(null);
    return paths;
  }

  private static void idle(long ms) {
    // Runs the main-looper tasks due within ms, advancing the looper clock by that amount.
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
  }
}
