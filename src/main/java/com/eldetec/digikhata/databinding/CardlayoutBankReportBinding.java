/*
 * Connects the views of the cardlayout_bank_report layout to typed, final public fields. inflate
 * builds the view tree from R.layout.cardlayout_bank_report and passes its root to bind. bind
 * looks up 15 child views by id in a fixed order and either calls the private constructor with all
 * of them or throws, naming the first id not found. Each field is assigned once, and only bind
 * creates instances, so all fields of an instance are non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBankReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

  /**
   * Typed as LinearLayout although the same word could suggest text; code that casts or calls
   * setText on it must treat it as a layout.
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
   * Private; reached only from bind after all 15 lookups have returned non-null.
   */
  private CardlayoutBankReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBank,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout name, @NonNull TextView note,
      @NonNull TextView repoDate, @NonNull TextView repoName, @NonNull TextView repogave,
      @NonNull TextView repogot, @NonNull TextView tvBalance, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView txtBal, @NonNull TextView txtBill) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.linearBalance = linearBalance;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.name = name;
    this.note = note;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repogave = repogave;
    this.repogot = repogot;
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
  public static CardlayoutBankReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBankReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the card itself and the parent
    // only supplies layout params; attaching, if asked for, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cardlayout_bank_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of cardlayout_bank_report; it must be a RelativeLayout for the
   * cast below to succeed.
   */
  @NonNull
  public static CardlayoutBankReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any null lookup breaks out of the labeled block to the throw, with id left on the failing
    // view; when every lookup succeeds, the return inside the block means the throw is never
    // reached.
    missingId: {
      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      // Example of the ordering: if ivBank through linearBill are found but name is missing, id
      // equals R.id.name and the error names it, while note and later views are never searched.
      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      // Casting to RelativeLayout assumes the layout root's type; any other root throws
      // ClassCastException even though all lookups succeeded.
      return new CardlayoutBankReportBinding((RelativeLayout) rootView, ivBank, linearBalance,
          linearBank, linearBill, name, note, repoDate, repoName, repogave, repogot, tvBalance,
          tvBill, tvCash, txtBal, txtBill);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception message
    // identifies the view, for example com.eldetec.digikhata:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
