/*
 * Binds the pdf_document_page layout, whose root view is itself the LinearLayoutCompat exposed as
 * layoutPdf, so no child lookup is needed. Either inflate overload leads into bind; bind can also
 * wrap a root view that was inflated elsewhere.
 */
package com.artifex.mupdfdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.artifex.mupdfdemo.R;

import viewbinding.ViewBinding;

public final class PdfDocumentPageBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final LinearLayoutCompat layoutPdf;

  private PdfDocumentPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutPdf) {
    this.rootView = rootView;
    this.layoutPdf = layoutPdf;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDocumentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDocumentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that the call returns the inflated
    // view and not the parent. It is attached by hand afterwards, so a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.pdf_document_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDocumentPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutPdf and rootView are the same object; a root of any other view type fails here with
    // ClassCastException.
    LinearLayoutCompat layoutPdf = (LinearLayoutCompat) rootView;

    return new PdfDocumentPageBinding((LinearLayoutCompat) rootView, layoutPdf);
  }
}
