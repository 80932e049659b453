/*
 * Binds the card_send_req layout to typed fields, one per required child view, with a
 * RelativeLayout as root. It has the same fields as the request-receive card plus rlmain, a
 * RelativeLayout looked up between rlDetails and sub. Both inflate overloads lead to bind, which
 * checks each child in a fixed order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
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

public final class CardSendReqBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Required like the other children: bind fails if the layout lacks an rlmain view.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvyouget;

  /**
   * Private, so a binding with all thirteen references filled can only come from bind.
   */
  private CardSendReqBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull TextView givegot, @NonNull ImageView ivThumb, @NonNull TextView mainDate,
      @NonNull TextView name, @NonNull LinearLayout rlAmount, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlmain, @NonNull TextView sub, @NonNull TextView tvInitials,
      @NonNull TextView tvnumber, @NonNull TextView tvyouget) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlDetails = rlDetails;
    this.rlmain = rlmain;
    this.sub = sub;
    this.tvInitials = tvInitials;
    this.tvnumber = tvnumber;
    this.tvyouget = tvyouget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSendReqBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the returned root has no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSendReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot false keeps the returned view as this
    // layout's root instead of the parent. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.card_send_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSendReqBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks here with id already set to that child, so the first gap in order
    // is the one reported. For example, if rlmain and tvnumber are both missing, the message names
    // rlmain.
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

      // Checked after rlDetails; if rlmain is the only missing view, every earlier lookup has
      // already run before the break.
      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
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

      // All thirteen children were found; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new CardSendReqBinding((RelativeLayout) rootView, cvThumb, givegot, ivThumb, mainDate,
          name, rlAmount, rlDetails, rlmain, sub, tvInitials, tvnumber, tvyouget);
    }
    // Maps the integer id back to its package:id/entry name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
