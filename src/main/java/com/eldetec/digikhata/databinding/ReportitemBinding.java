/*
 * Wraps one inflated reportitem layout, whose root is a RelativeLayout, and holds typed references
 * to fourteen views inside it. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both routes end in bind, which looks each view
 * up by id and is the only place an instance is built. Because the constructor is private and bind
 * calls it only after every lookup succeeds, no field of a returned instance is null. A missing
 * view stops binding with a NullPointerException that names that id.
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

public final class ReportitemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBill;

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
   * Only bind calls this, after all fourteen lookups have returned non-null views, so the
   * arguments arrive already checked.
   */
  private ReportitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBank,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout name, @NonNull TextView note, @NonNull TextView repoDate,
      @NonNull TextView repoName, @NonNull TextView repogave, @NonNull TextView repogot,
      @NonNull TextView tvBalance, @NonNull TextView tvBill, @NonNull TextView tvCash,
      @NonNull TextView txtBal, @NonNull TextView txtBill) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.linearBalance = linearBalance;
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

  /**
   * Same as inflate(inflater, null, false): the layout is built with no parent and is not attached
   * to anything.
   */
  @NonNull
  public static ReportitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.reportitem, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen views in a fixed order and constructs the binding only if every one is
   * found; rootView must itself be a RelativeLayout or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ReportitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id holds the one
    // that failed. For example, if ivBank and linearBalance are found but linearBill is not, the
    // block exits with id equal to R.id.linearBill and the later lookups never run.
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

      return new ReportitemBinding((RelativeLayout) rootView, ivBank, linearBalance, linearBill,
          name, note, repoDate, repoName, repogave, repogot, tvBalance, tvBill, tvCash, txtBal,
          txtBill);
    }
    // Converts the numeric id to its resource name so the exception text names the missing view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
