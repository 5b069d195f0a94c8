/*
 * Adapts the platform AccessibilityNodeProvider callbacks to one of two targets, chosen by the
 * kind field. Kind 0 casts target to AccessibilityNodeProviderCompat and answers each call with
 * null or false. Any other kind casts target to NodeProviderBridge and forwards node creation,
 * focus lookup and actions to it, unwrapping each returned NodeInfoHolder to its platform node
 * info. Text search returns null for both kinds.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import app.provider.NodeInfoHolder;
import app.provider.NodeProviderBridge;

public class NodeProviderAdapter extends AccessibilityNodeProvider
{
  /**
   * Fixed at construction, this value picks the branch in every override.
   */
  public final int kind;
  public final Object target;
  
  public NodeProviderAdapter(Object target, int kind)
  {
    super();
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId)
  {
    // The cast in each branch throws ClassCastException if target does not match kind, even where
    // the cast result is never used.
    switch (kind)
    {
      case 0:
      {
        AccessibilityNodeProviderCompat c = (AccessibilityNodeProviderCompat) target;
        return null;
      }
      default:
      {
        final NodeProviderBridge b = (NodeProviderBridge) target;
        final NodeInfoHolder h = b.createAccessibilityNodeInfo(virtualViewId);
        // A null holder from the bridge is passed on as a null node rather than dereferenced.
        return (h == null) ? null : h.info;
      }
    }
  }

  @Override
  public final List findAccessibilityNodeInfosByText(String text, int virtualViewId)
  {
    switch (kind)
    {
      case 0:
      {
        AccessibilityNodeProviderCompat c = (AccessibilityNodeProviderCompat) target;
        return null;
      }
      default:
      {
        final NodeProviderBridge b = (NodeProviderBridge) target;
        return null;
      }
    }
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focusType)
  {
    switch (kind)
    {
      case 0:
      {
        AccessibilityNodeProviderCompat c = (AccessibilityNodeProviderCompat) target;
        return null;
      }
      default:
      {
        final NodeProviderBridge b = (NodeProviderBridge) target;
        final NodeInfoHolder h = b.findFocus(focusType);
        return (h == null) ? null : h.info;
      }
    }
  }
  
  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments)
  {
    switch (kind)
    {
      case 0:
      {
        AccessibilityNodeProviderCompat c = (AccessibilityNodeProviderCompat) target;
        return false;
      }
      default:
      {
        final NodeProviderBridge b = (NodeProviderBridge) target;
        return b.performAction(virtualViewId, action, arguments);
      }
    }
  }
  
}
