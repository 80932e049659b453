/*
 * Binds the download dialog layout to its root RelativeLayout and nine named child views. The
 * inflate overloads inflate the layout and hand the result to bind. bind resolves each required
 * child by id and stops at the first one that is missing. An instance is built only after every
 * lookup succeeds, so none of its fields is null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class NewfiledownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView cen1;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View v;

  /**
   * Private, so instances come only from bind, and the views passed in have already passed its
   * null checks.
   */
  private NewfiledownloadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TextView cen1, @NonNull ImageButton close, @NonNull ImageView image,
      @NonNull Button negative, @NonNull Button positive, @NonNull TextView tvDown,
      @NonNull TextView txt, @NonNull View v) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cen1 = cen1;
    this.close = close;
    this.image = image;
    this.negative = negative;
    this.positive = positive;
    this.tvDown = tvDown;
    this.txt = txt;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewfiledownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewfiledownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the returned view is the layout root rather than the parent.
    // bind then receives that root whether or not attaching is requested.
    View root = inflater.inflate(R.layout.newfiledownload, parent, false);
    // The parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewfiledownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from bottom to v in the order of the fields. Because each step sets id first,
    // the error path below knows which view was absent.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cen1;
      TextView cen1 = ViewBindings.findChildViewById(rootView, id);
      if (cen1 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new NewfiledownloadBinding((RelativeLayout) rootView, bottom, cen1, close, image,
          negative, positive, tvDown, txt, v);
    }
    // If bottom and cen1 are found but close is not, id is the close id, and the message ends in
    // the package name followed by :id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
