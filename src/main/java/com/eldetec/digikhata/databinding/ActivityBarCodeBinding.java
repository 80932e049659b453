/*
 * Binds the views of the activity_bar_code layout, rooted at a LinearLayout, to final public
 * fields. Either inflate overload produces the root and passes it to bind. bind looks up twelve
 * ids under the root in order and throws a NullPointerException naming the first one that is
 * absent. Otherwise it builds the binding through the private constructor, so no field is ever
 * null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityBarCodeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView cen;

  @NonNull
  public final EditText cnnn;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RelativeLayout qr;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The field name derives from the resource id surface_view; every other id here matches its
   * field name exactly.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView txtTop;

  private ActivityBarCodeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageButton btnBack, @NonNull TextView cen, @NonNull EditText cnnn,
      @NonNull RelativeLayout left, @NonNull RelativeLayout qr, @NonNull RelativeLayout right,
      @NonNull RelativeLayout rlTop, @NonNull SurfaceView surfaceView, @NonNull RelativeLayout top,
      @NonNull TextView tvDesc, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.cen = cen;
    this.cnnn = cnnn;
    this.left = left;
    this.qr = qr;
    this.right = right;
    this.rlTop = rlTop;
    this.surfaceView = surfaceView;
    this.top = top;
    this.tvDesc = tvDesc;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are ignored and nothing is
    // attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attachment, if requested, is done
    // by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names the missing view. Example: if
    // bottom and btnBack exist but cen does not, the lookups stop at cen and the message names
    // cen.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.cnnn;
      EditText cnnn = ViewBindings.findChildViewById(rootView, id);
      if (cnnn == null) {
        break missingId;
      }

      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.qr;
      RelativeLayout qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // A view found under surface_view that is not a SurfaceView raises ClassCastException on
      // this assignment rather than the missing-view exception.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups pass, so a root of another class
      // fails here even when every id is present.
      return new ActivityBarCodeBinding((LinearLayout) rootView, bottom, btnBack, cen, cnnn, left,
          qr, right, rlTop, surfaceView, top, tvDesc, txtTop);
    }
    // Reports a name such as "com.eldetec.digikhata:id/cen" instead of the raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout missing a required view fails before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
