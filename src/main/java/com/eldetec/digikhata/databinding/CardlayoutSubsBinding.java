/*
 * Binds the cardlayout_subs layout. Inflation goes through bind, which casts the root to
 * RelativeLayout and then requires three text views by id, throwing with the name of the first one
 * not found. rlParent is that same root, so getRoot and rlParent return one object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutSubsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private CardlayoutSubsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvDouble, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvDouble = tvDouble;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the parent here only shapes layout params. The addView
    // below does any attach, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.cardlayout_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSubsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // rlParent needs no lookup because it is the root. A root of another type fails with a
      // ClassCastException before any id check.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tvDouble;
      TextView tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new CardlayoutSubsBinding((RelativeLayout) rootView, rlParent, tvDouble, tvName,
          tvPrice);
    }
    // Reached only when a lookup broke out of the block, and id still holds the id that failed,
    // e.g. R.id.tvPrice when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
