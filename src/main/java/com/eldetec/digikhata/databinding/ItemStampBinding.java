/*
 * Binds the item_stamp layout and exposes its RelativeLayout named bg and the stamp ImageView as
 * typed fields on a FrameLayout root. inflate builds the tree and defers to bind, which looks up
 * both children by id and throws before construction if either is absent.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ItemStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ImageView stampImageView;

  private ItemStampBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bg,
      @NonNull ImageView stampImageView) {
    this.rootView = rootView;
    this.bg = bg;
    this.stampImageView = stampImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the parent shape the layout params.
    // Attaching, when requested, is done separately, so bind still receives the item root.
    View root = inflater.inflate(R.layout.item_stamp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.stampImageView;
      ImageView stampImageView = ViewBindings.findChildViewById(rootView, id);
      if (stampImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemStampBinding((FrameLayout) rootView, bg, stampImageView);
    }
    // Only the first absent id is reported, so bg is named before stampImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
