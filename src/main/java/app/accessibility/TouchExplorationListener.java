/*
 * Forwards touch exploration state changes to a static method on BaseTransientBottomBar$e, passing
 * the delegate's target cast to that type. Equality and hash code follow the delegate, so two
 * listeners wrapping equal delegates count as the same listener.
 */
package app.accessibility;

import app.adapter.MultiAdapter;

import android.supportv1.design.widget.BaseTransientBottomBar$e;

public final class TouchExplorationListener
  implements android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
{
  public final MultiAdapter delegate;
  
  public TouchExplorationListener(MultiAdapter delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    else if (o != null && TouchExplorationListener.class == o.getClass())
    {
      TouchExplorationListener that = (TouchExplorationListener) o;
      return delegate.equals(that.delegate);
    }
    else
    {
      return false;
    }
  }

  @Override
  public final int hashCode()
  {
    return delegate.hashCode();
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled)
  {
    // This throws ClassCastException if delegate.target is not of that type.
    BaseTransientBottomBar$e.a((BaseTransientBottomBar$e) delegate.target,
      enabled);
  }
}
