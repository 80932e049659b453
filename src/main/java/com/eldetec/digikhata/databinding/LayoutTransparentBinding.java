/*
 * Wraps the root of the layout_transparent resource without looking up any ids. bind accepts any
 * non-null view and exposes it both as the root and as viewClick.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldetec.digikhata.R;

public final class LayoutTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Not found by id: it is the root object itself, so a listener set here covers the whole
   * inflated view.
   */
  @NonNull
  public final View viewClick;

  private LayoutTransparentBinding(@NonNull View rootView, @NonNull View viewClick) {
    this.rootView = rootView;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentBinding bind(@NonNull View rootView) {
    // Null is the only input bind rejects, since there are no child views that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTransparentBinding(rootView, rootView);
  }
}
