/*
 * Binds the textentry layout, whose root view is a single EditText with no children to look up.
 * inflate attaches the root only when asked and then goes through bind, which checks the view for
 * null and casts it.
 */
package com.artifex.mupdfdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.artifex.mupdfdemo.R;

import viewbinding.ViewBinding;

public final class TextentryBinding implements ViewBinding {
  @NonNull private final EditText rootView;

  private TextentryBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static TextentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextentryBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and enforces nothing at run time, so this explicit check
    // turns a null argument into an exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    return new TextentryBinding((EditText) rootView);
  }
}
