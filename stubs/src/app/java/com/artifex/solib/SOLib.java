// Stand-in for the Artifex SmartOffice SDK's SOLib (its Office document library, not to be had):
// opens a document as the stand-in SODoc reads it (its pages, its sheets' names) and reports the
// load done. It has no formula engine, so it knows no spreadsheet functions. Compiled with the app, whose LoadCallback it reports to.
package com.artifex.solib;

import android.content.Context;

import java.io.File;

public class SOLib extends SOLibBase {
  private static SOLib instance;
  private boolean trackChanges;

  public static SOLib getInstance(Context context) {
    if (instance == null) instance = new SOLib();
    return instance;
  }

  /** The spreadsheet functions of a category ("name|description"): the stand-in computes none. */
  public String[] getFormulae(String category) {
    return new String[0];
  }

  public void setTrackChangesEnabled(boolean on) {
    trackChanges = on;
  }

  @Override public SODoc openDocument(String path, LoadCallback callback, Context context) {
    SODoc doc = new SODoc();
    doc.load(new File(path));
    if (callback != null) callback.onComplete();
    return doc;
  }
}
