/*
 * Wraps the activity_camera_x layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind searches that tree for each required id in a fixed order and calls the private constructor
 * only when every one is found. The first id that cannot be found ends the search and is reported
 * by resource name in a NullPointerException, so a returned binding never holds a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityCameraXBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brighout;

  @NonNull
  public final ImageView brightin;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnTakepicture;

  @NonNull
  public final ImageButton btnflash;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * Exposed only as a plain View, as are several fields below, so code that needs a subclass
   * method must cast it.
   */
  @NonNull
  public final View linearss;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout rlCam;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlcontainer;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final View vc;

  @NonNull
  public final View viewfours;

  @NonNull
  public final View viewone;

  @NonNull
  public final View viewthreee;

  @NonNull
  public final View viewtwos;

  @NonNull
  public final ImageView zoomin;

  @NonNull
  public final ImageView zoomout;

  private ActivityCameraXBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brighout,
      @NonNull ImageView brightin, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnTakepicture, @NonNull ImageButton btnflash, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull View linearss, @NonNull PreviewView previewView, @NonNull LinearLayout rlCam,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlcontainer, @NonNull SeekBar seekBar1,
      @NonNull ImageView setImg, @NonNull TextView txtTop, @NonNull View vc,
      @NonNull View viewfours, @NonNull View viewone, @NonNull View viewthreee,
      @NonNull View viewtwos, @NonNull ImageView zoomin, @NonNull ImageView zoomout) {
    this.rootView = rootView;
    this.brighout = brighout;
    this.brightin = brightin;
    this.btnBack = btnBack;
    this.btnTakepicture = btnTakepicture;
    this.btnflash = btnflash;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.linearss = linearss;
    this.previewView = previewView;
    this.rlCam = rlCam;
    this.rlTop = rlTop;
    this.rlcontainer = rlcontainer;
    this.seekBar1 = seekBar1;
    this.setImg = setImg;
    this.txtTop = txtTop;
    this.vc = vc;
    this.viewfours = viewfours;
    this.viewone = viewone;
    this.viewthreee = viewthreee;
    this.viewtwos = viewtwos;
    this.zoomin = zoomin;
    this.zoomout = zoomout;
  }

  /**
   * Returns the view bind was given, already typed as RelativeLayout by bind's cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate the root's LayoutParams while
    // the call still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_camera_x, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the inflated root stays attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; throws NullPointerException for a missing id and
   * ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static ActivityCameraXBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the failed lookup. The label and the later String variable can
    // both be called missingId because Java keeps labels in a separate namespace.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is named;
      // if both iv3 and zoomin are missing, the message names iv3.
      id = R.id.brighout;
      ImageView brighout = ViewBindings.findChildViewById(rootView, id);
      if (brighout == null) {
        break missingId;
      }

      id = R.id.brightin;
      ImageView brightin = ViewBindings.findChildViewById(rootView, id);
      if (brightin == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_takepicture;
      ImageButton btnTakepicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakepicture == null) {
        break missingId;
      }

      id = R.id.btnflash;
      ImageButton btnflash = ViewBindings.findChildViewById(rootView, id);
      if (btnflash == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linearss;
      View linearss = ViewBindings.findChildViewById(rootView, id);
      if (linearss == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of the wrong type under this id fails with
      // ClassCastException at this assignment instead of returning null.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rlCam;
      LinearLayout rlCam = ViewBindings.findChildViewById(rootView, id);
      if (rlCam == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlcontainer;
      RelativeLayout rlcontainer = ViewBindings.findChildViewById(rootView, id);
      if (rlcontainer == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.setImg;
      ImageView setImg = ViewBindings.findChildViewById(rootView, id);
      if (setImg == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.vc;
      View vc = ViewBindings.findChildViewById(rootView, id);
      if (vc == null) {
        break missingId;
      }

      id = R.id.viewfours;
      View viewfours = ViewBindings.findChildViewById(rootView, id);
      if (viewfours == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      id = R.id.viewthreee;
      View viewthreee = ViewBindings.findChildViewById(rootView, id);
      if (viewthreee == null) {
        break missingId;
      }

      id = R.id.viewtwos;
      View viewtwos = ViewBindings.findChildViewById(rootView, id);
      if (viewtwos == null) {
        break missingId;
      }

      id = R.id.zoomin;
      ImageView zoomin = ViewBindings.findChildViewById(rootView, id);
      if (zoomin == null) {
        break missingId;
      }

      id = R.id.zoomout;
      ImageView zoomout = ViewBindings.findChildViewById(rootView, id);
      if (zoomout == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. Arguments must follow the constructor's
      // parameter order; many share a type, so a swap would still compile.
      return new ActivityCameraXBinding((RelativeLayout) rootView, brighout, brightin, btnBack,
          btnTakepicture, btnflash, iv1, iv2, iv3, iv4, linearss, previewView, rlCam, rlTop,
          rlcontainer, seekBar1, setImg, txtTop, vc, viewfours, viewone, viewthreee, viewtwos,
          zoomin, zoomout);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
