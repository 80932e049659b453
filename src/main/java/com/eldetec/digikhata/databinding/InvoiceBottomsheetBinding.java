/*
 * Binds the invoice_bottomsheet layout, a LinearLayout root with three LinearLayout rows, an
 * ImageView and three text views, each exposed as a typed, non-null field. bind resolves the child
 * IDs in field order and stops at the first absent one with a NullPointerException that names it.
 * mainRl is taken straight from the root instead of being looked up. So getRoot and mainRl refer
 * to the same object, and that field can never trigger the missing-ID failure.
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

public final class InvoiceBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lrCamera;

  @NonNull
  public final LinearLayout lrGallery;

  @NonNull
  public final LinearLayout lrPdf;

  /**
   * Holds the same object as rootView; changes made through either reference affect the one root
   * layout.
   */
  @NonNull
  public final LinearLayout mainRl;

  @NonNull
  public final ImageView topTicker;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txTitleInvoice;

  @NonNull
  public final TextView txTitleVoice;

  private InvoiceBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lrCamera,
      @NonNull LinearLayout lrGallery, @NonNull LinearLayout lrPdf, @NonNull LinearLayout mainRl,
      @NonNull ImageView topTicker, @NonNull TextView toptxt, @NonNull TextView txTitleInvoice,
      @NonNull TextView txTitleVoice) {
    this.rootView = rootView;
    this.lrCamera = lrCamera;
    this.lrGallery = lrGallery;
    this.lrPdf = lrPdf;
    this.mainRl = mainRl;
    this.topTicker = topTicker;
    this.toptxt = toptxt;
    this.txTitleInvoice = txTitleInvoice;
    this.txTitleVoice = txTitleVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root's LayoutParams for that parent without
    // adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.invoice_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lrCamera;
      LinearLayout lrCamera = ViewBindings.findChildViewById(rootView, id);
      if (lrCamera == null) {
        break missingId;
      }

      id = R.id.lrGallery;
      LinearLayout lrGallery = ViewBindings.findChildViewById(rootView, id);
      if (lrGallery == null) {
        break missingId;
      }

      id = R.id.lrPdf;
      LinearLayout lrPdf = ViewBindings.findChildViewById(rootView, id);
      if (lrPdf == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches below the root; the root is bound by
      // casting, and id keeps R.id.lrPdf until the next lookup sets it.
      LinearLayout mainRl = (LinearLayout) rootView;

      id = R.id.topTicker;
      ImageView topTicker = ViewBindings.findChildViewById(rootView, id);
      if (topTicker == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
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

      // rootView is cast here and for mainRl above; if the root is not a LinearLayout, the earlier
      // cast throws ClassCastException before topTicker is even looked up.
      return new InvoiceBottomsheetBinding((LinearLayout) rootView, lrCamera, lrGallery, lrPdf,
          mainRl, topTicker, toptxt, txTitleInvoice, txTitleVoice);
    }
    // Example: with lrGallery missing, id holds R.id.lrGallery, so the message names that ID and
    // lrPdf onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
