/*
 * Binds the card_layout_unmathced layout to typed fields: a RelativeLayout root, a nested
 * LinearLayout linearDetails and five TextViews. inflate builds the tree unattached and passes its
 * root to bind. bind finds the children by id in order and returns a binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id. rlMain is the
 * root itself, so it and getRoot() are one object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardLayoutUnmathcedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMatchButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRate;

  private CardLayoutUnmathcedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearDetails, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvAmount, @NonNull TextView tvMatchButton, @NonNull TextView tvName,
      @NonNull TextView tvQty, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.linearDetails = linearDetails;
    this.rlMain = rlMain;
    this.tvAmount = tvAmount;
    this.tvMatchButton = tvMatchButton;
    this.tvName = tvName;
    this.tvQty = tvQty;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutUnmathcedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutUnmathcedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root and not parent. parent, when given, only
    // supplies layout params unless attachToParent adds the root to it afterwards.
    View root = inflater.inflate(R.layout.card_layout_unmathced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutUnmathcedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      // No lookup and no id update here. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMatchButton;
      TextView tvMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again, so rootView and rlMain hold the same view.
      return new CardLayoutUnmathcedBinding((RelativeLayout) rootView, linearDetails, rlMain,
          tvAmount, tvMatchButton, tvName, tvQty, tvRate);
    }
    // If tvQty were missing, for example, id still holds R.id.tvQty and the message ends with
    // id/tvQty prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
