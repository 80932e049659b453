/*
 * Holds typed references to the views of the marketing_notif layout, whose root must be a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * all ten children by id in a fixed order and either returns a binding or throws an error naming
 * the first id missing. The constructor is private and reached only from bind, so each public
 * field is non-null and fixed once built.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class MarketingNotifBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other fields it is not found by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgdlt;

  @NonNull
  public final ImageView imgnot;

  @NonNull
  public final LinearLayout linearDlt;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView texthead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvHead;

  /**
   * Called only from bind after all ten lookups succeed.
   */
  private MarketingNotifBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull ImageView imgdlt, @NonNull ImageView imgnot,
      @NonNull LinearLayout linearDlt, @NonNull LinearLayout linearMain,
      @NonNull TextView texthead, @NonNull TextView tvDate, @NonNull TextView tvDate2,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imgdlt = imgdlt;
    this.imgnot = imgnot;
    this.linearDlt = linearDlt;
    this.linearMain = linearMain;
    this.texthead = texthead;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here, so the result is always
    // the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.marketing_notif, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingNotifBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // The order of lookups decides which id is reported: if tvDate and tvDate2 are both absent,
    // only tvDate appears in the message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgdlt;
      ImageView imgdlt = ViewBindings.findChildViewById(rootView, id);
      if (imgdlt == null) {
        break missingId;
      }

      id = R.id.imgnot;
      ImageView imgnot = ViewBindings.findChildViewById(rootView, id);
      if (imgnot == null) {
        break missingId;
      }

      id = R.id.linearDlt;
      LinearLayout linearDlt = ViewBindings.findChildViewById(rootView, id);
      if (linearDlt == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.texthead;
      TextView texthead = ViewBindings.findChildViewById(rootView, id);
      if (texthead == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // any ClassCastException for a root that is not a LinearLayout.
      return new MarketingNotifBinding((LinearLayout) rootView, cardView, imageView, imgdlt, imgnot,
          linearDlt, linearMain, texthead, tvDate, tvDate2, tvHead);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name such as one ending in id/imgdlt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
