/*
 * Intercepts one page index: for 6 it opens the key dialog on the explorer and returns true, and
 * every other index returns false with no side effects.
 */
package app.explorer;

import com.artifex.sonui.ExplorerActivity;

import editor.DialogHelper;
import app.editor2.PageSelectionFilter;

public class ActionKeyHandler implements PageSelectionFilter {
  public final ExplorerActivity activity;

  public ActionKeyHandler(ExplorerActivity explorerActivity) {
    this.activity = explorerActivity;
  }

  @Override
  public boolean canSelectPage(int i2) {
    if (i2 != 6) {
      return false;
    }
    DialogHelper.showKeyDialog(this.activity);
    return true;
  }
}
