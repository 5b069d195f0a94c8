// Stand-in for AndroidX ViewBinding (androidx.databinding:viewbinding), which the registry here does not
// serve: the type that every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
