/*
 * Binds a layout whose root is itself the adWidth view, so that field and getRoot return the same
 * LinearLayout. Both inflate overloads pass the inflated root to bind, which looks up no children
 * and only checks and casts the root.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldetec.digikhata.R;

public final class LayoutAdWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adWidth;

  private LayoutAdWidthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adWidth) {
    this.rootView = rootView;
    this.adWidth = adWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching happens below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdWidthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so a root that is not a LinearLayout throws ClassCastException.
    LinearLayout adWidth = (LinearLayout) rootView;

    return new LayoutAdWidthBinding((LinearLayout) rootView, adWidth);
  }
}
