/*
 * Binds the rv_item_page_preview_adapter layout: a MaterialCardView root that holds a FrameLayout
 * for the page preview and a text view for the page number. inflate attaches the root only on
 * request and then passes it to bind. bind casts the root and looks up the two children by id,
 * raising an exception that names the first absent id, so any returned binding has all four fields
 * set.
 */
package com.artifex.mupdfdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.artifex.mupdfdemo.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class RvItemPagePreviewAdapterBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final MaterialCardView pageCard;

  @NonNull public final FrameLayout previewPage;

  @NonNull public final AppCompatTextView tvPageNumber;

  private RvItemPagePreviewAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView pageCard, @NonNull FrameLayout previewPage,
      @NonNull AppCompatTextView tvPageNumber) {
    this.rootView = rootView;
    this.pageCard = pageCard;
    this.previewPage = previewPage;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPagePreviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPagePreviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_page_preview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPagePreviewAdapterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // pageCard is the root itself, cast before any lookup; a root that is not a MaterialCardView
      // throws ClassCastException at once and never reaches the missing-id path.
      MaterialCardView pageCard = (MaterialCardView) rootView;

      // If previewPage is missing, control jumps to the error path with id set to
      // R.id.previewPage, and tvPageNumber is never looked up.
      id = R.id.previewPage;
      FrameLayout previewPage = (FrameLayout) ViewBindings.a(id, rootView);
      if (previewPage == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      AppCompatTextView tvPageNumber = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (tvPageNumber == null) {
        break missingId;
      }

      // rootView and pageCard refer to the same card, so changing one field's view also changes
      // what getRoot returns.
      return new RvItemPagePreviewAdapterBinding((MaterialCardView) rootView, pageCard, previewPage,
          tvPageNumber);
    }
    // id holds the last id assigned before the break, which is the one that came back null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
