/*
 * Feeds a file to Android's print framework. onLayout reports a single document info. onWrite
 * copies the file named by the document's c field into the printer's descriptor in 1024-byte
 * chunks. onFinish passes that path to a library call and clears PrintFlags.printing.
 */
package app.editor2;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.google.android.gms.internal.ads.w4_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final w4_2 document;

    public PdfPrintAdapter(w4_2 document) {
        this.document = document;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onFinish() {
        // The framework calls this once the print job is over, whether it succeeded, failed or was
        // cancelled.
        com.artifex.solib.a_2.e((String) this.document.c);
        PrintFlags.printing = false;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled layout has to be reported through onLayoutCancelled instead of being
        // finished.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT. Passing true tells the
            // framework the layout changed, so it goes on to request a write.
            layoutResultCallback.onLayoutFinished(new PrintDocumentInfo.Builder("Name of file").setContentType(0).build(), true);
        }
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        // Both handles start as null so the finally block can tell which ones were opened.
        Object inputFile = null;
        OutputStream outputStream = null;
        try {
            inputFile = com.artifex.solib.a_2.f((String) this.document.c);
            outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            byte[] buffer = new byte[1024];
            while (true) {
                int read = com.artifex.solib.a_2.a(inputFile, buffer);
                // A read of 0 or less ends the copy.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // All pages are reported as written, whatever pageRanges were requested.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            // a failed copy is reported to the print framework; the streams are still closed below
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (inputFile != null) {
                    com.artifex.solib.a_2.a(inputFile);
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // A close failure is only logged, since success or failure has already been
                // reported to the callback.
                e.printStackTrace();
            }
        }
    }
}
