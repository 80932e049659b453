/*
 * Holds typed references to the fourteen required child views of the
 * cardlayout_business_suppliers_report layout and its RelativeLayout root. Both inflate methods
 * pass the inflated root to bind, which can also take a view inflated elsewhere. bind looks up
 * each child in a fixed order, throws with the resource name of the first one that is absent, and
 * otherwise casts the root and calls the private constructor, whose fields then never change.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBusinessSuppliersReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBill;

  /**
   * Typed as LinearLayout, not TextView, so text cannot be set on it directly; repoName is the
   * TextView.
   */
  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView repoDate;

  @NonNull
  public final TextView repoName;

  @NonNull
  public final TextView repogave;

  @NonNull
  public final TextView repogot;

  /**
   * rlmain is found by a lookup under the root, separate from the root field that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtBill;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked for null;
   * its argument order must stay in step with the call in bind.
   */
  private CardlayoutBusinessSuppliersReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout name, @NonNull TextView note, @NonNull TextView repoDate,
      @NonNull TextView repoName, @NonNull TextView repogave, @NonNull TextView repogot,
      @NonNull RelativeLayout rlmain, @NonNull TextView tvBalance, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView txtBal, @NonNull TextView txtBill) {
    this.rootView = rootView;
    this.linearBalance = linearBalance;
    this.linearBill = linearBill;
    this.name = name;
    this.note = note;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repogave = repogave;
    this.repogot = repogot;
    this.rlmain = rlmain;
    this.tvBalance = tvBalance;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.txtBal = txtBal;
    this.txtBill = txtBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBusinessSuppliersReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a container and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBusinessSuppliersReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens by hand below, so root stays
    // the inflated view even when attachToParent is true.
    View root = inflater.inflate(R.layout.cardlayout_business_suppliers_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBusinessSuppliersReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still naming the view that was
    // not found, skipping the return.
    missingId: {
      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // For example, if the three layouts are found but note is not, the break leaves id as
      // R.id.note and the ten later lookups are skipped.
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.repoDate;
      TextView repoDate = ViewBindings.findChildViewById(rootView, id);
      if (repoDate == null) {
        break missingId;
      }

      id = R.id.repoName;
      TextView repoName = ViewBindings.findChildViewById(rootView, id);
      if (repoName == null) {
        break missingId;
      }

      id = R.id.repogave;
      TextView repogave = ViewBindings.findChildViewById(rootView, id);
      if (repogave == null) {
        break missingId;
      }

      id = R.id.repogot;
      TextView repogot = ViewBindings.findChildViewById(rootView, id);
      if (repogot == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // RelativeLayout raises ClassCastException only when no child is missing.
      return new CardlayoutBusinessSuppliersReportBinding((RelativeLayout) rootView, linearBalance,
          linearBill, name, note, repoDate, repoName, repogave, repogot, rlmain, tvBalance, tvBill,
          tvCash, txtBal, txtBill);
    }
    // Resolves the failing id to a readable name, for example "com.eldetec.digikhata:id/note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
