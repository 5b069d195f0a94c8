// Stand-in for the Artifex SmartOffice SDK's SODoc (a renderer's document, not to be had): it reads
// from the file only what a reader shows without rendering, the page count as the renderer would
// lay it out: slides of a PPTX, sheets of an XLSX, page breaks of a DOCX plus one; the binary
// formats (DOC, XLS, PPT) count as one page. The stand-in reader makes no edits, so a document it
// opened is never modified.
package com.artifex.solib;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SODoc {
  private int numPages = 1;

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
      }
    } catch (IOException e) {
      // not a zip: DOC, XLS and PPT files
    }
    numPages = Math.max(1, pages);
  }

  public int getNumPages() { return numPages; }

  public boolean getHasBeenModified() { return false; }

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

  private static int count(String text, String what) {
    return text.split(what, -1).length - 1;
  }
}
