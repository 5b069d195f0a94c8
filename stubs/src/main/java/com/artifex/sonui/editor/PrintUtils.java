// Stand-in for the Artifex SmartOffice SDK's PrintUtils (a renderer, not to be had): the SDK lays the
// document out for printing; this stand-in hands the file as it is to Android's print service, as
// the MuPDF stand-in's PdfPrintingHelper does.
package com.artifex.sonui.editor;

import android.app.Activity;

import com.artifex.mupdfdemo.PdfPrintingHelper;

public final class PrintUtils {
  private PrintUtils() {}

  public static void printHTML(Activity activity, String path) {
    new PdfPrintingHelper(activity, path).printPdf();
  }
}
