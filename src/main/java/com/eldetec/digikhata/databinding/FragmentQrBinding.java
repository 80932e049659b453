/*
 * Binds the fragment_qr layout to four typed fields: a button, an image view, a progress bar and a
 * text view, all below a RelativeLayout root. inflate creates the view tree and passes it to bind,
 * which collects the four views by ID and builds the binding only when all of them are present.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNo;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private FragmentQrBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView ivQR, @NonNull ProgressBar progressBar, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivQR = ivQR;
    this.progressBar = progressBar;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's RelativeLayout.
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run btnShare, ivQR, progressBar, tvNo. For example, if only progressBar is absent,
    // the break leaves id at R.id.progressBar, tvNo is never looked up, and the exception names
    // progressBar.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException here even when all four children were found.
      return new FragmentQrBinding((RelativeLayout) rootView, btnShare, ivQR, progressBar, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
