/*
 * Serves several explorer clicks from one listener, with the action code fixed at construction
 * choosing the branch. Action 0 trims the path list to the tapped entry, 1 clicks the previous
 * button, 2 clears the search text, and any other code focuses the search field and toggles the
 * keyboard. Cases 0 and 2 share the static ExplorerActivity.q0: case 0 sets it to the tapped
 * entry, and case 2 tests it for null.
 */
package app.explorer;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.artifex.sonui.ExplorerActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ClickHandler implements View.OnClickListener {
  public final int action;
  public final ExplorerActivity activity;

  @Override
  public void onClick(View view) {
    switch (this.action) {
      case 0:
        AppFile appFile = (AppFile) view.getTag();
        if (appFile != null) {
          // Keep the path entries up to and including the tapped one.
          ArrayList arrayList = new ArrayList();
          // If no entry matches the tapped one, the loop copies the whole list unchanged.
          Iterator<AppFile> it = this.activity.T.iterator();
          while (it.hasNext()) {
            AppFile next = it.next();
            arrayList.add(next);
            if (next.isSameAs(appFile)) {
              break;
            }
          }
          this.activity.T = arrayList;
        } else {
          this.activity.T = new ArrayList();
          appFile = null;
        }
        ExplorerActivity.q0 = appFile;
        // Both T and q0 are updated before Z is posted to Y.
        this.activity.Y.post(this.activity.Z);
        return;
      case 1:
        // Clicks the second-to-last button in I. With three buttons it clicks index 1; with fewer
        // than two nothing happens.
        int size = this.activity.I.size();
        if (size >= 2) {
          Button button = (Button) this.activity.I.get(size - 2);
          if (button != null) {
            button.performClick();
            return;
          }
          return;
        }
        return;
      case 2:
        this.activity.e0.setText("");
        if (ExplorerActivity.q0 == null) {
          // When q0 is null, the list is rebuilt from S with one FileListItem per entry, and f0 is
          // hidden with visibility 8 (View.GONE). Otherwise L handles the rest.
          this.activity.U.clear();
          this.activity.X.items.clear();
          this.activity.X.notifyDataSetChanged();
          if (this.activity.S != null) {
            for (int i2 = 0; i2 < this.activity.S.size(); i2++) {
              FileListItem fileListItem = new FileListItem((AppFile) this.activity.S.get(i2));
              this.activity.X.items.add(fileListItem);
              this.activity.X.notifyDataSetChanged();
            }
          }
          this.activity.f0.setVisibility(8);
          return;
        }
        ExplorerActivity.L(this.activity);
        return;
      default:
        // Every action code other than 0, 1 and 2 takes this branch, which focuses e0 before
        // toggling the keyboard.
        ExplorerActivity explorerActivity = this.activity;
        explorerActivity.e0.requestFocus();
        ((InputMethodManager) this.activity.getBaseContext().getSystemService("input_method")).toggleSoftInput(2, 1);
        return;
    }
  }

  public ClickHandler(ExplorerActivity explorerActivity, int i2) {
    this.action = i2;
    this.activity = explorerActivity;
  }
}
