package app.accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/** Holds a platform accessibility node provider. The no-argument constructor
    creates one that reports no virtual nodes and performs no actions. */
public class AccessibilityNodeProviderCompat
{
  public final AccessibilityNodeProvider provider;
  
  // Constructor
  /////////////////////////////////////////////////////////////////////////////
  public AccessibilityNodeProviderCompat()
  {
    // Kind 0 makes the adapter report no nodes and refuse every action for this provider.
    provider = new NodeProviderAdapter(this, 0);
  }
  
  public AccessibilityNodeProviderCompat(AccessibilityNodeProvider provider)
  {
    this.provider = provider;
  }
}
