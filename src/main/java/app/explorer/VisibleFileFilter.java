/*
 * Accepts only files whose names do not start with a dot and for which k_2.b returns false; the
 * stored context must be an Activity for the cast to succeed.
 */
package app.explorer;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileFilter;

public class VisibleFileFilter implements FileFilter {
  public final Context context;
  public VisibleFileFilter(Context context2) {
    this.context = context2;
  }

  @Override
  public final boolean accept(File file) {
    String name = file.getName();
    return (name.startsWith(".") || com.artifex.solib.k_2.b((Activity) this.context, name)) ? false : true;
  }
}
