/*
 * Wraps the dialog_revice_money layout: a LinearLayout root and seven required text views, tfive,
 * tfour, tone, tsix, tthree, ttwo and txtok. Callers can inflate through either overload, which
 * passes the inflated root to bind, or they can bind an existing root directly. bind checks the
 * ids one at a time in the declared order and either returns a fully populated instance or throws
 * for the first missing view.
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

public final class DialogReviceMoneyBinding implements ViewBinding {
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
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private DialogReviceMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView tfive,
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
  public static DialogReviceMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviceMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root for bind to cast. A caller passing true for
    // attachToParent must also pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_revice_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviceMoneyBinding bind(@NonNull View rootView) {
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
      // With tfive and tfour found but tone absent, control breaks out here and the remaining four
      // lookups never run.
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

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new DialogReviceMoneyBinding((LinearLayout) rootView, tfive, tfour, tone, tsix, tthree,
          ttwo, txtok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If txtok were missing, the message would read "Missing required view with ID:
    // com.eldetec.digikhata:id/txtok".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
