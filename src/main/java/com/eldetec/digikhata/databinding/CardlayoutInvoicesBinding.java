/*
 * Wraps the R.layout.cardlayout_invoices layout in one object so callers reach its ten TextViews
 * through typed final fields instead of repeated id lookups. Both inflate methods end in bind, and
 * bind is the only caller of the private constructor. bind looks up each required child by id and
 * either builds the binding or throws naming the first id it could not find. The LinearLayout root
 * is held privately and handed out through getRoot.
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

public final class CardlayoutInvoicesBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only after every child lookup succeeds, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor and never reassigned; bind never passes a
   * null view, so callers can use the fields without checks.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvPrice;

  private CardlayoutInvoicesBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView tvBill, @NonNull TextView tvCash, @NonNull TextView tvDate,
      @NonNull TextView tvDetails, @NonNull TextView tvInitials, @NonNull TextView tvItems,
      @NonNull TextView tvPaid, @NonNull TextView tvParty, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.name = name;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvInitials = tvInitials;
    this.tvItems = tvItems;
    this.tvPaid = tvPaid;
    this.tvParty = tvParty;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static CardlayoutInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the card root rather than the parent and
    // attaching is done by hand below; parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cardlayout_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutInvoicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and the block
    // is left early, id still holds the id that failed. For example, if tvCash is absent, id
    // equals R.id.tvCash at the break, the message names it, and tvDate through tvPrice are never
    // searched.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new CardlayoutInvoicesBinding((LinearLayout) rootView, name, tvBill, tvCash, tvDate,
          tvDetails, tvInitials, tvItems, tvPaid, tvParty, tvPrice);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
