/*
 * Binds one R.layout.cardlayout_order_detail tree, whose root is a LinearLayout, to seven typed
 * fields. These are an androidx CardView, an ImageView, a nested LinearLayout and four TextViews.
 * inflate builds the tree and calls bind; bind resolves each id once and fills the fields through
 * the private constructor. A missing id ends bind with an exception naming that id, so no binding
 * with an absent view is ever returned.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutOrderDetailBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot; it is distinct in role from
   * linearVariants, which is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout linearVariants;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvVariant;

  private CardlayoutOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPic, @NonNull LinearLayout linearVariants, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvVariant) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPic = ivPic;
    this.linearVariants = linearVariants;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater choose matching layout params. attachToRoot stays false so
    // that the returned view is this card's LinearLayout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cardlayout_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each failed lookup jumps out of this block to the throw, leaving id set to the view that was
    // searched for, so the report names the first gap and not the last.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.linearVariants;
      LinearLayout linearVariants = ViewBindings.findChildViewById(rootView, id);
      if (linearVariants == null) {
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

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvVariant;
      TextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      // If bind receives a view that is not a LinearLayout, this cast throws ClassCastException
      // even though all seven children were found.
      return new CardlayoutOrderDetailBinding((LinearLayout) rootView, cardView, ivPic,
          linearVariants, tvName, tvPrice, tvQty, tvVariant);
    }
    // Reached only by a break. A tree missing tvQty, the sixth lookup, produces a message ending
    // in id/tvQty, and tvVariant is then never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
