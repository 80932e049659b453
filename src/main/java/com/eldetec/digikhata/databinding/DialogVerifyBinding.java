/*
 * Wraps the view tree inflated from R.layout.dialog_verify in an object holding typed, non-null
 * references to its RelativeLayout root and eleven child views. Both inflate methods end in bind,
 * and bind can also be handed an existing tree directly. bind looks each child up by id in
 * declaration order and reaches the private constructor only when all eleven are found, so a built
 * instance never holds a null view. All references are final and fixed once the binding exists.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the private constructor from the child found under the
   * R.id of the same name; bind throws before construction if any of them is absent.
   */
  @NonNull
  public final TextView btnNO;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWait;

  private DialogVerifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNO,
      @NonNull Button btnSend, @NonNull TextView btnYes, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView tvErase, @NonNull TextView tvPhone,
      @NonNull TextView tvSure, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnSend = btnSend;
    this.btnYes = btnYes;
    this.ivThumb = ivThumb;
    this.linear = linear;
    this.linearProgress = linearProgress;
    this.progressBar = progressBar;
    this.tvErase = tvErase;
    this.tvPhone = tvPhone;
    this.tvSure = tvSure;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes have no effect until something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attaches by hand: inflating with true would return parent instead of the
    // layout root that bind needs. Supplying parent still lets the inflater build matching
    // LayoutParams, which addView then uses. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the id just tried. With btnNO
    // present and btnSend absent, the break happens with id == R.id.btnSend, and the nine later
    // views are never searched.
    missingId: {
      id = R.id.btnNO;
      TextView btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErase;
      TextView tvErase = ViewBindings.findChildViewById(rootView, id);
      if (tvErase == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogVerifyBinding((RelativeLayout) rootView, btnNO, btnSend, btnYes, ivThumb,
          linear, linearProgress, progressBar, tvErase, tvPhone, tvSure, tvWait);
    }
    // Converts the saved numeric id into its resource name so the exception text names the view,
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
