/*
 * Turns a selected grid position into the DocumentItem at that index of the adapter's items array
 * and hands it to ExplorerActivity.x; both action values take the same path.
 */
package app.explorer;

import com.artifex.sonui.ExplorerActivity;

import document.DocumentItem;

public class ItemSelectionListener implements SelectionListener {
  public final int action;
  public final ExplorerActivity activity;
  public final ExplorerGridAdapter items;

  @Override
  public void onItemSelected(int i2) {
    switch (this.action) {
      case 0:
        // The position must lie inside items, or the array access throws.
        DocumentItem documentItem = this.items.items[i2];
        ExplorerActivity.x(this.activity, documentItem);
        return;
      default:
        DocumentItem documentItem2 = this.items.items[i2];
        ExplorerActivity.x(this.activity, documentItem2);
        return;
    }
  }

  public ItemSelectionListener(ExplorerActivity explorerActivity, ExplorerGridAdapter explorerGridAdapter, int i2) {
    this.action = i2;
    this.activity = explorerActivity;
    this.items = explorerGridAdapter;
  }
}
