/*
 * Holds typed references to the views of the new_contact_item layout, whose root must be a
 * LinearLayout; it has the same view ids and types as MainitemBinding but inflates a different
 * layout. The inflate methods inflate the layout and pass its root to bind. bind looks up each
 * required child in a fixed order and either builds the binding or throws naming the first id not
 * found. The constructor is private and only bind calls it, so every public field is non-null and
 * fixed.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class NewContactItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; rlParent holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView sendReq;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  /**
   * bind calls this only once every lookup has succeeded.
   */
  private NewContactItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvThumb,
      @NonNull TextView givegot, @NonNull ImageView ivPin, @NonNull ImageView ivThumb,
      @NonNull TextView mainDate, @NonNull TextView name, @NonNull LinearLayout rlAmount,
      @NonNull LinearLayout rlParent, @NonNull TextView sendReq, @NonNull TextView sub,
      @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivPin = ivPin;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlParent = rlParent;
    this.sendReq = sendReq;
    this.sub = sub;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the inflater from attaching, so the
    // returned root is the layout's own and not the parent.
    View root = inflater.inflate(R.layout.new_contact_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent and ClassCastException when the
   * root is not a LinearLayout.
   */
  @NonNull
  public static NewContactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // Lookups follow field order: with both ivThumb and tvInitials missing, the message names
    // ivThumb.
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

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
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

      // rlParent is the root itself, so it is cast instead of looked up and has no missing-id
      // check; a root of the wrong type fails here, before sendReq, sub and tvInitials are
      // checked.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.sendReq;
      TextView sendReq = ViewBindings.findChildViewById(rootView, id);
      if (sendReq == null) {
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

      return new NewContactItemBinding((LinearLayout) rootView, cvThumb, givegot, ivPin, ivThumb,
          mainDate, name, rlAmount, rlParent, sendReq, sub, tvInitials);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName yields a
    // package:type/entry name, for example one ending in id/sendReq, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
