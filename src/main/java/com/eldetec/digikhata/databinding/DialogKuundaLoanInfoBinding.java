/*
 * Wraps one inflated dialog layout whose root is a RelativeLayout and hands out its five required
 * child views as final public fields. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each child by id and calls the private constructor only once all five are
 * found; otherwise it throws NullPointerException naming the first missing id. An instance holds
 * nothing beyond these view references, each set once.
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

@SuppressWarnings("ALL")
public final class DialogKuundaLoanInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final ImageView ivperson;

  @NonNull
  public final RelativeLayout linearAirtimeloan;

  @NonNull
  public final TextView txtDeatil1;

  @NonNull
  public final TextView txtManageCustomer;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded, and no field
   * can hold null.
   */
  private DialogKuundaLoanInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivKey,
      @NonNull ImageView ivperson, @NonNull RelativeLayout linearAirtimeloan,
      @NonNull TextView txtDeatil1, @NonNull TextView txtManageCustomer) {
    this.rootView = rootView;
    this.ivKey = ivKey;
    this.ivperson = ivperson;
    this.linearAirtimeloan = linearAirtimeloan;
    this.txtDeatil1 = txtDeatil1;
    this.txtManageCustomer = txtManageCustomer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKuundaLoanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKuundaLoanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent, which
    // is the view bind must receive, while parent still supplies layout parameters; attaching is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kuunda_loan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKuundaLoanInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivKey;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.ivperson;
      ImageView ivperson = ViewBindings.findChildViewById(rootView, id);
      if (ivperson == null) {
        break missingId;
      }

      id = R.id.linearAirtimeloan;
      RelativeLayout linearAirtimeloan = ViewBindings.findChildViewById(rootView, id);
      if (linearAirtimeloan == null) {
        break missingId;
      }

      id = R.id.txtDeatil1;
      TextView txtDeatil1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeatil1 == null) {
        break missingId;
      }

      id = R.id.txtManageCustomer;
      TextView txtManageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtManageCustomer == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; passing any other view type to bind throws
      // ClassCastException here.
      return new DialogKuundaLoanInfoBinding((RelativeLayout) rootView, ivKey, ivperson,
          linearAirtimeloan, txtDeatil1, txtManageCustomer);
    }
    // Reached only through a break: if ivKey is found but ivperson is not, id still holds the
    // ivperson id, so ivperson is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
