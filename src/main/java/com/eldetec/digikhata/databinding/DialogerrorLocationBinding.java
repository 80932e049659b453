/*
 * Binds the seven required child views of the dialogerror_location layout to public final fields;
 * the layout's root must be a RelativeLayout. The inflate overloads create the view tree and pass
 * its root to bind. bind looks up btncross, ivbalance, linearcancel, linearopenset,
 * tverrorDiscription, tverrrorHeading and txtsecure in that order and builds the binding only if
 * all are found. Otherwise it throws a NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogerrorLocationBinding implements ViewBinding {
  /**
   * Kept as the RelativeLayout that bind cast from its argument; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the R.id entry of the same name, and none is null
   * once the constructor has run.
   */
  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivbalance;

  @NonNull
  public final LinearLayout linearcancel;

  @NonNull
  public final LinearLayout linearopenset;

  @NonNull
  public final TextView tverrorDiscription;

  @NonNull
  public final TextView tverrrorHeading;

  @NonNull
  public final TextView txtsecure;

  private DialogerrorLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView ivbalance, @NonNull LinearLayout linearcancel,
      @NonNull LinearLayout linearopenset, @NonNull TextView tverrorDiscription,
      @NonNull TextView tverrrorHeading, @NonNull TextView txtsecure) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.ivbalance = ivbalance;
    this.linearcancel = linearcancel;
    this.linearopenset = linearopenset;
    this.tverrorDiscription = tverrorDiscription;
    this.tverrrorHeading = tverrrorHeading;
    this.txtsecure = txtsecure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogerrorLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogerrorLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params. Attaching
    // happens separately, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialogerror_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogerrorLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A null lookup result breaks to the throw below with id left at the missing view. For
    // example, a layout lacking linearopenset reports that id, and the three TextView lookups
    // never run.
    missingId: {
      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivbalance;
      ImageView ivbalance = ViewBindings.findChildViewById(rootView, id);
      if (ivbalance == null) {
        break missingId;
      }

      id = R.id.linearcancel;
      LinearLayout linearcancel = ViewBindings.findChildViewById(rootView, id);
      if (linearcancel == null) {
        break missingId;
      }

      id = R.id.linearopenset;
      LinearLayout linearopenset = ViewBindings.findChildViewById(rootView, id);
      if (linearopenset == null) {
        break missingId;
      }

      id = R.id.tverrorDiscription;
      TextView tverrorDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tverrorDiscription == null) {
        break missingId;
      }

      id = R.id.tverrrorHeading;
      TextView tverrrorHeading = ViewBindings.findChildViewById(rootView, id);
      if (tverrrorHeading == null) {
        break missingId;
      }

      id = R.id.txtsecure;
      TextView txtsecure = ViewBindings.findChildViewById(rootView, id);
      if (txtsecure == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException rather than the
      // NullPointerException used for missing views.
      return new DialogerrorLocationBinding((RelativeLayout) rootView, btncross, ivbalance,
          linearcancel, linearopenset, tverrorDiscription, tverrrorHeading, txtsecure);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Only the
    // first missing id is ever reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
