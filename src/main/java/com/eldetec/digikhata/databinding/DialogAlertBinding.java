/*
 * Wraps an inflated dialog_alert_ layout and exposes its RelativeLayout root plus eleven child
 * views as final fields, so callers reach them without their own id lookups. Both inflate methods
 * load the layout and hand the root to bind. bind looks up each child by id in a fixed order, then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Because instances come only from bind, a built object never holds a null child view.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view is found by bind under the id of the same name, so it is non-null once the
   * object exists; the fields are final, so a different root needs a new bind call.
   */
  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final TextView tvcancel;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvhead;

  @NonNull
  public final TextView tvheadings;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txtchargesd;

  @NonNull
  public final TextView txteamount;

  @NonNull
  public final TextView txteload;

  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearCharges,
      @NonNull LinearLayout linearHead, @NonNull LinearLayout lineareAmount,
      @NonNull TextView tvcancel, @NonNull TextView tvdone, @NonNull TextView tvhead,
      @NonNull TextView tvheadings, @NonNull TextView txtcharges, @NonNull TextView txtchargesd,
      @NonNull TextView txteamount, @NonNull TextView txteload) {
    this.rootView = rootView;
    this.linearCharges = linearCharges;
    this.linearHead = linearHead;
    this.lineareAmount = lineareAmount;
    this.tvcancel = tvcancel;
    this.tvdone = tvdone;
    this.tvhead = tvhead;
    this.tvheadings = tvheadings;
    this.txtcharges = txtcharges;
    this.txtchargesd = txtchargesd;
    this.txteamount = txteamount;
    this.txteload = txteload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with no parent the
   * inflater builds no layout params, so the root's layout_ attributes from the XML are ignored.
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so inflate returns the layout's own
    // root, not the parent, and the parent only supplies layout params. The attach happens below
    // as a separate addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_alert_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the return at the end of the
    // block is reached only when all eleven views exist. Example: if tvhead is absent,
    // linearCharges through tvdone were found, the break leaves id at R.id.tvhead, the five ids
    // after it are never looked up, and the throw names tvhead.
    missingId: {
      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearHead;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
        break missingId;
      }

      id = R.id.tvcancel;
      TextView tvcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvcancel == null) {
        break missingId;
      }

      id = R.id.tvdone;
      TextView tvdone = ViewBindings.findChildViewById(rootView, id);
      if (tvdone == null) {
        break missingId;
      }

      id = R.id.tvhead;
      TextView tvhead = ViewBindings.findChildViewById(rootView, id);
      if (tvhead == null) {
        break missingId;
      }

      id = R.id.tvheadings;
      TextView tvheadings = ViewBindings.findChildViewById(rootView, id);
      if (tvheadings == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txtchargesd;
      TextView txtchargesd = ViewBindings.findChildViewById(rootView, id);
      if (txtchargesd == null) {
        break missingId;
      }

      id = R.id.txteamount;
      TextView txteamount = ViewBindings.findChildViewById(rootView, id);
      if (txteamount == null) {
        break missingId;
      }

      id = R.id.txteload;
      TextView txteload = ViewBindings.findChildViewById(rootView, id);
      if (txteload == null) {
        break missingId;
      }

      return new DialogAlertBinding((RelativeLayout) rootView, linearCharges, linearHead,
          lineareAmount, tvcancel, tvdone, tvhead, tvheadings, txtcharges, txtchargesd, txteamount,
          txteload);
    }
    // The message carries the full resource name, for example
    // "com.eldetec.digikhata:id/tvdone". If the id is unknown to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails with an unchecked exception carrying the name rather
    // than returning null, which is what keeps every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
