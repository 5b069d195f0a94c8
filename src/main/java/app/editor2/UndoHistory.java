/*
 * Raw list of entries plus an index into it that starts at -1, before any entry.
 */
package app.editor2;

import java.util.ArrayList;

public class UndoHistory {
  public ArrayList entries = new ArrayList<>();
  public int currentIndex = -1;
}
