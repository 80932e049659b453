/*
 * Wraps the billt_type_bottom layout so callers reach its eight named children through typed
 * fields. Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * child by ID and either returns a fully populated binding or throws. The fields are set once in
 * the private constructor, so an instance stays tied to the tree it was made from.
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

public final class BilltTypeBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvManual;

  @NonNull
  public final LinearLayout lrInvoice;

  @NonNull
  public final LinearLayout lrManual;

  @NonNull
  public final LinearLayout lrVoice;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitleInvoice;

  @NonNull
  public final TextView txTitleVoice;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private BilltTypeBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvManual,
      @NonNull LinearLayout lrInvoice, @NonNull LinearLayout lrManual,
      @NonNull LinearLayout lrVoice, @NonNull TextView toptxt, @NonNull TextView txTitle,
      @NonNull TextView txTitleInvoice, @NonNull TextView txTitleVoice) {
    this.rootView = rootView;
    this.imvManual = imvManual;
    this.lrInvoice = lrInvoice;
    this.lrManual = lrManual;
    this.lrVoice = lrVoice;
    this.toptxt = toptxt;
    this.txTitle = txTitle;
    this.txTitleInvoice = txTitleInvoice;
    this.txTitleVoice = txTitleVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BilltTypeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BilltTypeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater build layout params for it. Attaching
    // happens below only on request, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.billt_type_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BilltTypeBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id holding the ID just tried. For example, if imvManual and lrInvoice are
    // found but lrManual is not, id is R.id.lrManual and the message names it.
    missingId: {
      id = R.id.imvManual;
      ImageView imvManual = ViewBindings.findChildViewById(rootView, id);
      if (imvManual == null) {
        break missingId;
      }

      id = R.id.lrInvoice;
      LinearLayout lrInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lrInvoice == null) {
        break missingId;
      }

      id = R.id.lrManual;
      LinearLayout lrManual = ViewBindings.findChildViewById(rootView, id);
      if (lrManual == null) {
        break missingId;
      }

      id = R.id.lrVoice;
      LinearLayout lrVoice = ViewBindings.findChildViewById(rootView, id);
      if (lrVoice == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.txTitleInvoice;
      TextView txTitleInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txTitleInvoice == null) {
        break missingId;
      }

      id = R.id.txTitleVoice;
      TextView txTitleVoice = ViewBindings.findChildViewById(rootView, id);
      if (txTitleVoice == null) {
        break missingId;
      }

      return new BilltTypeBottomBinding((LinearLayout) rootView, imvManual, lrInvoice, lrManual,
          lrVoice, toptxt, txTitle, txTitleInvoice, txTitleVoice);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
