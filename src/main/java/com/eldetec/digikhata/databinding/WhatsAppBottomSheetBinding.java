/*
 * Gives typed access to the root LinearLayout of the whats_app_bottom_sheet resource and eight
 * views inside it: a send button, a RelativeLayout and six text views. inflate turns the resource
 * into a tree and passes it to bind, which finds each view by id in a fixed order. The binding is
 * built only when all eight are found; otherwise bind throws with the name of the first missing
 * one. Callers then use the final fields and getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class WhatsAppBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtPayment;

  /**
   * Private; bind is its only caller and passes only views it has already checked.
   */
  private WhatsAppBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull RelativeLayout rlScreen, @NonNull TextView tvAmount,
      @NonNull TextView tvBusinessName, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView txtPayment) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.rlScreen = rlScreen;
    this.tvAmount = tvAmount;
    this.tvBusinessName = tvBusinessName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.txtPayment = txtPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the sheet's root is returned alone for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the sheet's own root as the result; attaching through the
    // inflater would return the parent, and the LinearLayout cast in bind would then fail.
    View root = inflater.inflate(R.layout.whats_app_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsAppBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookups go from btnSend to txtPayment, so if tvName and tvPhone were both absent, only
    // tvName would be reported.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rlScreen;
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      // The sheet's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new WhatsAppBottomSheetBinding((LinearLayout) rootView, btnSend, rlScreen, tvAmount,
          tvBusinessName, tvDate, tvName, tvPhone, txtPayment);
    }
    // The message uses the full resource name of the absent view, such as
    // com.eldetec.digikhata:id/tvPhone, rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so a missing view fails at bind time rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
