/*
 * Orders PdfFile items by file size, largest first, by swapping the arguments passed to
 * Long.compare.
 */
package app.filesort;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import java.util.Comparator;

public final class ReversePdfFileOrderC implements Comparator<PdfFile> {
    public final int compare(PdfFile obj, PdfFile obj2) {
        return Long.compare(obj2.getFileSize(), obj.getFileSize());
    }
}
