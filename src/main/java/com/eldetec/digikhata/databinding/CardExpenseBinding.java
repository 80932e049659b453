/*
 * Binds the card_expense layout to typed fields: the LinearLayout root, a nested LinearLayout
 * rlAmount and four TextViews. The inflate methods create the layout and pass its root to bind.
 * bind looks up each child in turn and either builds the binding or throws a NullPointerException
 * carrying the resource name of the first id not found. rlParent is not a child but the root
 * itself, so it and getRoot() return the same view.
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

public final class CardExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  private CardExpenseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlAmount,
      @NonNull LinearLayout rlParent, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInitials, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlAmount = rlAmount;
    this.rlParent = rlParent;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.card_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      // Cast without a lookup, and id is left unchanged. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CardExpenseBinding((LinearLayout) rootView, rlAmount, rlParent, tvAmount, tvDate,
          tvInitials, tvName);
    }
    // getResourceName gives package:type/name; if the tvDate lookup failed, for example, the
    // message ends with com.eldetec.digikhata:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
