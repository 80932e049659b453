/*
 * Binds the owner_dc_bottom layout to typed final fields so callers can reach its views without
 * their own lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each required child by id and then runs the private constructor. bind can also be called
 * on a view that was inflated elsewhere. getRoot gives the outermost RelativeLayout to place on
 * screen.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class OwnerDcBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final LinearLayout linearDes;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView txteasyload;

  @NonNull
  public final TextView txteasyload2;

  @NonNull
  public final TextView txttop;

  private OwnerDcBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull Button btnsendotp, @NonNull LinearLayout linearDes, @NonNull RelativeLayout rlmain,
      @NonNull TextView txteasyload, @NonNull TextView txteasyload2, @NonNull TextView txttop) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.btnsendotp = btnsendotp;
    this.linearDes = linearDes;
    this.rlmain = rlmain;
    this.txteasyload = txteasyload;
    this.txteasyload2 = txteasyload2;
    this.txttop = txttop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerDcBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated with no parent gets no layout params from one, so it keeps only what its own
    // attributes give it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerDcBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied to the root, while attaching is left
    // to the step below; the view returned is therefore always the layout's own root, never the
    // parent.
    View root = inflater.inflate(R.layout.owner_dc_bottom, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerDcBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.btnsendotp;
      Button btnsendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnsendotp == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      // rlmain is the root itself, not a looked-up child, so rlmain and getRoot() return the same
      // object; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlmain = (RelativeLayout) rootView;

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.txteasyload2;
      TextView txteasyload2 = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload2 == null) {
        break missingId;
      }

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      return new OwnerDcBottomBinding((RelativeLayout) rootView, btncross, btnsendotp, linearDes,
          rlmain, txteasyload, txteasyload2, txttop);
    }
    // The id left behind by the break becomes its full resource name: if btncross is found but
    // btnsendotp is not, the message ends in "com.eldetec.digikhata:id/btnsendotp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
