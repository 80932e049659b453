/*
 * Gives typed access to the five views of the activity_edit_item_category layout. inflate builds
 * the tree and calls bind, which looks up btnBack, linearCreate, recycler_view, rl1 and txtTop in
 * that order and passes them with the root to the private constructor. The first id that is absent
 * ends bind with a NullPointerException naming it, so every field of a returned binding is
 * non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityEditItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView txtTop;

  private ActivityEditItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout linearCreate,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linearCreate = linearCreate;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated layout and not the parent.
    // When attachToParent is true, the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.linearCreate;
      LinearLayout linearCreate = ViewBindings.findChildViewById(rootView, id);
      if (linearCreate == null) {
        break missingId;
      }

      // The field is recyclerView, but the resource id is recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new ActivityEditItemCategoryBinding((RelativeLayout) rootView, btnBack, linearCreate,
          recyclerView, rl1, txtTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id was set just before the failed lookup, the message names the first missing view,
    // for example recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
