/*
 * Binds the dialog_req_money layout: a LinearLayout root holding seven required text views, tfive,
 * tfour, tone, tsix, tthree, ttwo and txtok. The inflate overloads inflate that layout and pass
 * the root to bind. bind looks the seven up by id in that order and throws on the first that is
 * absent. An instance exists only once all seven are found, and its fields never change
 * afterwards.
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

public final class DialogReqMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tfive;

  @NonNull
  public final TextView tfour;

  @NonNull
  public final TextView tone;

  @NonNull
  public final TextView tsix;

  @NonNull
  public final TextView tthree;

  @NonNull
  public final TextView ttwo;

  @NonNull
  public final TextView txtok;

  /**
   * Parameters follow the order of the lookups in bind, and each is stored in the field of the
   * same name.
   */
  private DialogReqMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView tfive,
      @NonNull TextView tfour, @NonNull TextView tone, @NonNull TextView tsix,
      @NonNull TextView tthree, @NonNull TextView ttwo, @NonNull TextView txtok) {
    this.rootView = rootView;
    this.tfive = tfive;
    this.tfour = tfour;
    this.tone = tone;
    this.tsix = tsix;
    this.tthree = tthree;
    this.ttwo = ttwo;
    this.txtok = txtok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReqMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReqMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's LinearLayout root, not parent,
    // while parent still shapes the layout params. The addView that follows does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_req_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReqMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tfive;
      TextView tfive = ViewBindings.findChildViewById(rootView, id);
      if (tfive == null) {
        break missingId;
      }

      id = R.id.tfour;
      TextView tfour = ViewBindings.findChildViewById(rootView, id);
      if (tfour == null) {
        break missingId;
      }

      id = R.id.tone;
      TextView tone = ViewBindings.findChildViewById(rootView, id);
      if (tone == null) {
        break missingId;
      }

      id = R.id.tsix;
      TextView tsix = ViewBindings.findChildViewById(rootView, id);
      if (tsix == null) {
        break missingId;
      }

      id = R.id.tthree;
      TextView tthree = ViewBindings.findChildViewById(rootView, id);
      if (tthree == null) {
        break missingId;
      }

      id = R.id.ttwo;
      TextView ttwo = ViewBindings.findChildViewById(rootView, id);
      if (ttwo == null) {
        break missingId;
      }

      id = R.id.txtok;
      TextView txtok = ViewBindings.findChildViewById(rootView, id);
      if (txtok == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog_req_money root is not a LinearLayout.
      return new DialogReqMoneyBinding((LinearLayout) rootView, tfive, tfour, tone, tsix, tthree,
          ttwo, txtok);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, in which
    // case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // If tone were missing, the message would read "Missing required view with ID:
    // com.eldetec.digikhata:id/tone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
