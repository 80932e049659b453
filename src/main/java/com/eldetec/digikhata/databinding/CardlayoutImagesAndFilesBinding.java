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

/**
 * A view binding for the `cardlayout_images_and_files` layout.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class CardlayoutImagesAndFilesBinding implements ViewBinding {

  /**
   * The root view of the `cardlayout_images_and_files` layout. This view contains all the views in
   * the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CardlayoutImagesAndFilesBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDownload,
      @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.ibDownload = ibDownload;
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

  /**
   * Inflates the `cardlayout_images_and_files` layout without a parent.
   *
   * @param inflater The layout inflater used to inflate the layout.
   * @return A binding for the inflated layout.
   */
  @NonNull
  public static CardlayoutImagesAndFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the `cardlayout_images_and_files` layout.
   *
   * @param inflater The layout inflater used to inflate the layout.
   * @param parent The parent view to attach the new layout to.
   * @param attachToParent Whether the new layout should be attached to the parent view.
   * @return A binding for the inflated layout.
   */
  @NonNull
  public static CardlayoutImagesAndFilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asked to attach. The parent only supplies
    // layout params, and addView below does the attaching once.
    View root = inflater.inflate(R.layout.cardlayout_images_and_files, parent, false);
    // Requires a non-null parent when true; the @Nullable on parent holds only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given view to the `cardlayout_images_and_files` layout.
   *
   * @param rootView The root view of an inflated `cardlayout_images_and_files` layout.
   * @return A binding for the given view.
   */
  @NonNull
  public static CardlayoutImagesAndFilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a full match returns
    // from inside it.
    missingId: {
      id = R.id.ibDownload;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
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

      // The root is cast rather than looked up, so it must be a RelativeLayout or this throws a
      // ClassCastException.
      return new CardlayoutImagesAndFilesBinding((RelativeLayout) rootView, ibDownload, imageView,
          progressBar, rlImage, rlProgress);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reads as a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
