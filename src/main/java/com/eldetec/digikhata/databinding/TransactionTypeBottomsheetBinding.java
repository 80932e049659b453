/*
 * Binds the transaction_type_bottomsheet layout, a LinearLayout root with three inner
 * LinearLayouts, two ImageViews and four TextViews, to typed final fields. Both inflate overloads
 * inflate the layout and then call bind. bind resolves each child id in a fixed order and throws
 * naming the first one absent. One field, mainRl, is not looked up by id at all: it is the root
 * itself, so it and getRoot() return the same view.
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

public final class TransactionTypeBottomsheetBinding implements ViewBinding {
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
  public final LinearLayout mainRl;

  @NonNull
  public final ImageView topTicker;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitleInvoice;

  @NonNull
  public final TextView txTitleVoice;

  /**
   * Private, so bind is the only source of instances; rootView and mainRl receive the same view.
   */
  private TransactionTypeBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvManual, @NonNull LinearLayout lrInvoice,
      @NonNull LinearLayout lrManual, @NonNull LinearLayout lrVoice, @NonNull LinearLayout mainRl,
      @NonNull ImageView topTicker, @NonNull TextView toptxt, @NonNull TextView txTitle,
      @NonNull TextView txTitleInvoice, @NonNull TextView txTitleVoice) {
    this.rootView = rootView;
    this.imvManual = imvManual;
    this.lrInvoice = lrInvoice;
    this.lrManual = lrManual;
    this.lrVoice = lrVoice;
    this.mainRl = mainRl;
    this.topTicker = topTicker;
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
  public static TransactionTypeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTypeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the inflater never attaches, so bind always gets
    // the inflated root. attachToParent true adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_type_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionTypeBottomsheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imvManual;
      // Returns null when no view below the root has this id; a view of another type with this id
      // fails the ImageView cast.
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

      // mainRl is taken from the root rather than by id lookup. This cast runs before topTicker is
      // searched, so a root that is not a LinearLayout throws ClassCastException here and the four
      // remaining lookups never run.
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

      // The root is cast again for rootView; by this point the earlier cast has already succeeded,
      // so this one cannot fail.
      return new TransactionTypeBottomsheetBinding((LinearLayout) rootView, imvManual, lrInvoice,
          lrManual, lrVoice, mainRl, topTicker, toptxt, txTitle, txTitleInvoice, txTitleVoice);
    }
    // id is the last one tried. For example, with every view present except txTitleInvoice, the
    // message names id/txTitleInvoice and txTitleVoice is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
