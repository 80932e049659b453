/*
 * Binds the views of the activity_profile layout to typed, final fields so callers reach them
 * without looking them up by id. Either inflate overload inflates the layout and hands the new
 * root to bind, and bind can also be called on a root that was inflated elsewhere. bind resolves
 * 38 child views by id in a fixed order and calls the private constructor only when all of them
 * are found, so every instance holds non-null references. A missing view stops construction with a
 * NullPointerException that names its id, and a root that is not a RelativeLayout fails the cast
 * at the end of bind.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose getRoot gives callers the top view, for example to pass to
 * setContentView.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The exact view passed to bind, held with its RelativeLayout type. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor. Because bind checks each lookup
   * before constructing, none of them is null, and callers can use them without null checks.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText edLregphone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final ImageButton fullButton;

  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibAddImage;

  /**
   * Field names drop the underscores of their ids. This field is looked up with R.id.ib_delete,
   * and ibDownload with R.id.ib_download.
   */
  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBusiness;

  @NonNull
  public final EditText lbname;

  @NonNull
  public final LinearLayout linearCategory;

  @NonNull
  public final LinearLayout linearCurrency;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final ProgressBar pLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbMr;

  @NonNull
  public final RadioButton rbMs;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * The declared type decides the cast in bind. If the view with R.id.rlBottom is not a
   * LinearLayout, binding fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilOName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGetLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtType;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind. Swapping two arguments of the same type, such as the EditTexts, would
   * still compile but would bind the wrong views.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EditText edLregphone, @NonNull EditText etAddress, @NonNull EditText etOwnerName,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibAddImage,
      @NonNull ImageButton ibDelete, @NonNull ImageButton ibDownload, @NonNull ImageView image,
      @NonNull ImageView imageBusiness, @NonNull EditText lbname,
      @NonNull LinearLayout linearCategory, @NonNull LinearLayout linearCurrency,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearType, @NonNull ProgressBar pLocation,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbMr, @NonNull RadioButton rbMs,
      @NonNull RelativeLayout rlBody, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlProgress, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilOName, @NonNull TextInputLayout tilPhone,
      @NonNull RelativeLayout top, @NonNull TextView tvCategory, @NonNull TextView tvCurrency,
      @NonNull TextView tvGetLocation, @NonNull TextView tvPhone, @NonNull TextView tvType,
      @NonNull TextView txtCat, @NonNull TextView txtDelete, @NonNull TextView txtTop,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edLregphone = edLregphone;
    this.etAddress = etAddress;
    this.etOwnerName = etOwnerName;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.ibAddImage = ibAddImage;
    this.ibDelete = ibDelete;
    this.ibDownload = ibDownload;
    this.image = image;
    this.imageBusiness = imageBusiness;
    this.lbname = lbname;
    this.linearCategory = linearCategory;
    this.linearCurrency = linearCurrency;
    this.linearDelete = linearDelete;
    this.linearSave = linearSave;
    this.linearType = linearType;
    this.pLocation = pLocation;
    this.progressBar = progressBar;
    this.rbMr = rbMr;
    this.rbMs = rbMs;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.rlProgress = rlProgress;
    this.tilName = tilName;
    this.tilOName = tilOName;
    this.tilPhone = tilPhone;
    this.top = top;
    this.tvCategory = tvCategory;
    this.tvCurrency = tvCurrency;
    this.tvGetLocation = tvGetLocation;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
    this.txtCat = txtCat;
    this.txtDelete = txtDelete;
    this.txtTop = txtTop;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns whatever bind received. After inflate, that is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The layout params that the XML declares on the root are then not built
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflated root itself is returned rather than the
    // parent. Passing parent still lets layout params be created from it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. In that case parent must be non-null, or this
      // line throws a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any root that contains the activity_profile views, not only one made by inflate. Each
   * id is searched inside rootView, and the result is cast to the type of the local it is assigned
   * to.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. The block
    // is left only by break, because its last statement returns.
    missingId: {
      id = R.id.btnBack;
      // The lookup's generic result is cast unchecked. If a view with this id exists but is not an
      // ImageButton, a ClassCastException occurs here instead of the missing-view path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edLregphone;
      EditText edLregphone = ViewBindings.findChildViewById(rootView, id);
      if (edLregphone == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.fullImage;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.fullRv;
      RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
      if (fullRv == null) {
        break missingId;
      }

      id = R.id.ibAddImage;
      ImageButton ibAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ibAddImage == null) {
        break missingId;
      }

      // Lookups use the ids exactly as the layout spells them, mixing underscore forms like
      // ib_delete with camel-case forms like ibAddImage.
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_download;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_business;
      ImageView imageBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageBusiness == null) {
        break missingId;
      }

      id = R.id.lbname;
      EditText lbname = ViewBindings.findChildViewById(rootView, id);
      if (lbname == null) {
        break missingId;
      }

      id = R.id.linear_category;
      LinearLayout linearCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearCategory == null) {
        break missingId;
      }

      id = R.id.linear_currency;
      LinearLayout linearCurrency = ViewBindings.findChildViewById(rootView, id);
      if (linearCurrency == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linear_type;
      LinearLayout linearType = ViewBindings.findChildViewById(rootView, id);
      if (linearType == null) {
        break missingId;
      }

      id = R.id.pLocation;
      ProgressBar pLocation = ViewBindings.findChildViewById(rootView, id);
      if (pLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbMr;
      RadioButton rbMr = ViewBindings.findChildViewById(rootView, id);
      if (rbMr == null) {
        break missingId;
      }

      id = R.id.rbMs;
      RadioButton rbMs = ViewBindings.findChildViewById(rootView, id);
      if (rbMs == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilOName;
      TextInputLayout tilOName = ViewBindings.findChildViewById(rootView, id);
      if (tilOName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvGetLocation;
      TextView tvGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtCat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all 38 lookups succeed. Any other root type
      // throws a ClassCastException here.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnBack, edLregphone, etAddress,
          etOwnerName, fullButton, fullImage, fullRv, ibAddImage, ibDelete, ibDownload, image,
          imageBusiness, lbname, linearCategory, linearCurrency, linearDelete, linearSave,
          linearType, pLocation, progressBar, rbMr, rbMs, rlBody, rlBottom, rlProgress, tilName,
          tilOName, tilPhone, top, tvCategory, tvCurrency, tvGetLocation, tvPhone, tvType, txtCat,
          txtDelete, txtTop, txtType);
    }
    // Worked case: if every view before rbMs is found but rbMs is not, id holds R.id.rbMs, and
    // getResourceName yields a name of the form package:id/rbMs. Only the first missing view in
    // lookup order is reported, so with both btnBack and txtType absent the message names btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Callers of either inflate
    // overload receive the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
