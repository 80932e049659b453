/*
 * Wraps the inflated activity_limits layout, a RelativeLayout root, and holds ten of its
 * descendant views as public final fields, one of them a Material LinearProgressIndicator. inflate
 * creates the view tree, optionally attaches it by hand, and passes it to bind. bind checks each
 * required id in field order, then either builds the binding or throws naming the first missing
 * id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Once bind returns, each of the ten view fields and the root are non-null and never reassigned.
 */
public final class ActivityLimitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddress;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBank;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView totalLimit;

  @NonNull
  public final TextView tvUtilized;

  @NonNull
  public final TextView txtTop;

  /**
   * Private; within this class only bind calls it, after checking every view for null.
   */
  private ActivityLimitsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddress,
      @NonNull ImageButton btnBack, @NonNull Button btnBank, @NonNull Button btnCode,
      @NonNull LinearLayout linear, @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull RelativeLayout rl1, @NonNull TextView totalLimit, @NonNull TextView tvUtilized,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnBack = btnBack;
    this.btnBank = btnBank;
    this.btnCode = btnCode;
    this.linear = linear;
    this.linearProgressIndicator = linearProgressIndicator;
    this.rl1 = rl1;
    this.totalLimit = totalLimit;
    this.tvUtilized = tvUtilized;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind casts and
    // searches. Passing the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_limits, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this call. Attaching happens before bind, so a
      // missing view throws with the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error.
    int id;
    // Only a break reaches the code after this block, because the block ends in return. With
    // several views missing, the error names the first in this order.
    missingId: {
      id = R.id.btnAddress;
      Button btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBank;
      Button btnBank = ViewBindings.findChildViewById(rootView, id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btnCode;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      // The generic lookup casts to the declared type, so the view with this id must be a
      // LinearProgressIndicator or a subclass of it.
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.totalLimit;
      TextView totalLimit = ViewBindings.findChildViewById(rootView, id);
      if (totalLimit == null) {
        break missingId;
      }

      id = R.id.tvUtilized;
      TextView tvUtilized = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilized == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all ten lookups
      // have passed.
      return new ActivityLimitsBinding((RelativeLayout) rootView, btnAddress, btnBack, btnBank,
          btnCode, linear, linearProgressIndicator, rl1, totalLimit, tvUtilized, txtTop);
    }
    // id holds the failed lookup; getResourceName turns it into the package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
