/*
 * Binds the upload-choice layout, whose root is a CardView, to eight typed child views. Both
 * inflate overloads end in bind, and bind can also wrap a tree that is already inflated. bind
 * checks each required child in turn and throws on the first one that is missing. So an instance
 * exists only when all eight fields are non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class NewUploadFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout FileRv;

  @NonNull
  public final RelativeLayout cameraRv;

  @NonNull
  public final ImageButton cancelBtn;

  @NonNull
  public final RelativeLayout galleryRv;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final ImageView imageGallery;

  /**
   * Only bind calls this, after it has checked every argument for null; the fields are never
   * reassigned afterwards.
   */
  private NewUploadFileBinding(@NonNull CardView rootView, @NonNull RelativeLayout FileRv,
      @NonNull RelativeLayout cameraRv, @NonNull ImageButton cancelBtn,
      @NonNull RelativeLayout galleryRv, @NonNull TextView heading, @NonNull ImageView image,
      @NonNull ImageView imageFile, @NonNull ImageView imageGallery) {
    this.rootView = rootView;
    this.FileRv = FileRv;
    this.cameraRv = cameraRv;
    this.cancelBtn = cancelBtn;
    this.galleryRv = galleryRv;
    this.heading = heading;
    this.image = image;
    this.imageFile = imageFile;
    this.imageGallery = imageGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the value returned here is the CardView root
    // that bind expects.
    View root = inflater.inflate(R.layout.new_upload_file, parent, false);
    // A true attachToParent with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUploadFileBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and goes to the error path, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.FileRv;
      RelativeLayout FileRv = ViewBindings.findChildViewById(rootView, id);
      if (FileRv == null) {
        break missingId;
      }

      id = R.id.cameraRv;
      RelativeLayout cameraRv = ViewBindings.findChildViewById(rootView, id);
      if (cameraRv == null) {
        break missingId;
      }

      // The field is cancelBtn, but the id it is looked up by is cancel_btn.
      id = R.id.cancel_btn;
      ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.galleryRv;
      RelativeLayout galleryRv = ViewBindings.findChildViewById(rootView, id);
      if (galleryRv == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFile;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      ImageView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so any other root type throws
      // ClassCastException here.
      return new NewUploadFileBinding((CardView) rootView, FileRv, cameraRv, cancelBtn, galleryRv,
          heading, image, imageFile, imageGallery);
    }
    // Reports the full resource name, for example com.eldetec.digikhata:id/heading when the
    // heading view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
