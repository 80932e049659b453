/*
 * Binds layout_progress, whose root is a LinearLayout holding a ProgressBar. The inflate methods
 * build the tree and pass it to bind, which uses the root itself as linearProgress and looks up
 * only the progress bar by id. If the progress bar is missing, bind throws with that id's name
 * instead of returning.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearProgress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.linearProgress = linearProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Works like LayoutPosReceiptBinding.inflate: the tree is inflated without attaching and then
    // added by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // The root view itself is linearProgress; only the progress bar is looked up.
    int id;
    missingId: {
      // The root is cast, not looked up, so it can never be missing; a root of another type throws
      // ClassCastException here, before the progress bar is searched.
      LinearLayout linearProgress = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Because rootView fills both slots, a change made through linearProgress also shows through
      // getRoot.
      return new LayoutProgressBinding((LinearLayout) rootView, linearProgress, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
