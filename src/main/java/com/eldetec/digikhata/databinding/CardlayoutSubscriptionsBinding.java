/*
 * Binds the cardlayout_subscriptions layout, whose root RelativeLayout is exposed both through
 * getRoot and as rls. Both inflate methods funnel into bind. bind fetches a button, an image and
 * five text views by id in a fixed order, and throws a NullPointerException naming the first id it
 * cannot find. The private constructor runs only when all seven are present.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutSubscriptionsBinding implements ViewBinding {
  /**
   * Same object as rls; kept private and returned through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rls;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  /**
   * Private, so a binding exists only once bind has found every view; each field is final and
   * non-null from here on.
   */
  private CardlayoutSubscriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubscribe, @NonNull ImageView ivSelected, @NonNull TextView name,
      @NonNull RelativeLayout rls, @NonNull TextView tvDesc, @NonNull TextView tvExpires,
      @NonNull TextView tvPrice, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivSelected = ivSelected;
    this.name = name;
    this.rls = rls;
    this.tvDesc = tvDesc;
    this.tvExpires = tvExpires;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of the flag, so the inflater never attaches and the parent only
    // supplies layout params. The addView below does the attach, and it throws if the flag is true
    // and parent is null.
    View root = inflater.inflate(R.layout.cardlayout_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in the order written, so with both ivSelected and tvExpires absent, the message
    // names ivSelected.
    missingId: {
      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rls is the root itself, not a child lookup, so this cast fails with a ClassCastException
      // if the root is some other view type.
      RelativeLayout rls = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      return new CardlayoutSubscriptionsBinding((RelativeLayout) rootView, btnSubscribe, ivSelected,
          name, rls, tvDesc, tvExpires, tvPrice, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
