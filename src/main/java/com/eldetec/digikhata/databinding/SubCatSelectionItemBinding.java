/*
 * Binds one row of the sub_cat_selection_item layout: a RelativeLayout root with two TextViews and
 * a plain View, each found by id. rlClick is not looked up. bind takes it to be the root itself,
 * so rlClick and getRoot() return the same object. Both inflate overloads end in bind, which
 * throws on the first missing child.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SubCatSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. It has no id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private SubCatSelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlClick, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.rlClick = rlClick;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCatSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCatSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_cat_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCatSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast throws ClassCastException before any child lookup if the root is not a
      // RelativeLayout.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Declared as plain View, so any widget type with this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SubCatSelectionItemBinding((RelativeLayout) rootView, rlClick, tvCount, tvName,
          view);
    }
    // id here is always one of the three looked-up children, since rlClick never triggers a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
