/*
 * Gives typed access to the views of the dialog_bulk_confirm layout so callers avoid their own id
 * lookups. Either inflate overload builds the view tree and hands its root to bind, which resolves
 * eleven child views by id and passes them with the root to the private constructor; getRoot
 * returns that root. Because bind throws instead of building a partial object, every field of an
 * instance refers to a found view and none is reassigned.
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

public final class DialogBulkConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearTotalAmount;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvFetch;

  @NonNull
  public final TextView tvcancek;

  @NonNull
  public final TextView tvconfirm;

  @NonNull
  public final TextView txtchargesd;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txteload;

  /**
   * Private, so instances come only from bind. It stores each argument as given, and the argument
   * order must match the call in bind: neighbouring parameters share a type, so a swap would still
   * compile but wire the wrong view.
   */
  private DialogBulkConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearTotalAmount,
      @NonNull LinearLayout lineareAmount, @NonNull TextView tvAmount, @NonNull TextView tvBill,
      @NonNull TextView tvFetch, @NonNull TextView tvcancek, @NonNull TextView tvconfirm,
      @NonNull TextView txtchargesd, @NonNull TextView txtconfirm, @NonNull TextView txteload) {
    this.rootView = rootView;
    this.linearCharges = linearCharges;
    this.linearTotalAmount = linearTotalAmount;
    this.lineareAmount = lineareAmount;
    this.tvAmount = tvAmount;
    this.tvBill = tvBill;
    this.tvFetch = tvFetch;
    this.tvcancek = tvcancek;
    this.tvconfirm = tvconfirm;
    this.txtchargesd = txtchargesd;
    this.txtconfirm = txtconfirm;
    this.txteload = txteload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must place the returned root in a view
   * hierarchy itself.
   */
  @NonNull
  public static DialogBulkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not the parent, while a
    // non-null parent still supplies layout parameters for it; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_bulk_confirm, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulkConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // The success path returns inside this labeled block, so falling out of it happens only after
    // a break, and id then holds the id that was not found.
    missingId: {
      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearTotalAmount;
      LinearLayout linearTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalAmount == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Worked case: if tvBill and txteload are both absent, this check runs first and breaks, so
      // only tvBill is reported and txteload is never looked up.
      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvFetch;
      TextView tvFetch = ViewBindings.findChildViewById(rootView, id);
      if (tvFetch == null) {
        break missingId;
      }

      id = R.id.tvcancek;
      TextView tvcancek = ViewBindings.findChildViewById(rootView, id);
      if (tvcancek == null) {
        break missingId;
      }

      id = R.id.tvconfirm;
      TextView tvconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvconfirm == null) {
        break missingId;
      }

      id = R.id.txtchargesd;
      TextView txtchargesd = ViewBindings.findChildViewById(rootView, id);
      if (txtchargesd == null) {
        break missingId;
      }

      id = R.id.txtconfirm;
      TextView txtconfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm == null) {
        break missingId;
      }

      id = R.id.txteload;
      TextView txteload = ViewBindings.findChildViewById(rootView, id);
      if (txteload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, and only
      // after all eleven lookups have succeeded.
      return new DialogBulkConfirmBinding((RelativeLayout) rootView, linearCharges,
          linearTotalAmount, lineareAmount, tvAmount, tvBill, tvFetch, tvcancek, tvconfirm,
          txtchargesd, txtconfirm, txteload);
    }
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.eldetec.digikhata:id/tvBill".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
