/*
 * Two file helpers. getPdfFile maps a name to a .pdf file inside a fixed folder under external
 * storage and creates that folder if it does not exist. isImageFile reports whether a path names a
 * non-empty file with a .jpg, .jpeg, .png or .heic extension.
 */
package app.filesort;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class PdfFileUtils {

    public static File getPdfFile(String str) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PDF_ProX" + File.separator + "PDF");
        if (!file.exists()) {
            file.mkdirs();
        }
        // For example, "report" gives a file named "report.pdf" in that folder.
        return new File(file, Intrinsics.stringPlus(str, ".pdf"));
    }

    public static boolean isImageFile(String str) {
        if (str != null && !str.isEmpty()) {
            // A file that does not exist also has length 0, so such paths return false before the
            // extension check.
            if (new File(str).length() == 0.0d) {
                return false;
            }
            String[] extensions = {".jpg", ".jpeg", ".png", ".heic"};
            // Matching ignores case: "IMG.JPG" becomes "img.jpg" and matches ".jpg".
            String lowerCase = str.toLowerCase(Locale.getDefault());
            for (String extension : extensions) {
                if (lowerCase.endsWith(extension)) {
                    return true;
                }
            }
        }
        return false;
    }
}
