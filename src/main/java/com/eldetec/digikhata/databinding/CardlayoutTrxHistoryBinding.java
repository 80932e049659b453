/*
 * Binds the transaction-history card layout, whose root is a LinearLayout. bind finds nine
 * children by ID, uses the root itself as rlParent, and throws a NullPointerException naming the
 * first absent ID; the inflate methods only create a root and pass it to bind. A finished instance
 * holds fixed, non-null references.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutTrxHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  /**
   * Declared as a LinearLayout, so the element with this ID in the layout must be a LinearLayout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvBank;

  /**
   * v1 and v2 are declared as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Arguments are assigned by position; rootView and rlParent receive the same LinearLayout from
   * bind.
   */
  private CardlayoutTrxHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivThumb, @NonNull TextView mainDate, @NonNull TextView name,
      @NonNull LinearLayout rlAmount, @NonNull LinearLayout rlParent, @NonNull TextView sub,
      @NonNull TextView tvBank, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlParent = rlParent;
    this.sub = sub;
    this.tvBank = tvBank;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static CardlayoutTrxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout root; attaching, when requested, needs a
   * non-null parent and happens before bind, so a bind failure leaves the root already in parent.
   */
  @NonNull
  public static CardlayoutTrxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardlayout_trx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutTrxHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null stops the block with id naming that view.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      // rlParent comes from the root, not from an ID lookup; because the cast happens here, a root
      // that is not a LinearLayout throws ClassCastException before sub, tvBank, v1 and v2 are
      // checked.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is cast again for rootView,
      // giving the same object as rlParent.
      return new CardlayoutTrxHistoryBinding((LinearLayout) rootView, ivStatus, ivThumb, mainDate,
          name, rlAmount, rlParent, sub, tvBank, v1, v2);
    }
    // Example: if v2 is absent, every earlier lookup passes, id equals R.id.v2, and the message
    // ends with a name such as com.eldetec.digikhata:id/v2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
