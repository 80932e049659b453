/*
 * Gives typed access to the root ConstraintLayout of the web_view_layout resource and six views
 * inside it: two buttons, a divider, a logo and two text views. inflate creates the tree and
 * passes it to bind, which resolves each view by id and fails with an exception on the first one
 * it cannot find. Callers then reach the views through the final fields and getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Held as a plain View, so no widget type is checked for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView lastAcctive;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView versionName;

  /**
   * Private; bind supplies every argument after its lookups succeed.
   */
  private WebViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull View divider, @NonNull TextView lastAcctive, @NonNull ImageView logo,
      @NonNull Button logout, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.lastAcctive = lastAcctive;
    this.logo = logo;
    this.logout = logout;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; attaching happens
    // below.
    View root = inflater.inflate(R.layout.web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Checks run cancel first and versionName last, and the first one not found decides the
    // message.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lastAcctive;
      TextView lastAcctive = ViewBindings.findChildViewById(rootView, id);
      if (lastAcctive == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout, or it throws ClassCastException.
      return new WebViewLayoutBinding((ConstraintLayout) rootView, cancel, divider, lastAcctive,
          logo, logout, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by resource name and stops bind, so no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
