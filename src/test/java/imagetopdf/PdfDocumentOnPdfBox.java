package imagetopdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import java.io.IOException;
import java.io.OutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Android's PdfDocument as a device has it, which Robolectric leaves without its native part: each
 * page is a canvas of the page's size, and a finished page goes into the document as what was
 * drawn on it (here through Apache PDFBox, as an image filling the page).
 */
@Implements(PdfDocument.class)
public class PdfDocumentOnPdfBox {
  /**
   * One PDFBox document per PdfDocument, with pages in the order they are finished.
   */
  private final PDDocument doc = new PDDocument();
  /**
   * The open page's bitmap; each startPage replaces it, and finishPage reads it.
   */
  private Bitmap drawn;

  @Implementation
  protected void __constructor__() {}

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
    drawn = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
    // Page is created by reflection because it has no public constructor; its canvas draws
    // straight into drawn.
    return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, new Canvas(drawn)),
        ClassParameter.from(PdfDocument.PageInfo.class, info));
  }

  @Implementation
  protected void finishPage(PdfDocument.Page page) throws IOException {
    // The PDF page takes the bitmap's pixel size as its size in points, so a 400 by 200 page stays
    // 400 by 200 and keeps its shape.
    PDPage pdfPage = new PDPage(new PDRectangle(drawn.getWidth(), drawn.getHeight()));
    doc.addPage(pdfPage);
    PDImageXObject image = LosslessFactory.createFromImage(doc, drawn);
    try (PDPageContentStream content = new PDPageContentStream(doc, pdfPage)) {
      // The lossless image is drawn from the origin at full page size, covering the whole page.
      content.drawImage(image, 0, 0, drawn.getWidth(), drawn.getHeight());
    }
  }

  @Implementation
  protected void writeTo(OutputStream out) throws IOException {
    doc.save(out);
  }

  @Implementation
  protected void close() throws IOException {
    doc.close();
  }
}
