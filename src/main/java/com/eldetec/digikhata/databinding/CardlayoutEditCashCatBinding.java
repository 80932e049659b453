/*
 * Gives typed access to the views of the cardlayout_edit_cash_cat layout. Both inflate overloads
 * build the view tree and hand its root to bind, which looks up five children by id and returns a
 * binding holding them all, or throws if any is absent. Fields never change after construction,
 * and getRoot supplies the top-level LinearLayout for placement in a parent.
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

public final class CardlayoutEditCashCatBinding implements ViewBinding {
  /**
   * The view bind started from; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtEdit;

  /**
   * Private, so instances only come from bind, after every child has been found non-null.
   */
  private CardlayoutEditCashCatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout linearEdit, @NonNull RelativeLayout linearLayout,
      @NonNull TextView textView, @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.linearEdit = linearEdit;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutEditCashCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutEditCashCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps this
    // call returning the layout's own root rather than the parent; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_edit_cash_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutEditCashCatBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id for the error message.
    int id;
    // Lookups run in field order: with ivSort and linearEdit present but linearLayout absent, id
    // ends as R.id.linearLayout and later views are never checked.
    missingId: {
      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must receive
      // the layout's root, not a child.
      return new CardlayoutEditCashCatBinding((LinearLayout) rootView, ivSort, linearEdit,
          linearLayout, textView, txtEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
