/*
 * Binds the bank statement bottom sheet layout, exposing its camera and gallery rows and its four
 * text views as final fields. inflate creates the view and passes its root to bind, which finds
 * all six children in order and throws, naming the first missing id.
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

public final class BankStatementBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCamera;

  @NonNull
  public final LinearLayout linearGallery;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView txTitleInvoice;

  @NonNull
  public final TextView txTitleVoice;

  /**
   * Called only from bind, once all six views are found. Argument order must match, since four of
   * them are TextView and a swap would still compile.
   */
  private BankStatementBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCamera, @NonNull LinearLayout linearGallery,
      @NonNull TextView toptxt, @NonNull TextView tvHistory, @NonNull TextView txTitleInvoice,
      @NonNull TextView txTitleVoice) {
    this.rootView = rootView;
    this.linearCamera = linearCamera;
    this.linearGallery = linearGallery;
    this.toptxt = toptxt;
    this.tvHistory = tvHistory;
    this.txTitleInvoice = txTitleInvoice;
    this.txTitleVoice = txTitleVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankStatementBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankStatementBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root; attaching happens afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bank_statement_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankStatementBottomsheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order decides which id is reported: if both linearGallery and toptxt were absent,
    // only linearGallery would appear in the message.
    missingId: {
      id = R.id.linearCamera;
      LinearLayout linearCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearCamera == null) {
        break missingId;
      }

      id = R.id.linearGallery;
      LinearLayout linearGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearGallery == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new BankStatementBottomsheetBinding((LinearLayout) rootView, linearCamera,
          linearGallery, toptxt, tvHistory, txTitleInvoice, txTitleVoice);
    }
    // id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
