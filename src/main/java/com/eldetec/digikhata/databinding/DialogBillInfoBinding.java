/*
 * Binds the dialog_bill_info layout, whose root is a LinearLayout, and exposes eleven child views
 * as final fields: eight text views, a button, an image and a nested linear layout. inflate loads
 * the layout and passes its root to bind. bind finds each child by id in the order the fields are
 * declared and throws naming the first one missing; otherwise it builds the object through the
 * private constructor. Since all fields are final, a new root needs a new bind call.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogBillInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields keep the ids' exact spelling, capitals included, such as CatDue and tvnetwork; each is
   * non-null once constructed because bind checks it first.
   */
  @NonNull
  public final TextView CatDue;

  @NonNull
  public final TextView CatN;

  @NonNull
  public final TextView DueDate;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearBilling;

  @NonNull
  public final TextView tvBillMonth;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvCNumber;

  @NonNull
  public final TextView tvnetwork;

  private DialogBillInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView CatDue,
      @NonNull TextView CatN, @NonNull TextView DueDate, @NonNull TextView amount,
      @NonNull Button btnOK, @NonNull ImageView ivIcon, @NonNull LinearLayout linearBilling,
      @NonNull TextView tvBillMonth, @NonNull TextView tvCName, @NonNull TextView tvCNumber,
      @NonNull TextView tvnetwork) {
    this.rootView = rootView;
    this.CatDue = CatDue;
    this.CatN = CatN;
    this.DueDate = DueDate;
    this.amount = amount;
    this.btnOK = btnOK;
    this.ivIcon = ivIcon;
    this.linearBilling = linearBilling;
    this.tvBillMonth = tvBillMonth;
    this.tvCName = tvCName;
    this.tvCNumber = tvCNumber;
    this.tvnetwork = tvnetwork;
  }

  /**
   * Returns the root as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes from the XML are not turned into layout
   * params.
   */
  @NonNull
  public static DialogBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, not the parent,
    // which bind needs. The separate addView then attaches it, and throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_bill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Example: if btnOK is absent, CatDue, CatN, DueDate and amount were found, id stays at
    // R.id.btnOK, and ivIcon through tvnetwork are never looked up.
    missingId: {
      id = R.id.CatDue;
      TextView CatDue = ViewBindings.findChildViewById(rootView, id);
      if (CatDue == null) {
        break missingId;
      }

      id = R.id.CatN;
      TextView CatN = ViewBindings.findChildViewById(rootView, id);
      if (CatN == null) {
        break missingId;
      }

      id = R.id.DueDate;
      TextView DueDate = ViewBindings.findChildViewById(rootView, id);
      if (DueDate == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearBilling;
      LinearLayout linearBilling = ViewBindings.findChildViewById(rootView, id);
      if (linearBilling == null) {
        break missingId;
      }

      id = R.id.tvBillMonth;
      TextView tvBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBillMonth == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.tvCNumber;
      TextView tvCNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCNumber == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eleven lookups succeed, so a wrong root
      // type throws ClassCastException, not the missing-view error.
      return new DialogBillInfoBinding((LinearLayout) rootView, CatDue, CatN, DueDate, amount, btnOK,
          ivIcon, linearBilling, tvBillMonth, tvCName, tvCNumber, tvnetwork);
    }
    // For example "com.eldetec.digikhata:id/btnOK". The id must exist in these resources, or
    // getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
