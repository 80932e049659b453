/*
 * Binds a bill payment row layout whose amount, bill number, due date, name, logo and paid area
 * become final fields. Either inflate method creates the view and defers to bind, which checks all
 * six children in a fixed order and stops at the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BillPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView billNum;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final LinearLayout linearPaid;

  /**
   * logo must be an ImageView or a subclass of it in the layout, as the generic lookup in bind is
   * cast on assignment.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  private BillPaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView billNum, @NonNull TextView dueDate, @NonNull LinearLayout linearPaid,
      @NonNull ImageView logo, @NonNull TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.billNum = billNum;
    this.dueDate = dueDate;
    this.linearPaid = linearPaid;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; the optional addView
    // below is the only place the view joins a parent.
    View root = inflater.inflate(R.layout.bill_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillPaymentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this block by break skips construction. For example, a missing dueDate leaves id
    // equal to R.id.dueDate, which the throw below turns into a readable resource name.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.billNum;
      TextView billNum = ViewBindings.findChildViewById(rootView, id);
      if (billNum == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.linearPaid;
      LinearLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
      if (linearPaid == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Every argument is non-null here, which is what the @NonNull fields promise callers; the
      // root must be a LinearLayout for the cast to succeed.
      return new BillPaymentLayoutBinding((LinearLayout) rootView, amount, billNum, dueDate,
          linearPaid, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
