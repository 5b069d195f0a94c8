// Stand-in for the Artifex SmartOffice SDK's SOPageListener (not to be had): told of a changed
// area of a page.
package com.artifex.solib;

import android.graphics.RectF;

public interface SOPageListener {
  void update(RectF rect);
}
