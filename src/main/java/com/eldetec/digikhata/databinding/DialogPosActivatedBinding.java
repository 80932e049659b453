/*
 * Binds the dialog_pos_activated layout: a RelativeLayout root with two ImageViews (ivClose and
 * ivGif), the LinearLayout linearPOS and the RelativeLayout rlContinue. Callers inflate it and
 * then use the public fields. bind checks the four ids in declaration order and throws on the
 * first that no child carries.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogPosActivatedBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout, which is the type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout linearPOS;

  /**
   * Looked up as a RelativeLayout. bind's typed assignment rejects a view of any other class with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlContinue;

  private DialogPosActivatedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGif, @NonNull LinearLayout linearPOS,
      @NonNull RelativeLayout rlContinue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.linearPOS = linearPOS;
    this.rlContinue = rlContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind. The
    // addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pos_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosActivatedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      // ivClose is checked first. If ivClose and rlContinue are both absent, only ivClose appears
      // in the exception.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.rlContinue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      return new DialogPosActivatedBinding((RelativeLayout) rootView, ivClose, ivGif, linearPOS,
          rlContinue);
    }
    // Reached only through a break. The message names the id that was being checked when the
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
