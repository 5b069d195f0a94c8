/*
 * Binds the popup_window_edit_action layout, a LinearLayoutCompat root holding an image view and a
 * text view for one action entry. Inflation goes through inflate, which attaches only on request
 * and then calls bind. bind resolves both children by id and fails with the id's resource name as
 * soon as one is absent, so a returned binding always has every field set.
 */
package com.artifex.mupdfdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.artifex.mupdfdemo.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class PopupWindowEditActionBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView ivAction;

  @NonNull public final AppCompatTextView tvAction;

  private PopupWindowEditActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatTextView tvAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowEditActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowEditActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_edit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowEditActionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path,
    // with id still holding the resource id whose lookup came back null.
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (ivAction == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the error message names the view that was
      // actually missing; if iv_action is absent, tv_action is never looked up.
      id = R.id.tv_action;
      AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (tvAction == null) {
        break missingId;
      }

      // The root cast comes only after both children are found, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new PopupWindowEditActionBinding((LinearLayoutCompat) rootView, ivAction, tvAction);
    }
    // getResourceName gives the full package:type/entry form, which turns an integer id into a
    // readable name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
