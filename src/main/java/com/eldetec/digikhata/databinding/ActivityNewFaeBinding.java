/*
 * Binds the four child views of the activity_new_fae layout, together with its RelativeLayout
 * root, to final fields. Both inflate methods inflate without attaching, optionally add the root
 * to the parent, and then call bind. bind looks up each child in turn and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the binding through
 * the private constructor.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityNewFaeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rvIm;

  @NonNull
  public final TextView tv;

  private ActivityNewFaeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView img, @NonNull RelativeLayout rvIm, @NonNull TextView tv) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.rvIm = rvIm;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching, when requested, happens
    // by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_fae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFaeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order container, img, rvIm, tv. A layout that lacks both img and tv
    // is therefore reported as missing img.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rvIm;
      RelativeLayout rvIm = ViewBindings.findChildViewById(rootView, id);
      if (rvIm == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new ActivityNewFaeBinding((RelativeLayout) rootView, container, img, rvIm, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
