/*
 * Holds typed references to the views of the cardlayout_card_walla layout. bind looks up eight
 * required children in a fixed order and throws with the resource name of the first missing one;
 * the rls field is not looked up but is the RelativeLayout root itself. Both inflate methods end
 * in bind, attaching the root to the parent by hand when asked.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutCardWallaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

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
   * Holds the same object as rootView, so changes made through rls and through getRoot affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rls;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrice;

  private CardlayoutCardWallaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView ivEdited, @NonNull ImageView ivSelected, @NonNull LinearLayout linearbtn,
      @NonNull TextView name, @NonNull RelativeLayout rlmain, @NonNull RelativeLayout rls,
      @NonNull TextView tvOut, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivEdited = ivEdited;
    this.ivSelected = ivSelected;
    this.linearbtn = linearbtn;
    this.name = name;
    this.rlmain = rlmain;
    this.rls = rls;
    this.tvOut = tvOut;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutCardWallaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams, so they are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutCardWallaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardlayout_card_walla, parent, false);
    // attachToParent true needs a non-null parent or addView throws NullPointerException; the view
    // is added before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutCardWallaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id naming the view that was not found.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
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

      // The cast runs in the middle of the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tvOut and tvPrice are checked, even if one of them is missing.
      RelativeLayout rls = (RelativeLayout) rootView;

      id = R.id.tvOut;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new CardlayoutCardWallaBinding((RelativeLayout) rootView, btnBuy, ivEdited,
          ivSelected, linearbtn, name, rlmain, rls, tvOut, tvPrice);
    }
    // Example: if every view up to tvOut is found but tvPrice is not, id holds R.id.tvPrice and
    // the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
