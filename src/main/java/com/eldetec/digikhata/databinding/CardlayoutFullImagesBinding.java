/*
 * Binds the cardlayout_full_images layout, whose single required child is a PhotoView from the
 * PhotoView library, to a typed field. inflate inflates the layout and passes its root to bind.
 * bind finds fullImage and throws a NullPointerException naming the id if it is absent; otherwise
 * it wraps the root, cast to RelativeLayout.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class CardlayoutFullImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView fullImage;

  private CardlayoutFullImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView fullImage) {
    this.rootView = rootView;
    this.fullImage = fullImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutFullImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutFullImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root rather than parent.
    // Any attachment happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_full_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutFullImagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.fullImage;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new CardlayoutFullImagesBinding((RelativeLayout) rootView, fullImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
