/*
 * Binds the camera_fragment layout, whose root is a RelativeLayout, to typed references for an
 * OverlayView and an AutoFitTextureView. Either inflate overload creates the tree and passes its
 * root to bind, which finds both children and returns the holder; bind also accepts a tree
 * inflated elsewhere. The views are fixed at construction, so one holder refers to one tree for
 * its whole life.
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

public final class CameraFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final AutoFitTextureView texture;

  private CameraFragmentBinding(@NonNull RelativeLayout rootView, @NonNull OverlayView overlayView,
      @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.texture = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout parameters; the caller decides where
   * getRoot is added.
   */
  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // overlayView is checked before texture, so if both are missing the exception names
    // overlayView. The lookup searches the root's descendants, not the root itself, and the final
    // cast throws ClassCastException if the root is not a RelativeLayout.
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

      return new CameraFragmentBinding((RelativeLayout) rootView, overlayView, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
