/*
 * Gives typed access to the views of the cardlayout_business_cat layout. Both inflate overloads
 * hand the new tree to bind, which looks up imageView, linearClick and tvName under the
 * RelativeLayout root and builds the holder only when all of them are present; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBusinessCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final TextView tvName;

  private CardlayoutBusinessCatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearClick, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearClick = linearClick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBusinessCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without container layout parameters, so
    // callers must add it to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBusinessCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag is honored by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_business_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBusinessCatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearClick;
      LinearLayout linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new CardlayoutBusinessCatBinding((RelativeLayout) rootView, imageView, linearClick,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
