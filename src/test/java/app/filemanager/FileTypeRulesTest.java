/*
 * Runs FileType.FileTypeFactory.of(tab).filter over six fixed PdfFile values and compares the
 * names it keeps, in order. file() sets only the name, the path, the favourite flag and, for
 * viewed files, a last-opened date, leaving the other constructor arguments fixed. names() turns
 * the result into file names so the asserts compare plain strings.
 */
package app.filemanager;

import static org.junit.Assert.assertEquals;

import com.elnetra.featuremain.filemanager.domain.PdfFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;

/** The home list's type tabs, and what each shows under bookmarks and recent. */
public class FileTypeRulesTest {
  private static PdfFile file(String name, boolean favourite, boolean viewed) {
    // A null date marks a file that was never opened; a viewed file gets the current time.
    return new PdfFile(name, "/storage/emulated/0/Download/" + name, 1, new Date(0), favourite,
        viewed ? new Date() : null, false, 0);
  }

  private final PdfFile report = file("report.pdf", true, false);
  private final PdfFile scan = file("SCAN.PDF", false, true);
  private final PdfFile letter = file("letter.docx", true, true);
  private final PdfFile budget = file("budget.xlsx", false, true);
  private final PdfFile slides = file("slides.pptx", true, false);
  private final PdfFile notes = file("notes.txt", true, true);
  /**
   * A mutable ArrayList, as filter takes it; the order here is the order expected in every result.
   */
  private final ArrayList<PdfFile> all = new ArrayList<>(Arrays.asList(report, scan, letter, budget, slides, notes));

  private List<String> names(int tab, boolean bookmarks, boolean recent) {
    List<String> names = new ArrayList<>();
    for (PdfFile f : FileType.FileTypeFactory.of(tab).filter(all, bookmarks, recent)) names.add(f.getFileName());
    return names;
  }

  // Tabs 0..3 are PDF, Word, Excel and PPT by extension, case aside; any other number is All,
  // which keeps every file, even one of no listed type.
  @Test public void eachTabListsItsOwnType() {
    assertEquals(Arrays.asList("report.pdf", "SCAN.PDF"), names(0, false, false));
    assertEquals(Arrays.asList("letter.docx"), names(1, false, false));
    assertEquals(Arrays.asList("budget.xlsx"), names(2, false, false));
    assertEquals(Arrays.asList("slides.pptx"), names(3, false, false));
    // Integer.MIN_VALUE is out of range and falls to All; the 6 counts notes.txt, which matches no
    // listed type.
    assertEquals(6, names(Integer.MIN_VALUE, false, false).size());
  }

  // Bookmarks are the tab's favourites, recent the tab's files that were opened; on All the
  // bookmarks win when both are asked for.
  @Test public void bookmarksAndRecentStayWithinTheTab() {
    assertEquals(Arrays.asList("report.pdf"), names(0, true, false));
    assertEquals(Arrays.asList("SCAN.PDF"), names(0, false, true));
    assertEquals(Arrays.asList("letter.docx"), names(1, false, true));
    // Tab 7 is All. With both flags set, the four favourites come back and the viewed-only
    // SCAN.PDF and budget.xlsx do not, so bookmarks take precedence over recent.
    assertEquals(Arrays.asList("report.pdf", "letter.docx", "slides.pptx", "notes.txt"), names(7, true, true));
  }
}
