/*
 * Holds typed references to the views of the cardlayout_attachment layout, a RelativeLayout root
 * with six required child views. Inflating through either overload yields the root, which bind
 * scans by id in field order. Only when each view is found does bind call the private constructor,
 * so every public field of a returned binding is non-null. A missing view ends binding with a
 * NullPointerException that names that view's id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Private, so bind is the one place instances are built, and only after all six lookups succeed.
   */
  private CardlayoutAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDownload, @NonNull ImageButton ibRemove, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.ibDownload = ibDownload;
    this.ibRemove = ibRemove;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.rlImage = rlImage;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root itself; the parent only
    // contributes layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.cardlayout_attachment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    // Order decides which view is reported: if progressBar and rlProgress are both absent, the
    // loop stops at progressBar and the message names it.
    missingId: {
      id = R.id.ibDownload;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new CardlayoutAttachmentBinding((RelativeLayout) rootView, ibDownload, ibRemove,
          imageView, progressBar, rlImage, rlProgress);
    }
    // Converts the failed id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
