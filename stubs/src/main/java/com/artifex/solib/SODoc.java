// Stand-in for the Artifex SmartOffice SDK's SODoc (a renderer's document, not to be had): it reads
// from the file only what a reader shows without rendering, the page count as the renderer would
// lay it out: slides of a PPTX, sheets of an XLSX, page breaks of a DOCX plus one; the binary
// formats (DOC, XLS, PPT) count as one page; a sheet's title is its name in xl/workbook.xml. It
// renders nothing, so nothing on a page can be selected: there is never a selection. Deleting a
// sheet is its only edit; a moved sheet only changes the order of the titles.
package com.artifex.solib;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SODoc {
  private static final Pattern SHEET = Pattern.compile("<sheet\\b[^>]*\\bname=\"([^\"]*)\"");
  private int numPages = 1;
  private final List<String> titles = new ArrayList<>();
  private boolean modified;
  private int searchPage;
  private float searchX;
  private float searchY;

  /** Reads the page count of the file. */
  public void load(File file) {
    String name = file.getName().toLowerCase();
    int pages = 0;
    try (ZipFile zip = new ZipFile(file)) {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        String path = entry.getName();
        if (name.endsWith(".pptx") && path.matches("ppt/slides/slide\\d+\\.xml"))
          pages++;
        else if (name.endsWith(".xlsx") && path.matches("xl/worksheets/sheet\\d+\\.xml"))
          pages++;
        else if (name.endsWith(".docx") && path.equals("word/document.xml"))
          pages += 1 + count(read(zip, entry), "w:type=\"page\"");
        else if (name.endsWith(".xlsx") && path.equals("xl/workbook.xml")) {
          Matcher m = SHEET.matcher(read(zip, entry));
          while (m.find()) titles.add(unescape(m.group(1)));
        }
      }
    } catch (IOException e) {
      // not a zip: DOC, XLS and PPT files
    }
    numPages = Math.max(1, pages);
  }

  public int getNumPages() { return numPages; }

  public SOPage getPage(int index, SOPageListener listener) {
    return new SOPage(index < titles.size() ? titles.get(index) : "");
  }

  /** Moves a sheet to another place. */
  public void movePage(int from, int to) {
    if (from < titles.size() && to < titles.size()) titles.add(to, titles.remove(from));
  }

  public void abortLoad() {}

  public void clearSelection() {}

  public SOSelectionLimits selectionLimits() { return null; }

  public SOSelectionTableRange selectionTableRange() { return null; }

  public String getSelectionAsText() { return null; }

  public void setSelectionText(String text, int flags, boolean commit) {}

  public boolean getSelectionCanHaveTextAltered() { return false; }

  public boolean getSelectionCanBeAbsolutelyPositioned() { return false; }

  public boolean selectionIsAutoshapeOrImage() { return false; }

  /** Where the next search starts: a page and a point on it. */
  public void setSearchStart(int page, float x, float y) {
    searchPage = page;
    searchX = x;
    searchY = y;
  }

  /** Readies the slides for a show: nothing to ready in a document drawn as plain sheets. */
  public void prepareForSlideShow() {}

  public boolean getHasBeenModified() { return modified; }

  public void deletePage(int index) {
    if (index < titles.size()) titles.remove(index);
    numPages = Math.max(1, numPages - 1);
    modified = true;
  }

  /** The pattern of the dates that the document keeps (notes' dates): ISO 8601, as OOXML writes them. */
  public String z() { return "yyyy-MM-dd'T'HH:mm:ss'Z'"; }

  static String read(ZipFile zip, ZipEntry entry) throws IOException {
    StringBuilder text = new StringBuilder();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), "UTF-8"))) {
      String line;
      while ((line = reader.readLine()) != null) text.append(line).append('\n');
    }
    return text.toString();
  }

  private static String unescape(String xml) {
    return xml.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
  }

  private static int count(String text, String what) {
    return text.split(what, -1).length - 1;
  }
}
