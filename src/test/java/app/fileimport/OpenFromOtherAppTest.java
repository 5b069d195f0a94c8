package app.fileimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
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
    File docx = folder.newFile("letter.docx");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
      zip.putNextEntry(new ZipEntry("word/document.xml"));
      zip.write("<xml/>".getBytes());
      zip.closeEntry();
    }
    List<StartApp.Screen> screens = StartApp.run(docx, 15);
    StartApp.Screen last = screens.get(screens.size() - 1);
    assertEquals(screens.toString(), "com.artifex.sonui.editor.OfficeReaderActivity", last.activity);
    assertTrue(last.texts.toString(), last.texts.contains("letter.docx"));

    Intent text = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(folder.newFile("notes.txt")), "text/plain")
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(text, 0).isEmpty());
  }
}
