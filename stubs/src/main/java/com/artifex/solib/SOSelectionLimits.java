// Stand-in for the Artifex SmartOffice SDK's SOSelectionLimits (a renderer's selection, not to be
// had): the box of the selection on its page, whether one is active and whether it is a caret.
package com.artifex.solib;

import android.graphics.RectF;

public class SOSelectionLimits {
  private final RectF box;
  private final boolean active;
  private final boolean caret;

  public SOSelectionLimits(RectF box, boolean active, boolean caret) {
    this.box = box;
    this.active = active;
    this.caret = caret;
  }

  public RectF getBox() { return box; }

  public boolean getIsActive() { return active; }

  public boolean getIsCaret() { return caret; }
}
