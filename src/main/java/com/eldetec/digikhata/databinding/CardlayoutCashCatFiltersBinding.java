/*
 * Gives typed access to a layout whose only required child is the tvCat text view. Both inflate
 * overloads funnel into bind, which also accepts an existing root.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutCashCatFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCat;

  private CardlayoutCashCatFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCat) {
    this.rootView = rootView;
    this.tvCat = tvCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutCashCatFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutCashCatFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_cash_cat_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutCashCatFiltersBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: a missing tvCat throws at once with
    // the resource name of its id.
    int id = R.id.tvCat;
    TextView tvCat = ViewBindings.findChildViewById(rootView, id);
    if (tvCat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CardlayoutCashCatFiltersBinding((LinearLayout) rootView, tvCat);
  }
}
