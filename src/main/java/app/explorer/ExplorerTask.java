/*
 * Runnable whose work depends on which constructor built it. Action 0 passes W to
 * ChooseDocListItemView.a. Action 1 resets the preview adapter of d0, calls a on that adapter's
 * session when one exists, and adds an F0_2 listener to O.
 */
package app.explorer;

import com.artifex.sonui.ChooseDocListItemView;
import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.editor.SODocSession;
import com.google.android.gms.internal.measurement.F0_2;

public class ExplorerTask implements Runnable {
  public final int action;
  public final ExplorerActivity activity;

  @Override
  public void run() {
    switch (this.action) {
      case 0:
        ChooseDocListItemView.a(this.activity.W);
        return;
      default:
        ((PreviewAdapter) this.activity.d0.getAdapter()).reset();
        SODocSession sODocSession = ((PreviewAdapter) this.activity.d0.getAdapter()).docSession;
        if (sODocSession != null) {
          sODocSession.a();
        }
        this.activity.O.addListener(new F0_2(this, 3));
        return;
    }
  }

  public ExplorerTask(ExplorerActivity explorerActivity) {
    this.action = 0;
    this.activity = explorerActivity;
  }

  /**
   * Selects action 1; only the first argument is kept.
   */
  public ExplorerTask(ExplorerActivity explorerActivity, ExplorerActivity activity) {
    this.action = 1;
    this.activity = explorerActivity;
  }
}
