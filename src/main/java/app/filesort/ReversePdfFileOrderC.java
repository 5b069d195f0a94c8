package app.filesort;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import java.util.Comparator;

/**
 * Largest first: swapped arguments put a bigger fileSize before a smaller one.
 */
public final class ReversePdfFileOrderC implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return Ja.a_2.b(((PdfFile) obj2).fileSize, ((PdfFile) obj).fileSize);
    }
}
