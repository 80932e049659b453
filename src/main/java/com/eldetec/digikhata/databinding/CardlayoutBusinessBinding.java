/*
 * Wires up the cardlayout_business card, whose root is a RelativeLayout, into a holder of image
 * views, layouts, text views and the root. Inflating and binding an existing view both go through
 * bind, which resolves each child by id in a fixed order and aborts with a NullPointerException on
 * the first one absent. Unlike the other fields, rls is not searched for: it is the root itself,
 * so rls and getRoot() return the same object.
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

public final class CardlayoutBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEdited;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlmain;

  /**
   * Same object as rootView; bind sets it from the root rather than looking it up, so it can never
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout rls;

  @NonNull
  public final TextView tvDokaan;

  @NonNull
  public final TextView tvParties;

  private CardlayoutBusinessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivEdited, @NonNull ImageView ivSelected, @NonNull LinearLayout linearbtn,
      @NonNull TextView name, @NonNull RelativeLayout rlmain, @NonNull RelativeLayout rls,
      @NonNull TextView tvDokaan, @NonNull TextView tvParties) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivEdited = ivEdited;
    this.ivSelected = ivSelected;
    this.linearbtn = linearbtn;
    this.name = name;
    this.rlmain = rlmain;
    this.rls = rls;
    this.tvDokaan = tvDokaan;
    this.tvParties = tvParties;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true a non-null parent
    // is required because addView is called on it directly.
    View root = inflater.inflate(R.layout.cardlayout_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBusinessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edited;
      ImageView ivEdited = ViewBindings.findChildViewById(rootView, id);
      if (ivEdited == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // The root serves as rls, so it is cast rather than searched for; a root of another type
      // throws ClassCastException here, before the tvDokaan and tvParties lookups run.
      RelativeLayout rls = (RelativeLayout) rootView;

      id = R.id.tvDokaan;
      TextView tvDokaan = ViewBindings.findChildViewById(rootView, id);
      if (tvDokaan == null) {
        break missingId;
      }

      id = R.id.tvParties;
      TextView tvParties = ViewBindings.findChildViewById(rootView, id);
      if (tvParties == null) {
        break missingId;
      }

      return new CardlayoutBusinessBinding((RelativeLayout) rootView, iv, ivEdited, ivSelected,
          linearbtn, name, rlmain, rls, tvDokaan, tvParties);
    }
    // id holds the lookup that failed; if iv was found but iv_edited was not, the message ends
    // with the resource name of R.id.iv_edited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
