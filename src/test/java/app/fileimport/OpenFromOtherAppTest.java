package app.fileimport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.OpenableColumns;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import start.StartApp;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenFromOtherAppTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  // A PDF handed over by another app goes from the splash to the home, which opens it in the viewer.
  @Test public void aPdfOpensInTheViewer() throws Exception {
    PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
    File pdf = folder.newFile("report.pdf");
    try (PDDocument document = new PDDocument()) {
      document.addPage(new PDPage());
      document.save(pdf);
    }
    List<StartApp.Screen> screens = StartApp.run(pdf, 15);
    assertEquals(screens.toString(), "com.elnetra.featuremain.ui.pdfview.PdfViewerActivity", screens.get(screens.size() - 1).activity);
  }

  // Any other type (here a Word document) opens in the Office reader; a type the manifest does not
  // name reaches no screen of the app.
  @Test public void otherTypesOpenInTheOfficeReader() throws Exception {
    List<StartApp.Screen> screens = StartApp.run(docx(folder.newFile("letter.docx")), 15);
    StartApp.Screen last = screens.get(screens.size() - 1);
    assertEquals(screens.toString(), "com.artifex.sonui.editor.OfficeReaderActivity", last.activity);
    assertTrue(last.texts.toString(), last.texts.contains("letter.docx"));

    Intent text = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(folder.newFile("notes.txt")), "text/plain")
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(text, 0).isEmpty());
  }

  // Without storage access, a document another app serves (a content URI) is copied into the app's
  // storage, named after the app and the name its provider gives, and the copy opens.
  @Test public void servedContentIsCopiedAndOpened() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    List<StartApp.Screen> screens = openServed(docx(folder.newFile("letter.docx")));

    assertEquals(screens.toString(), "com.artifex.sonui.editor.OfficeReaderActivity", screens.get(screens.size() - 1).activity);
    // Shared storage is not mounted in this run, so the copy goes under the app's internal files.
    File copy = new File(app.getFilesDir(), "PDF Reader_letter.docx");
    assertArrayEquals(Files.readAllBytes(OtherAppFiles.file.toPath()), Files.readAllBytes(copy.toPath()));
  }

  // A copy that fails (the other app's file is gone) ends the import: no reader opens on an empty
  // copy.
  @Test public void aCopyThatFailsOpensNothing() throws Exception {
    List<StartApp.Screen> screens = openServed(new File(folder.getRoot(), "gone.docx"));

    assertEquals(screens.toString(), "com.elnetra.featuremain.ui.main.MainActivity", screens.get(screens.size() - 1).activity);
  }

  /** Without storage access, another app hands over [file] as a content URI of its provider. */
  private static List<StartApp.Screen> openServed(File file) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    OtherAppFiles.file = file;
    Robolectric.setupContentProvider(OtherAppFiles.class, "other.app.files");
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
    Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://other.app.files/42"),
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    return StartApp.runWith(view, 15);
  }

  private static File docx(File file) throws Exception {
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      zip.putNextEntry(new ZipEntry("word/document.xml"));
      zip.write("<xml/>".getBytes());
      zip.closeEntry();
    }
    return file;
  }

  /** Another app's provider: serves one file under a display name and size. */
  public static class OtherAppFiles extends ContentProvider {
    static File file;

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      cursor.addRow(new Object[] {file.getName(), file.length()});
      return cursor;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }
}
