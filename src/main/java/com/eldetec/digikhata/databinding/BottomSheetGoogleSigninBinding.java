/*
 * Binds the bottom_sheet_google_signin layout to eight typed child fields under a RelativeLayout
 * root. Callers either inflate a fresh tree or pass an existing one to bind. Either way, bind
 * walks the children in field order and stops at the first it cannot find, throwing with that ID's
 * name. Otherwise it returns a binding whose final public fields let callers read the views
 * directly, with no lookup repeated after binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomSheetGoogleSigninBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout must have this root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearGoogle;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txtBody;

  /**
   * Reached only from bind once all eight lookups succeed.
   */
  private BottomSheetGoogleSigninBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout linearGoogle, @NonNull LinearLayout linearProgress,
      @NonNull ImageView logo, @NonNull ProgressBar progressBar, @NonNull TextView text,
      @NonNull TextView toptxt, @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.img = img;
    this.linearGoogle = linearGoogle;
    this.linearProgress = linearProgress;
    this.logo = logo;
    this.progressBar = progressBar;
    this.text = text;
    this.toptxt = toptxt;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGoogleSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGoogleSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added by addView here, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_google_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGoogleSigninBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Eight checks share one throw. For example, with img, linearGoogle, linearProgress and logo
    // found but progressBar absent, the break leaves id at R.id.progressBar, and text, toptxt and
    // txtBody are never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearGoogle;
      LinearLayout linearGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linearGoogle == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      return new BottomSheetGoogleSigninBinding((RelativeLayout) rootView, img, linearGoogle,
          linearProgress, logo, progressBar, text, toptxt, txtBody);
    }
    // Builds the readable package:type/entry name only on the failure path, so a successful bind
    // never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
