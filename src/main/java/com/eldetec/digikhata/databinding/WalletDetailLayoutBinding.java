/*
 * Gives typed access to the root RelativeLayout and twelve child views of the wallet_detail_layout
 * resource, so callers need no lookups of their own. Both inflate methods turn the resource into a
 * view tree and hand it to bind. bind finds each child by its R.id value in a fixed order and then
 * either builds the object or throws. bind can also be called directly on a tree inflated
 * elsewhere. Once built, every field is final and holds a non-null view from the tree under
 * getRoot.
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

public final class WalletDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout rlDetil;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private WalletDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout rlDetil,
      @NonNull RelativeLayout rlHeading, @NonNull TextView tvBalance,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvnumber, @NonNull TextView tvstatus, @NonNull TextView txtBal,
      @NonNull TextView txtGave, @NonNull TextView txtGot) {
    this.rootView = rootView;
    this.linearBalance = linearBalance;
    this.rlDetil = rlDetil;
    this.rlHeading = rlHeading;
    this.tvBalance = tvBalance;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvnumber = tvnumber;
    this.tvstatus = tvstatus;
    this.txtBal = txtBal;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated root, and bind would then search and cast the wrong view;
    // passing parent still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.wallet_detail_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id always holds the id last searched for, so if tvDate and txtGot were both absent, the
    // break happens at tvDate and only tvDate is named.
    missingId: {
      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.rlDetil;
      LinearLayout rlDetil = ViewBindings.findChildViewById(rootView, id);
      if (rlDetil == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      // Requires the passed view itself to be a RelativeLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new WalletDetailLayoutBinding((RelativeLayout) rootView, linearBalance, rlDetil,
          rlHeading, tvBalance, tvCompanyName, tvDate, tvDetail, tvnumber, tvstatus, txtBal,
          txtGave, txtGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so a layout missing any required
    // view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
