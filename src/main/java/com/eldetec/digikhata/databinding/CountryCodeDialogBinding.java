/*
 * Binds the country_code_dialog layout, a RelativeLayout root containing an ImageView and two
 * TextViews, so callers can set a flag-style image, a name and a code without looking views up
 * themselves. Each inflate overload builds the tree and passes its root to bind. bind finds
 * imageView, tvName and tvcode in that order and returns an instance only when all three exist.
 * Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CountryCodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvcode;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null.
   */
  private CountryCodeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvName, @NonNull TextView tvcode) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvName = tvName;
    this.tvcode = tvcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the layout's own root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.country_code_dialog, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If imageView exists but tvName does not, the break leaves id as R.id.tvName, so tvcode is
    // never searched for and the message names tvName.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvcode;
      TextView tvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvcode == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout.
      return new CountryCodeDialogBinding((RelativeLayout) rootView, imageView, tvName, tvcode);
    }
    // The reported name uses the resource entry, for example "com.eldetec.digikhata:id/tvcode"
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
