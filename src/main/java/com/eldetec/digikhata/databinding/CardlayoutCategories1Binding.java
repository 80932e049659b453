/*
 * Gives typed access to a layout with a LinearLayout root and one required text view, name.
 * Callers go through inflate, which delegates to bind, or call bind on a root they already hold.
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

public final class CardlayoutCategories1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private CardlayoutCategories1Binding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutCategories1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent-derived layout params are built for the root, and the
    // result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutCategories1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardlayout_categories1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutCategories1Binding bind(@NonNull View rootView) {
    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only once name was found; the root cast throws ClassCastException if the root is not
    // a LinearLayout.
    return new CardlayoutCategories1Binding((LinearLayout) rootView, name);
  }
}
