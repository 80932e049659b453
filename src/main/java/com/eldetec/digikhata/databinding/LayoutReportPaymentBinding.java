/*
 * Gives callers direct references to the views inside the layout_report_payment resource, so they
 * don't have to look them up again. Both inflate overloads inflate that layout without attaching
 * it, add it to parent only when asked, and hand the root to bind. bind finds 22 child views by id
 * in a fixed order. If all are found, it calls the private constructor; the first absent view
 * instead ends binding with a NullPointerException that names its id. Every field is final and set
 * once, and instances keep no other state.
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

public final class LayoutReportPaymentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind. It is cast to LinearLayout only after all lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearGivePayment;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAbsent;

  @NonNull
  public final TextView tvAddsalary;

  @NonNull
  public final TextView tvCurPayment;

  @NonNull
  public final TextView tvCurSalary;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvCurrentMonthSalary;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastMonthBalnce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotMark;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtAbsent;

  @NonNull
  public final TextView txtNotMark;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtPresent;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies bind; callers must
   * cast it to use subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references without checking them, so the non-null guarantee holds only because bind
   * is the sole caller.
   */
  private LayoutReportPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearGivePayment, @NonNull TextView tv, @NonNull TextView tvAbsent,
      @NonNull TextView tvAddsalary, @NonNull TextView tvCurPayment,
      @NonNull TextView tvCurSalary, @NonNull TextView tvCurrentMonth,
      @NonNull TextView tvCurrentMonthSalary, @NonNull TextView tvInitials,
      @NonNull TextView tvLastMonth, @NonNull TextView tvLastMonthBalnce,
      @NonNull TextView tvName, @NonNull TextView tvNotMark, @NonNull TextView tvPaid,
      @NonNull TextView tvPresent, @NonNull TextView tvTotalBalance, @NonNull TextView tvType,
      @NonNull TextView txtAbsent, @NonNull TextView txtNotMark, @NonNull TextView txtPaid,
      @NonNull TextView txtPresent, @NonNull View view) {
    this.rootView = rootView;
    this.LinearGivePayment = LinearGivePayment;
    this.tv = tv;
    this.tvAbsent = tvAbsent;
    this.tvAddsalary = tvAddsalary;
    this.tvCurPayment = tvCurPayment;
    this.tvCurSalary = tvCurSalary;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvCurrentMonthSalary = tvCurrentMonthSalary;
    this.tvInitials = tvInitials;
    this.tvLastMonth = tvLastMonth;
    this.tvLastMonthBalnce = tvLastMonthBalnce;
    this.tvName = tvName;
    this.tvNotMark = tvNotMark;
    this.tvPaid = tvPaid;
    this.tvPresent = tvPresent;
    this.tvTotalBalance = tvTotalBalance;
    this.tvType = tvType;
    this.txtAbsent = txtAbsent;
    this.txtNotMark = txtNotMark;
    this.txtPaid = txtPaid;
    this.txtPresent = txtPresent;
    this.view = view;
  }

  /**
   * Returns the stored root on every call, the one object given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because no parent is supplied, the layout_ attributes on the root element are not turned into
   * LayoutParams and the view stays unattached; the caller adds it and sets params if needed.
   */
  @NonNull
  public static LayoutReportPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies LayoutParams during inflation; attaching is a separate
   * addView call, so attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static LayoutReportPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the return value is the layout's own top view
    // rather than parent, which is the view bind needs for its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.layout_report_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is absent the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants but not
   * rootView itself, so each id must sit below the root. Any view holding all the ids can be
   * bound, not only one made by inflate.
   */
  @NonNull
  public static LayoutReportPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the return at its end, so the code
    // after the block runs only with id still holding the id that failed.
    missingId: {
      id = R.id.LinearGivePayment;
      LinearLayout LinearGivePayment = ViewBindings.findChildViewById(rootView, id);
      if (LinearGivePayment == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAbsent;
      TextView tvAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsent == null) {
        break missingId;
      }

      id = R.id.tvAddsalary;
      TextView tvAddsalary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddsalary == null) {
        break missingId;
      }

      id = R.id.tvCurPayment;
      TextView tvCurPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPayment == null) {
        break missingId;
      }

      id = R.id.tvCurSalary;
      TextView tvCurSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvCurSalary == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonthSalary;
      TextView tvCurrentMonthSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthSalary == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvLastMonthBalnce;
      TextView tvLastMonthBalnce = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthBalnce == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotMark;
      TextView tvNotMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMark == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtAbsent;
      TextView txtAbsent = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsent == null) {
        break missingId;
      }

      id = R.id.txtNotMark;
      TextView txtNotMark = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMark == null) {
        break missingId;
      }

      id = R.id.txtPaid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txtPresent;
      TextView txtPresent = ViewBindings.findChildViewById(rootView, id);
      if (txtPresent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most are TextViews, so swapping
      // two compiles but wires each field to the wrong view.
      return new LayoutReportPaymentBinding((LinearLayout) rootView, LinearGivePayment, tv,
          tvAbsent, tvAddsalary, tvCurPayment, tvCurSalary, tvCurrentMonth, tvCurrentMonthSalary,
          tvInitials, tvLastMonth, tvLastMonthBalnce, tvName, tvNotMark, tvPaid, tvPresent,
          tvTotalBalance, tvType, txtAbsent, txtNotMark, txtPaid, txtPresent, view);
    }
    // The name includes package, type and entry, e.g. "com.eldetec.digikhata:id/tvName" when
    // tvName was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported: with tvCurSalary and txtPaid both
    // missing, the break after tvCurSalary fires, id still holds R.id.tvCurSalary, and txtPaid is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
