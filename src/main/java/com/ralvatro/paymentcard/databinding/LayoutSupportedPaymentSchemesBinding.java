/*
 * Binds the layout_supported_payment_schemes layout to typed fields for six card scheme icons and
 * an llEmptyCardSchemes container, all under a LinearLayout root. Both inflate overloads create
 * the tree and hand its root to bind. bind looks up the seven children in a fixed order, stops at
 * the first missing one and throws a NullPointerException carrying its resource name. Otherwise
 * the private constructor receives all seven plus the root, so each field of a returned binding
 * refers to a view that was found.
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

public final class LayoutSupportedPaymentSchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAmex;

  @NonNull
  public final ImageView iconDiscover;

  @NonNull
  public final ImageView iconMada;

  @NonNull
  public final ImageView iconMasterCard;

  @NonNull
  public final ImageView iconPayPak;

  @NonNull
  public final ImageView iconVisa;

  /**
   * A LinearLayout rather than an ImageView, found by the same kind of lookup as the icons.
   */
  @NonNull
  public final LinearLayout llEmptyCardSchemes;

  /**
   * Private. bind is the only caller, and it calls this only after all seven lookups return
   * non-null views.
   */
  private LayoutSupportedPaymentSchemesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAmex, @NonNull ImageView iconDiscover, @NonNull ImageView iconMada,
      @NonNull ImageView iconMasterCard, @NonNull ImageView iconPayPak,
      @NonNull ImageView iconVisa, @NonNull LinearLayout llEmptyCardSchemes) {
    this.rootView = rootView;
    this.iconAmex = iconAmex;
    this.iconDiscover = iconDiscover;
    this.iconMada = iconMada;
    this.iconMasterCard = iconMasterCard;
    this.iconPayPak = iconPayPak;
    this.iconVisa = iconVisa;
    this.llEmptyCardSchemes = llEmptyCardSchemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportedPaymentSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportedPaymentSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_supported_payment_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportedPaymentSchemesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iconAmex;
      ImageView iconAmex = ViewBindings.findChildViewById(rootView, id);
      if (iconAmex == null) {
        break missingId;
      }

      // The id here is icon_discover, not a name matching the field iconDiscover, so a missing
      // view is reported under icon_discover in the exception.
      id = R.id.icon_discover;
      ImageView iconDiscover = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscover == null) {
        break missingId;
      }

      id = R.id.iconMada;
      ImageView iconMada = ViewBindings.findChildViewById(rootView, id);
      if (iconMada == null) {
        break missingId;
      }

      id = R.id.iconMasterCard;
      ImageView iconMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (iconMasterCard == null) {
        break missingId;
      }

      id = R.id.iconPayPak;
      ImageView iconPayPak = ViewBindings.findChildViewById(rootView, id);
      if (iconPayPak == null) {
        break missingId;
      }

      id = R.id.iconVisa;
      ImageView iconVisa = ViewBindings.findChildViewById(rootView, id);
      if (iconVisa == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all six icons were found.
      id = R.id.llEmptyCardSchemes;
      LinearLayout llEmptyCardSchemes = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCardSchemes == null) {
        break missingId;
      }

      return new LayoutSupportedPaymentSchemesBinding((LinearLayout) rootView, iconAmex,
          iconDiscover, iconMada, iconMasterCard, iconPayPak, iconVisa, llEmptyCardSchemes);
    }
    // Example: with iconAmex present and the icon_discover view absent, id holds
    // R.id.icon_discover, and the message ends with a name of the form package:id/icon_discover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
