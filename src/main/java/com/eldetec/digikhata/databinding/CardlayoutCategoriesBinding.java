/*
 * Gives typed access to a category tile whose RelativeLayout root holds an image and a name text.
 * inflate delegates to bind, which finds ivCat and tvName by id, reuses the root itself as
 * rlClick, and throws naming the first child it could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvName;

  private CardlayoutCategoriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCat,
      @NonNull RelativeLayout rlClick, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.rlClick = rlClick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.cardlayout_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If ivCat is missing the block is left before tvName is searched, so the message names ivCat
    // even when both are absent.
    missingId: {
      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      // No lookup here: rlClick is the root view, so it and getRoot() refer to the same
      // RelativeLayout.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CardlayoutCategoriesBinding((RelativeLayout) rootView, ivCat, rlClick, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
