/*
 * Builds wrappers around platform AccessibilityAction objects, each made from an integer action id
 * and no label. Two instances are kept as public constants. Class initialization also constructs
 * one wrapper for each further id and reads several platform action constants. Depending on the
 * running SDK level, it then calls helper methods from other packages. Each wrapper's only state
 * is the platform action fixed when it is constructed.
 */
package app.accessibility;

import app.compat.Api28Helper;
import app.typeface.CompatHelper;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps a platform accessibility action created from an action id. */
public final class AccessibilityActionCompat
{
  /** Action that gives input focus to the node. */
  public static final AccessibilityActionCompat ACTION_FOCUS = new AccessibilityActionCompat(1);
  
  /** Action that clears input focus from the node. */
  public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2);
  
  /**
   * Assigned once in the constructor and final, so an instance always wraps the same platform
   * action.
   */
  public final AccessibilityNodeInfo.AccessibilityAction platformAction;
  
  static
  {
    // The remaining standard action ids are created but not kept.
    new AccessibilityActionCompat(4);
    new AccessibilityActionCompat(8);
    new AccessibilityActionCompat(16);
    new AccessibilityActionCompat(32);
    new AccessibilityActionCompat(64);
    new AccessibilityActionCompat(128);
    new AccessibilityActionCompat(256);
    new AccessibilityActionCompat(512);
    new AccessibilityActionCompat(1024);
    new AccessibilityActionCompat(2048);
    new AccessibilityActionCompat(4096);
    new AccessibilityActionCompat(8192);
    new AccessibilityActionCompat(16384);
    new AccessibilityActionCompat(32768);
    new AccessibilityActionCompat(65536);
    new AccessibilityActionCompat(131072);
    new AccessibilityActionCompat(262144);
    new AccessibilityActionCompat(524288);
    new AccessibilityActionCompat(1048576);
    new AccessibilityActionCompat(2097152);
    // Read once, so every version check below compares the same SDK level; the thresholds used are
    // 26 and 28.
    int i = Build.VERSION.SDK_INT;
    // Platform action constants are read but not kept.
    AccessibilityNodeInfo.AccessibilityAction showOnScreen     = AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN;
    AccessibilityNodeInfo.AccessibilityAction scrollToPosition = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION;
    AccessibilityNodeInfo.AccessibilityAction scrollUp         = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP;
    AccessibilityNodeInfo.AccessibilityAction scrollLeft       = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT;
    AccessibilityNodeInfo.AccessibilityAction scrollDown       = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN;
    AccessibilityNodeInfo.AccessibilityAction scrollRight      = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT;
    AccessibilityNodeInfo.AccessibilityAction contextClick     = AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK;
    AccessibilityNodeInfo.AccessibilityAction setProgress      = AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
    // The helper runs only on SDK 26 or later; on older levels it is never called.
    if (i >= 26)
    {//O
      CompatHelper.referenceMoveWindowAction();
    }
    // There are two separate checks with the same threshold, so on SDK 28 or later both helpers
    // run: referenceApi28Action first, then referenceApi28ExtraAction.
    if (i >= 28)
    {//P
      Api28Helper.referenceApi28Action();
    }
    if (i >= 28)
    {//P
      Api28Helper.referenceApi28ExtraAction();
    }
  }
  
  //Constructor
  /////////////////////////////////////////////////////////////////////////////
  public AccessibilityActionCompat(int actionId)
  {
    // The label argument is null, so the wrapped action carries only the id, and any int is passed
    // through here without a check.
    this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, null);
  }
}
