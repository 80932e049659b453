/*
 * Binds the cardlayout_initials layout, whose top view is a LinearLayout, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind looks up cvThumb, ivThumb and tvInitials
 * beneath the root and throws a NullPointerException naming the first id it cannot find. rlParent
 * needs no lookup because it is the root itself.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutInitialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Holds the same LinearLayout object as rootView, so rlParent and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView tvInitials;

  private CardlayoutInitialsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull LinearLayout rlParent, @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.rlParent = rlParent;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutInitialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutInitialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.cardlayout_initials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutInitialsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // rlParent is the root itself, so it is cast rather than searched for. id is not updated
      // because this step cannot fail on a missing view; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      return new CardlayoutInitialsBinding((LinearLayout) rootView, cvThumb, ivThumb, rlParent,
          tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
