/*
 * Binds the activity_map_camera layout, which holds a CameraX PreviewView, an image view, a text
 * view, three buttons and three RelativeLayout containers. inflate builds the view tree and passes
 * its top view to bind. bind looks up all nine children by id in a fixed order, stops at the first
 * one it cannot find and throws with that id's resource name. When every lookup succeeds, the
 * views and the ConstraintLayout root are stored in final fields. Callers therefore reach the
 * views directly, with no further lookups, and never see a partly filled binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityMapCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final RelativeLayout captureLayout;

  @NonNull
  public final RelativeLayout captureRv;

  @NonNull
  public final ImageView capturedImage;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RelativeLayout retakeRv;

  private ActivityMapCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnRetake, @NonNull PreviewView cameraPreview, @NonNull Button captureButton,
      @NonNull RelativeLayout captureLayout, @NonNull RelativeLayout captureRv,
      @NonNull ImageView capturedImage, @NonNull TextView locationText,
      @NonNull RelativeLayout retakeRv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRetake = btnRetake;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.captureLayout = captureLayout;
    this.captureRv = captureRv;
    this.capturedImage = capturedImage;
    this.locationText = locationText;
    this.retakeRv = retakeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated top view itself; with true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_map_camera, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup returns whatever view holds the id, typed by the assignment. If the layout
      // puts an unrelated widget class under one of these ids, the implicit cast throws
      // ClassCastException rather than reaching the null check, so the missing-id message covers
      // only absent views.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.captureButton;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureLayout;
      RelativeLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.captureRv;
      RelativeLayout captureRv = ViewBindings.findChildViewById(rootView, id);
      if (captureRv == null) {
        break missingId;
      }

      id = R.id.capturedImage;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.retakeRv;
      RelativeLayout retakeRv = ViewBindings.findChildViewById(rootView, id);
      if (retakeRv == null) {
        break missingId;
      }

      // All nine locals are non-null here. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityMapCameraBinding((ConstraintLayout) rootView, btnOk, btnRetake,
          cameraPreview, captureButton, captureLayout, captureRv, capturedImage, locationText,
          retakeRv);
    }
    // id still holds the last value assigned before the break. For example, if the first five
    // lookups succeed and the sixth returns null, it is R.id.captureRv, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
