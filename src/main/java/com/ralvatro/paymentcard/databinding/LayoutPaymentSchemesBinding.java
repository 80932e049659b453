/*
 * Binds the layout_payment_schemes layout, a LinearLayout holding two card scheme icons, to typed
 * ImageView fields. Both inflate overloads create the tree and hand its root to bind. bind needs
 * both icons present below the root; otherwise it throws a NullPointerException naming the first
 * missing id, with iconMasterCard checked before iconVisa.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class LayoutPaymentSchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMasterCard;

  @NonNull
  public final ImageView iconVisa;

  private LayoutPaymentSchemesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconMasterCard, @NonNull ImageView iconVisa) {
    this.rootView = rootView;
    this.iconMasterCard = iconMasterCard;
    this.iconVisa = iconVisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentSchemesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iconMasterCard;
      ImageView iconMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (iconMasterCard == null) {
        break missingId;
      }

      id = R.id.iconVisa;
      ImageView iconVisa = ViewBindings.findChildViewById(rootView, id);
      if (iconVisa == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for this cast.
      return new LayoutPaymentSchemesBinding((LinearLayout) rootView, iconMasterCard, iconVisa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
