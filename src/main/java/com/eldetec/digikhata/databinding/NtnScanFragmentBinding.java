/*
 * Binds the NTN scan screen's RelativeLayout root to its two app-specific children, a NtnOverLay
 * overlay and an AutoFitTextureView texture. inflate creates the layout and passes its root to
 * bind, which finds both children by id and builds the binding only when both are present.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.CNIC_Verification.AutoFitTextureView;
import com.eldetec.digikhata.activity.wallet.kyc.NtnOverLay;

public final class NtnScanFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NtnOverLay overlayView;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * Private; bind supplies both children only after finding each of them.
   */
  private NtnScanFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NtnOverLay overlayView, @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NtnScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NtnScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself; attaching follows, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ntn_scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NtnScanFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.overlayView;
      // The returned view is cast to NtnOverLay at assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      NtnOverLay overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new NtnScanFragmentBinding((RelativeLayout) rootView, overlayView, texture);
    }
    // id is overlayView or texture, whichever lookup failed first, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
