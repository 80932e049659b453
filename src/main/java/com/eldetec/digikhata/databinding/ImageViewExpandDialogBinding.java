/*
 * Binds the image_view_expand_dialog layout, handing callers ten typed child views plus the
 * RelativeLayout root. inflate always delegates to bind. bind resolves each required ID in field
 * order inside a labeled block. It either builds the binding through the private constructor or
 * throws a NullPointerException naming the first ID it could not find. Because the constructor
 * runs only after every lookup succeeds, all public fields stay non-null for the binding's
 * lifetime.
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
import com.eldetec.digikhata.utilis.ZoomLayout;

public final class ImageViewExpandDialogBinding implements ViewBinding {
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
  public final ImageButton imbCancel;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View v;

  /**
   * Typed as the app's own ZoomLayout, so the view carrying R.id.zoom must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZoomLayout zoom;

  private ImageViewExpandDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull TextView cen1, @NonNull ImageButton close,
      @NonNull ImageView image, @NonNull ImageButton imbCancel, @NonNull Button negative,
      @NonNull Button positive, @NonNull TextView txt, @NonNull View v, @NonNull ZoomLayout zoom) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cen1 = cen1;
    this.close = close;
    this.image = image;
    this.imbCancel = imbCancel;
    this.negative = negative;
    this.positive = positive;
    this.txt = txt;
    this.v = v;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewExpandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added through
   * parent.addView.
   */
  @NonNull
  public static ImageViewExpandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams suited to that
    // parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.image_view_expand_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewExpandDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching, so a break out of this block leaves id set
    // to the missing view's ID for the error below.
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

      id = R.id.imbCancel;
      ImageButton imbCancel = ViewBindings.findChildViewById(rootView, id);
      if (imbCancel == null) {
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

      id = R.id.zoom;
      ZoomLayout zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind must receive a RelativeLayout; any other
      // root type throws ClassCastException here, after all ten lookups have succeeded.
      return new ImageViewExpandDialogBinding((RelativeLayout) rootView, bottom, cen1, close, image,
          imbCancel, negative, positive, txt, v, zoom);
    }
    // Example: if close is absent, the search stops there, id holds R.id.close, and later IDs such
    // as image are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
