/*
 * Orders PdfFile items in descending getLastModifier order by comparing the second argument's
 * value with the first's.
 */
package app.filesort;

import com.elnetra.featuremain.filemanager.domain.PdfFile;

import java.util.Comparator;

public final class ReversePdfFileOrderD implements Comparator<PdfFile> {
    public final int compare(PdfFile obj, PdfFile obj2) {
        return obj2.getLastModifier().compareTo(obj.getLastModifier());
    }
}
