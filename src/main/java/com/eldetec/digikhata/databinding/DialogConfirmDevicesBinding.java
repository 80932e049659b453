/*
 * Binds the 11 child views of the dialog_confirm_devices layout to final, typed fields. Both
 * inflate overloads end in bind, which can also take a root inflated elsewhere. bind finds each
 * view by id in declaration order, then either returns the complete binding or throws for the
 * first id it cannot find. The root is held privately and returned by getRoot as a RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogConfirmDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNO;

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
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWait;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field can be
   * null.
   */
  private DialogConfirmDevicesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNO,
      @NonNull TextView btnYes, @NonNull ImageView ivThumb, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvErase, @NonNull TextView tvName, @NonNull TextView tvRole,
      @NonNull TextView tvSure, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYes = btnYes;
    this.ivThumb = ivThumb;
    this.linear = linear;
    this.linearProgress = linearProgress;
    this.progressBar = progressBar;
    this.tvErase = tvErase;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvSure = tvSure;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static DialogConfirmDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, even when parent is given and only
    // lends its layout params.
    View root = inflater.inflate(R.layout.dialog_confirm_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDevicesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id left on that view's id, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.btnNO;
      TextView btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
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

      // Lookups follow field order, so if both linearProgress and progressBar are absent, the
      // message names linearProgress.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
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

      // The root is cast to RelativeLayout only here, after all 11 lookups, so a root of another
      // type fails with ClassCastException rather than with the missing-view error.
      return new DialogConfirmDevicesBinding((RelativeLayout) rootView, btnNO, btnYes, ivThumb,
          linear, linearProgress, progressBar, tvErase, tvName, tvRole, tvSure, tvWait);
    }
    // Resolves the id to its resource name so that the NullPointerException message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
