/*
 * Exports a scan to PDF and checks each page's size, colour and watermark. keptPages stores two
 * solid-colour pages in the app's scan database out of page order and reads them back sorted.
 * export runs ExportScanPdfJob on them at a given quality and reduces the PDF to one line per
 * page, with color naming the colours read.
 */
package app.scan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import app.repository.ScanFolderRepository;
import app.repository.ScanImageRepository;
import app.scan.database.ScanFolderWithImages;
import app.scan.ui.ScanImageComparator;
import com.elnetra.featuremain.filemanager.domain.scanfolder.ScanFolder;
import com.elnetra.featuremain.filemanager.domain.scanimage.ScanImage;
import com.elnetra.featuremain.filemanager.local.PdfLocalDatabase;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import scanner.host.ExportScanPdfJob;
import solverex.ExportQuality;
import solverex.HighMode;
import solverex.LowMode;
import solverex.MediumMode;

/** The scan export: the kept pages in their order, scaled by the quality, watermarked unless the quality removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanExportTest {
  /**
   * The watermark colour as it reads after color's channel swap.
   */
  private static final int WATERMARK = 0xFF1E88E5;
  private final Application app = RuntimeEnvironment.getApplication();

  private String page(String name, int width, int height, int color) throws Exception {
    File dir = new File(app.getFilesDir(), "Scan2Pdf/1");
    dir.mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getAbsolutePath();
  }

  // Two pages kept in the scan database, the second one stored first; read back in page order.
  private List<ScanImage> keptPages() throws Exception {
    // PDFBox needs its resources loaded with the app before the job writes a PDF.
    PDFBoxResourceLoader.init(app);
    PdfLocalDatabase db = new DatabaseModule().providePdfDatabase(app);
    ScanFolderRepository folders = new ScanFolderRepository(db.scanFolderDao());
    ScanImageRepository images = new ScanImageRepository(db.scanImageDao());
    String red = page("red.png", 200, 100, Color.RED);
    String green = page("green.png", 100, 300, Color.GREEN);
    // The folder row goes in before the images that name folder id 1.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> folders.saveFolder(new ScanFolder(1L, "Scan2Pdf/1", "1", 1L), c));
    // Green is stored first with position 1, red second with position 0; the expected export, red
    // first, needs the comparator's sort.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> images.saveImages(Arrays.asList(
        new ScanImage(0L, green, 1L, 1), new ScanImage(0L, red, 1L, 0)), c));
    ScanFolderWithImages kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, c) -> FlowKt.first(folders.load(1L), c));
    List<ScanImage> pages = new ArrayList<>(kept.getImages());
    Collections.sort(pages, new ScanImageComparator());
    db.close();
    return pages;
  }

  /** Each page of the exported PDF: its width, height, middle colour and bottom-right corner colour. */
  private String export(List<ScanImage> pages, ExportQuality quality) throws Exception {
    ExportScanPdfJob job = new ExportScanPdfJob(app, pages, quality);
    // job.invoke runs the export coroutine to completion and returns the written PDF file.
    File pdf = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> job.invoke(c));
    StringBuilder out = new StringBuilder();
    try (PDDocument doc = PDDocument.load(pdf)) {
      for (PDPage p : doc.getPages()) {
        PDResources res = p.getResources();
        // Each page is expected to hold one image XObject; the first name found is used.
        COSName name = res.getXObjectNames().iterator().next();
        Bitmap image = ((PDImageXObject) res.getXObject(name)).getImage();
        int w = image.getWidth(), h = image.getHeight();
        // The size is the media box cut to ints; colours are read at the middle column a quarter
        // down, and at the bottom-right pixel where the watermark shows.
        out.append(out.length() == 0 ? "" : " | ").append((int) p.getMediaBox().getWidth()).append("x")
            .append((int) p.getMediaBox().getHeight()).append(" ").append(color(image.getPixel(w / 2, h / 4)))
            .append(" ").append(color(image.getPixel(w - 1, h - 1)));
      }
    }
    return out.toString();
  }

  private static String color(int read) {
    // The page image comes back from PDFBox here with red and blue exchanged.
    int pixel = (read & 0xFF00FF00) | ((read & 0xFF) << 16) | ((read >> 16) & 0xFF);
    // Unnamed colours come out as hex so a failed assertion shows what was read.
    return pixel == Color.RED ? "red" : pixel == Color.GREEN ? "green" : pixel == WATERMARK ? "watermark" : Integer.toHexString(pixel);
  }

  // The pages leave in their kept order; low, medium and high give half, three quarters and the
  // whole of the saved page; the watermark is on each page unless the quality removes it.
  @Test public void pagesInOrderScaledByQuality() throws Exception {
    List<ScanImage> pages = keptPages();
    // Low halves each page: 200x100 red becomes 100x50, 100x300 green 50x150; medium takes three
    // quarters, 150x75 and 75x225; HighMode(true) keeps full size and its corners show the page
    // colour, so no watermark.
    assertEquals("100x50 red watermark | 50x150 green watermark", export(pages, new LowMode(false)));
    assertEquals("150x75 red watermark | 75x225 green watermark", export(pages, new MediumMode(false)));
    assertEquals("200x100 red red | 100x300 green green", export(pages, new HighMode(true)));
  }
}
