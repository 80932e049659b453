/*
 * Gives typed access to the child views of the cardlayout_items layout. inflate creates the view
 * tree and passes it to bind, or bind can be called directly on a tree inflated elsewhere. bind
 * finds the eleven required ids under the root in a fixed order and either returns a fully filled
 * object or throws, naming the first missing id. The root must be a RelativeLayout, because bind
 * casts it.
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

public final class CardlayoutItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from a generic lookup; if the layout gives this id a type other than CardView, bind
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearQty;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtSelling;

  /**
   * The parameter order must match the call in bind; seven TextViews sit in a row, so swapped
   * arguments would still compile.
   */
  private CardlayoutItemsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull LinearLayout linearQty, @NonNull LinearLayout linearStock,
      @NonNull TextView tvAmount, @NonNull TextView tvInitials, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvUnit,
      @NonNull TextView txtSelling) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.linearQty = linearQty;
    this.linearStock = linearStock;
    this.tvAmount = tvAmount;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvUnit = tvUnit;
    this.txtSelling = txtSelling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView that follows, so inflate returns the layout root itself;
    // passing attachToParent as true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.cardlayout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id left in "id".
    int id;
    // Example: if tvQty is absent, the nine earlier lookups pass, id becomes R.id.tvQty, the block
    // is left, and the error names tvQty even if tvUnit or txtSelling are missing too.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearQty;
      LinearLayout linearQty = ViewBindings.findChildViewById(rootView, id);
      if (linearQty == null) {
        break missingId;
      }

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.txtSelling;
      TextView txtSelling = ViewBindings.findChildViewById(rootView, id);
      if (txtSelling == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root's type is not checked until this
      // cast.
      return new CardlayoutItemsBinding((RelativeLayout) rootView, cvThumb, ivThumb, linearQty,
          linearStock, tvAmount, tvInitials, tvName, tvPrice, tvQty, tvUnit, txtSelling);
    }
    // Runs only after a break, so id is the first missing view's id, turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
