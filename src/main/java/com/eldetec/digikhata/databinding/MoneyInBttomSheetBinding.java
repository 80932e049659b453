/*
 * Holds typed references to the views of the money_in_bttom_sheet layout: two LinearLayout
 * sections and four text views under a LinearLayout root. The inflate methods inflate the layout,
 * optionally attach it to a parent, and pass the root to bind. bind checks the six child ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws with the name of
 * the first id missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class MoneyInBttomSheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot and not looked up by id; bind casts it only after all six children
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearDC;

  @NonNull
  public final TextView tvBankCharges;

  @NonNull
  public final TextView tvCardCharges;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView txtBank;

  /**
   * Reachable only from bind, so each argument has already been checked for null.
   */
  private MoneyInBttomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBank, @NonNull LinearLayout linearDC,
      @NonNull TextView tvBankCharges, @NonNull TextView tvCardCharges, @NonNull TextView tvHead,
      @NonNull TextView txtBank) {
    this.rootView = rootView;
    this.linearBank = linearBank;
    this.linearDC = linearDC;
    this.tvBankCharges = tvBankCharges;
    this.tvCardCharges = tvCardCharges;
    this.tvHead = tvHead;
    this.txtBank = txtBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyInBttomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes out detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyInBttomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater set layout params for that container without
    // attaching, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.money_in_bttom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyInBttomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // The first id in this order that is not found is the one reported: if both tvBankCharges and
    // txtBank are missing, the message names tvBankCharges.
    missingId: {
      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearDC;
      LinearLayout linearDC = ViewBindings.findChildViewById(rootView, id);
      if (linearDC == null) {
        break missingId;
      }

      id = R.id.tvBankCharges;
      TextView tvBankCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCharges == null) {
        break missingId;
      }

      id = R.id.tvCardCharges;
      TextView tvCardCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCharges == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, but only after all
      // six lookups have passed.
      return new MoneyInBttomSheetBinding((LinearLayout) rootView, linearBank, linearDC,
          tvBankCharges, tvCardCharges, tvHead, txtBank);
    }
    // id holds the lookup that broke out, and getResourceName gives its package:type/entry form,
    // such as one ending in id/linearDC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
