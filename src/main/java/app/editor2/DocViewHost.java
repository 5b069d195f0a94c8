/*
 * Contract for a host exposing its DocView, mode and page setters, edit-mode state, border color
 * and keyboard height.
 */
package app.editor2;

import com.artifex.sonui.editor.DocView;

public interface DocViewHost {
  void setMode(int mode);

  boolean isInEditMode();

  int getBorderColor();

  int getKeyboardHeight();

  DocView getDocView();

  void setCurrentPage(int page);
}
