/*
 * Gives typed access to the webitem_layout resource: a RelativeLayout root and nine views, holding
 * text fields, a thumbnail image inside a card and an amount container. inflate produces the tree
 * and passes it to bind, which takes container from the root itself and finds the other eight by
 * id. Creation fails with an exception if any of those eight is missing. After that every field is
 * a non-null final reference into the same tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class WebitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so container and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  /**
   * Private; reached only from bind once each child is found.
   */
  private WebitemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull CardView cvThumb, @NonNull TextView givegot, @NonNull ImageView ivThumb,
      @NonNull TextView mainDate, @NonNull TextView name, @NonNull LinearLayout rlAmount,
      @NonNull TextView sub, @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.container = container;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.sub = sub;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and its layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because attaching through the inflater would hand back the parent, not
    // this item's root.
    View root = inflater.inflate(R.layout.webitem_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebitemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and cannot trigger a break; a root
      // that is not a RelativeLayout throws ClassCastException here, before any child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.givegot;
      TextView givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it has already passed the cast above.
      return new WebitemLayoutBinding((RelativeLayout) rootView, container, cvThumb, givegot,
          ivThumb, mainDate, name, rlAmount, sub, tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the eight looked-up views can reach this point, since container is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
