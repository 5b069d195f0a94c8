// Stand-in for the Artifex SmartOffice SDK's SODoc (a renderer's document, not to be had): the
// stand-in reader makes no edits, so a document it opened is never modified.
package com.artifex.solib;

public class SODoc {
  public boolean getHasBeenModified() { return false; }
}
