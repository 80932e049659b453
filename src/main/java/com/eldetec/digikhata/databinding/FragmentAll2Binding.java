/*
 * Binds the fragment_all2 layout, whose root is a FrameLayout and which keeps no child views. bind
 * only checks and casts the root, and getRoot hands it back.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldetec.digikhata.R;

public final class FragmentAll2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAll2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAll2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAll2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAll2Binding bind(@NonNull View rootView) {
    // This explicit check fails fast with the parameter name as the message, because no child
    // lookup runs that would touch rootView first. A root that is not a FrameLayout fails on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAll2Binding((FrameLayout) rootView);
  }
}
