package app.filesort;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import java.util.Comparator;

/**
 * Newest first: the arguments are swapped, so a larger lastModifier sorts earlier.
 */
public final class ReversePdfFileOrderD implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return Ja.a_2.b(((PdfFile) obj2).lastModifier, ((PdfFile) obj).lastModifier);
    }
}
