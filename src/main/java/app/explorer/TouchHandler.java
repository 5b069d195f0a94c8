/*
 * Touch listener that calls ExplorerActivity.N on every event for any action code and returns
 * true, so each touch is consumed and never reaches the view's own touch handling.
 */
package app.explorer;

import android.view.MotionEvent;
import android.view.View;

import com.artifex.sonui.ExplorerActivity;

public class TouchHandler implements View.OnTouchListener {
  public final int action;
  public final ExplorerActivity activity;

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.action) {
      case 0:
        ExplorerActivity.N(this.activity);
        return true;
      case 1:
        ExplorerActivity.N(this.activity);
        return true;
      default:
        ExplorerActivity.N(this.activity);
        return true;
    }
  }

  public TouchHandler(ExplorerActivity explorerActivity, int i2) {
    this.action = i2;
    this.activity = explorerActivity;
  }
}
