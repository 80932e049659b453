/*
 * Binds the card_req_again layout, whose root is a LinearLayout, to typed fields for its required
 * children. The two inflate overloads create the view hierarchy and hand it to bind. bind looks up
 * each child by id, stops at the first one missing and reports it by resource name. Only bind
 * calls the private constructor, so a returned binding has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardReqAgainBinding implements ViewBinding {
  /**
   * Root of the inflated card, returned by getRoot with the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvyouget;

  /**
   * Only reachable from bind, which passes references it has already checked for null.
   */
  private CardReqAgainBinding(@NonNull LinearLayout rootView, @NonNull CardView cvThumb,
      @NonNull TextView givegot, @NonNull ImageView ivThumb, @NonNull TextView mainDate,
      @NonNull TextView name, @NonNull LinearLayout rlAmount, @NonNull RelativeLayout rlDetails,
      @NonNull TextView sub, @NonNull TextView tvInitials, @NonNull TextView tvnumber,
      @NonNull TextView tvyouget) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlDetails = rlDetails;
    this.sub = sub;
    this.tvInitials = tvInitials;
    this.tvnumber = tvnumber;
    this.tvyouget = tvyouget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReqAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReqAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the call returns the
    // card's own root. If attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.card_req_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReqAgainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    // If several are missing, only the earliest in this order is reported; for example, mainDate
    // is reported before tvyouget.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.givegot;
      TextView givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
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

      // rlAmount is a LinearLayout here and rlDetails below is a RelativeLayout; the declared
      // types must match the layout or the assignment fails at run time.
      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvyouget;
      TextView tvyouget = ViewBindings.findChildViewById(rootView, id);
      if (tvyouget == null) {
        break missingId;
      }

      // All lookups passed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new CardReqAgainBinding((LinearLayout) rootView, cvThumb, givegot, ivThumb, mainDate,
          name, rlAmount, rlDetails, sub, tvInitials, tvnumber, tvyouget);
    }
    // Converts the failing id into its resource name so the message identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
