/*
 * Binds the point-of-sale category card layout, whose root is itself exposed as linearMain.
 * inflate builds the tree and then calls bind, which looks up the three child views by id, reuses
 * the root as linearMain, and constructs the binding only when every lookup succeeds.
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

public final class CardlayoutPosCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  /**
   * This field refers to the same object as getRoot(), because bind casts the root and does not
   * look it up.
   */
  @NonNull
  public final RelativeLayout linearMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private CardlayoutPosCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlus,
      @NonNull RelativeLayout linearMain, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.linearMain = linearMain;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutPosCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutPosCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; if attachToParent is true, the addView below
    // attaches the card and needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_pos_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutPosCatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      // The root is cast directly instead of found by id, because findChildViewById searches only
      // below the root and could not return it. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout linearMain = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and linearMain are passed as the same object, so the binding holds the root
      // twice.
      return new CardlayoutPosCatBinding((RelativeLayout) rootView, ivPlus, linearMain, tvName,
          view);
    }
    // Only the three id lookups can lead here. Example: if view is missing, ivPlus and tvName are
    // found first and the message names R.id.view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
