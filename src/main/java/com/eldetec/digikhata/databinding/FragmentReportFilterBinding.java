/*
 * Binds the views of the report-filter layout to typed, non-null fields so callers reach them
 * without repeated lookups. Callers get an instance in one of two ways: through either inflate
 * method, both of which end in bind, or by calling bind directly on a view that is already
 * inflated. bind looks up twenty-five child views in a fixed order and passes them with the root
 * to the private constructor only if all are found. The first lookup that fails stops the sequence
 * and raises an exception naming that view. Once built, an instance only holds references and has
 * no other state or behavior.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentReportFilterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it, so a layout whose top
   * view has another type fails inside bind rather than later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBills;

  @NonNull
  public final RadioButton rbLastWeek;

  @NonNull
  public final RadioButton rbReversal;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbThisMonth;

  @NonNull
  public final RadioButton rbVouchers;

  @NonNull
  public final RadioButton rbout;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlBills;

  @NonNull
  public final RelativeLayout rlComission;

  @NonNull
  public final RelativeLayout rlEasyload;

  @NonNull
  public final RelativeLayout rlMoneyIn;

  @NonNull
  public final RelativeLayout rlMoneyout;

  @NonNull
  public final RelativeLayout rlReversal;

  @NonNull
  public final RelativeLayout rlVouchers;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBills;

  @NonNull
  public final TextView tvLastWeek;

  @NonNull
  public final TextView tvReversal;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisout;

  @NonNull
  public final TextView tvVouchers;

  @NonNull
  public final TextView txDuration;

  /**
   * Private so that instances come only from bind, which is the only place that checks every
   * argument for null; the constructor itself copies references without any checks.
   */
  private FragmentReportFilterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbBills, @NonNull RadioButton rbLastWeek,
      @NonNull RadioButton rbReversal, @NonNull RadioButton rbSingle,
      @NonNull RadioButton rbThisMonth, @NonNull RadioButton rbVouchers,
      @NonNull RadioButton rbout, @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlBills,
      @NonNull RelativeLayout rlComission, @NonNull RelativeLayout rlEasyload,
      @NonNull RelativeLayout rlMoneyIn, @NonNull RelativeLayout rlMoneyout,
      @NonNull RelativeLayout rlReversal, @NonNull RelativeLayout rlVouchers,
      @NonNull TextView tvAll, @NonNull TextView tvBills, @NonNull TextView tvLastWeek,
      @NonNull TextView tvReversal, @NonNull TextView tvSingle, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisout, @NonNull TextView tvVouchers, @NonNull TextView txDuration) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbBills = rbBills;
    this.rbLastWeek = rbLastWeek;
    this.rbReversal = rbReversal;
    this.rbSingle = rbSingle;
    this.rbThisMonth = rbThisMonth;
    this.rbVouchers = rbVouchers;
    this.rbout = rbout;
    this.rlAll = rlAll;
    this.rlBills = rlBills;
    this.rlComission = rlComission;
    this.rlEasyload = rlEasyload;
    this.rlMoneyIn = rlMoneyIn;
    this.rlMoneyout = rlMoneyout;
    this.rlReversal = rlReversal;
    this.rlVouchers = rlVouchers;
    this.tvAll = tvAll;
    this.tvBills = tvBills;
    this.tvLastWeek = tvLastWeek;
    this.tvReversal = tvReversal;
    this.tvSingle = tvSingle;
    this.tvThisMonth = tvThisMonth;
    this.tvThisout = tvThisout;
    this.tvVouchers = tvVouchers;
    this.txDuration = txDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout root's own layout parameters and attaches
    // it nowhere, so the caller must place the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it to build layout
    // parameters, while attaching is left to the next step; this keeps the returned View the
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_report_filter, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReportFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block replaces twenty-five nested checks: any null lookup breaks out past the
    // return to the throw below, with id still holding the id of the view that was not found.
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are missing only
      // the first in this sequence is reported; for example, if rbBills and tvAll are both absent,
      // the message names rbBills and tvAll is never looked up.
      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbBills;
      RadioButton rbBills = ViewBindings.findChildViewById(rootView, id);
      if (rbBills == null) {
        break missingId;
      }

      id = R.id.rbLastWeek;
      RadioButton rbLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbLastWeek == null) {
        break missingId;
      }

      id = R.id.rbReversal;
      RadioButton rbReversal = ViewBindings.findChildViewById(rootView, id);
      if (rbReversal == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbThisMonth;
      RadioButton rbThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThisMonth == null) {
        break missingId;
      }

      id = R.id.rbVouchers;
      RadioButton rbVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rbVouchers == null) {
        break missingId;
      }

      id = R.id.rbout;
      RadioButton rbout = ViewBindings.findChildViewById(rootView, id);
      if (rbout == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlBills;
      RelativeLayout rlBills = ViewBindings.findChildViewById(rootView, id);
      if (rlBills == null) {
        break missingId;
      }

      id = R.id.rlComission;
      RelativeLayout rlComission = ViewBindings.findChildViewById(rootView, id);
      if (rlComission == null) {
        break missingId;
      }

      id = R.id.rlEasyload;
      RelativeLayout rlEasyload = ViewBindings.findChildViewById(rootView, id);
      if (rlEasyload == null) {
        break missingId;
      }

      id = R.id.rlMoneyIn;
      RelativeLayout rlMoneyIn = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneyIn == null) {
        break missingId;
      }

      id = R.id.rlMoneyout;
      RelativeLayout rlMoneyout = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneyout == null) {
        break missingId;
      }

      id = R.id.rlReversal;
      RelativeLayout rlReversal = ViewBindings.findChildViewById(rootView, id);
      if (rlReversal == null) {
        break missingId;
      }

      id = R.id.rlVouchers;
      RelativeLayout rlVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rlVouchers == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBills;
      TextView tvBills = ViewBindings.findChildViewById(rootView, id);
      if (tvBills == null) {
        break missingId;
      }

      id = R.id.tvLastWeek;
      TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tvReversal;
      TextView tvReversal = ViewBindings.findChildViewById(rootView, id);
      if (tvReversal == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvThisout;
      TextView tvThisout = ViewBindings.findChildViewById(rootView, id);
      if (tvThisout == null) {
        break missingId;
      }

      id = R.id.tvVouchers;
      TextView tvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchers == null) {
        break missingId;
      }

      id = R.id.txDuration;
      TextView txDuration = ViewBindings.findChildViewById(rootView, id);
      if (txDuration == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-five lookups succeed, so a root of a
      // different type with every child present throws ClassCastException here instead of the
      // missing-view exception.
      return new FragmentReportFilterBinding((LinearLayout) rootView, rbAll, rbBills, rbLastWeek,
          rbReversal, rbSingle, rbThisMonth, rbVouchers, rbout, rlAll, rlBills, rlComission,
          rlEasyload, rlMoneyIn, rlMoneyout, rlReversal, rlVouchers, tvAll, tvBills, tvLastWeek,
          tvReversal, tvSingle, tvThisMonth, tvThisout, tvVouchers, txDuration);
    }
    // Reached only through a break, and every break follows an assignment to id, so id always
    // names the failed lookup; getResourceName turns the integer into the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name, of the form "com.eldetec.digikhata:id/rbAll", rather than
    // the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
