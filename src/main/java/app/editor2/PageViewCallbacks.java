/*
 * Event hooks an owner implements to hear of session start, redraws, scrolling, selection, layout
 * and saves.
 */
package app.editor2;

public interface PageViewCallbacks {
  void onSessionStart();

  void onRedraw();

  void onPageScrolled(int page);

  void onSaveDone();

  void onLayoutCompleted();

  void onPageSelected(int page);
}
