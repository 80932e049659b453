/*
 * Binds the signature layout, with a LinearLayout at its top, to five typed fields: three buttons
 * and two nested LinearLayouts. Callers obtain an instance from inflate or bind. bind resolves
 * each id in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button getsign;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  private SignatureBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button clear, @NonNull Button getsign, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2) {
    // Fields are final and assigned once; with the constructor private, only bind can create an
    // instance, after every lookup succeeded.
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.getsign = getsign;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params, but the inflater never attaches. The
    // addView below does that, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    // The five lookups go from cancel to linearLayout2 in this order, which decides which id is
    // reported when more than one is absent.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.getsign;
      Button getsign = ViewBindings.findChildViewById(rootView, id);
      if (getsign == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even though
      // every child was found.
      return new SignatureBinding((LinearLayout) rootView, cancel, clear, getsign, linearLayout,
          linearLayout2);
    }
    // If getsign were absent, id would still equal R.id.getsign, and the message would end with
    // its full resource name, of the form package:id/getsign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
