/*
 * Binds the old-transaction selection bottom sheet, whose LinearLayout root holds three option
 * containers (invoice, manual, voice) and four text views. The inflate overloads create the layout
 * and always end in bind, which resolves the seven children by id in a fixed order. It builds the
 * binding only when all of them are found, so every public field is non-null on any instance
 * returned.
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

public final class OldTrxSelectBottomsheetBinding implements ViewBinding {
  /**
   * The root container, cast in bind; reached by callers through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private; bind is the only caller and has checked each view for null.
   */
  private OldTrxSelectBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lrInvoice, @NonNull LinearLayout lrManual,
      @NonNull LinearLayout lrVoice, @NonNull TextView toptxt, @NonNull TextView txTitle,
      @NonNull TextView txTitleInvoice, @NonNull TextView txTitleVoice) {
    this.rootView = rootView;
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
  public static OldTrxSelectBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that place the sheet themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldTrxSelectBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the sheet's root rather than the
    // parent; when attachToParent is true the next lines add it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.old_trx_select_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldTrxSelectBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The three option containers are checked first, then the four texts, so if lrVoice and
      // txTitle are both absent lrVoice is the one reported.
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

      // The root cast to LinearLayout throws ClassCastException if the layout's root has another
      // type.
      return new OldTrxSelectBottomsheetBinding((LinearLayout) rootView, lrInvoice, lrManual,
          lrVoice, toptxt, txTitle, txTitleInvoice, txTitleVoice);
    }
    // id still holds the value of the failed lookup, so a missing toptxt reports
    // "com.eldetec.digikhata:id/toptxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
