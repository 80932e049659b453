/*
 * Gives typed access to the camera_id_card_scan layout: a RelativeLayout root holding an
 * OverlayView and an AutoFitTextureView. inflate creates the tree, bind resolves the two children
 * by id and packs them with the root into a holder of final fields, and getRoot exposes the root
 * for a host to display. Both children must exist, or no holder is produced.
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
import com.eldetec.digikhata.activity.wallet.kyc.OverlayView;

public final class CameraIdCardScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final AutoFitTextureView texture;

  private CameraIdCardScanBinding(@NonNull RelativeLayout rootView,
      @NonNull OverlayView overlayView, @NonNull AutoFitTextureView texture) {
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
  public static CameraIdCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the new root unattached while still giving it layout
   * parameters from parent; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static CameraIdCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_id_card_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraIdCardScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing id breaks to the code below, which turns the numeric id into its full resource
    // name for the NullPointerException message; a view found with the wrong type fails at its
    // cast with ClassCastException instead.
    missingId: {
      OverlayView overlayView = (OverlayView) ViewBindings.findChildViewById(rootView, R.id.overlayView);
      if (overlayView == null) {
        id = R.id.overlayView;
        break missingId;
      }

      AutoFitTextureView texture = (AutoFitTextureView) ViewBindings.findChildViewById(rootView, R.id.texture);
      if (texture == null) {
        id = R.id.texture;
        break missingId;
      }

      return new CameraIdCardScanBinding((RelativeLayout) rootView, overlayView, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
