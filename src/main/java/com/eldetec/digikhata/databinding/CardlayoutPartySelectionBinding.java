/*
 * Gives typed access to the party selection card's child views. inflate turns the layout resource
 * into a view tree and always finishes by calling bind. bind looks up each required child by id
 * under the root and passes the results to the private constructor, which stores them in final
 * public fields. A card that lacks any of these children, or whose root is not a RelativeLayout,
 * fails in bind with an exception, so it never yields a half-filled binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutPartySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  private CardlayoutPartySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rl, @NonNull LinearLayout rlAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvInitials, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.rl = rl;
    this.rlAmount = rlAmount;
    this.tvAmount = tvAmount;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutPartySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the card gets no parent layout params and is not attached; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutPartySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always false here and is done by the addView below instead, so a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cardlayout_party_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the card is attached, so a failed lookup throws while the card is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CardlayoutPartySelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step sets id before it searches, so after a break, id still holds the view that was not
    // found.
    missingId: {
      id = R.id.ivThumb;
      // findChildViewById searches below the root. A null result, from a missing id or from a root
      // that is not a ViewGroup, ends the block.
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new CardlayoutPartySelectionBinding((RelativeLayout) rootView, ivThumb, rl, rlAmount,
          tvAmount, tvInitials, tvName, tvPhone, tvStatus);
    }
    // Example: if tvPhone is absent, the six lookups before it succeed, id holds R.id.tvPhone, and
    // the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
