/*
 * A Robolectric shadow that opens the given descriptor with PdfBox to count pages when a
 * PdfRenderer is built. getPageCount returns that stored count, and close closes the kept
 * descriptor. A password-protected document is turned into a SecurityException after its
 * descriptor has been closed.
 */
package app.merge2;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's PdfRenderer as a device has it, which Robolectric leaves without its native part: it
 * counts the pages, a password-protected document throws SecurityException on opening, and it
 * closes the descriptor it was given when it closes (or fails to open).
 */
@Implements(PdfRenderer.class)
public class PdfRendererOnPdfBox {
  /**
   * Kept so that close, whether called by the renderer's user or from the failing constructor, can
   * release it.
   */
  private ParcelFileDescriptor input;
  private int pageCount;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    this.input = input;
    // The PdfBox document is closed as soon as its pages are counted; only the count outlives the
    // constructor.
    try (PDDocument doc = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
      pageCount = doc.getNumberOfPages();
    } catch (InvalidPasswordException e) {
      // No renderer reaches the caller when opening fails, so the descriptor is released here
      // before the exception is thrown.
      close();
      throw new SecurityException("password required", e);
    }
  }

  @Implementation
  protected int getPageCount() {
    return pageCount;
  }

  @Implementation
  protected void close() {
    try {
      input.close();
    } catch (IOException | RuntimeException e) {
      // Robolectric cannot release a descriptor without java.io opened to it; it counts as closed.
    }
  }
}
