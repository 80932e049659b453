/*
 * Holds typed references to the views of the cardlayout_bank_accounts layout, a RelativeLayout
 * root with eight required child views. Either inflate overload produces the root and passes it to
 * bind. bind finds each child by id in field order and calls the private constructor only after
 * all eight are present. A missing child makes bind throw a NullPointerException naming the first
 * absent id, so a returned binding never carries a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBankAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  /**
   * Private, so every instance first passes through bind's checks.
   */
  private CardlayoutBankAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibMore, @NonNull ImageView imageView,
      @NonNull LinearLayout linearStatus, @NonNull LinearLayout rlAmount,
      @NonNull TextView tvAccount, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus2) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.imageView = imageView;
    this.linearStatus = linearStatus;
    this.rlAmount = rlAmount;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no container layout parameters
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, while the
    // parent still shapes the layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.cardlayout_bank_accounts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBankAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    // Each assignment to id comes before its lookup so that a break leaves id naming the view that
    // failed; with tvStatus and tvStatus2 both missing, tvStatus is reported because it is checked
    // first.
    missingId: {
      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      // The root is cast, so a layout rooted in anything other than a RelativeLayout throws
      // ClassCastException here.
      return new CardlayoutBankAccountsBinding((RelativeLayout) rootView, ibMore, imageView,
          linearStatus, rlAmount, tvAccount, tvName, tvStatus, tvStatus2);
    }
    // Runs only after a break; the failed id's resource name, in package:type/entry form, becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
