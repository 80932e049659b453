/*
 * Binds the views of the item_group layout: a TextView, an ImageView and a RecyclerView found by
 * id, plus linearMain, which is the root LinearLayout itself. inflate builds the layout without
 * attaching it during inflation and hands the root to bind. bind returns a binding only when all
 * three lookups succeed; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * A view binding class for the file item_group.xml.
 */
public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same object as rootView, because bind fills both from the same cast root.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final RecyclerView permissionsRecyclerView;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView groupName,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearMain,
      @NonNull RecyclerView permissionsRecyclerView) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.ivIcon = ivIcon;
    this.linearMain = linearMain;
    this.permissionsRecyclerView = permissionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // linearMain is the root itself, so it is taken by casting rather than by a child search;
      // this cast throws ClassCastException at once if the root is not a LinearLayout, before the
      // last lookup runs.
      LinearLayout linearMain = (LinearLayout) rootView;

      // id is set only before lookups that can return null; a failed cast above throws directly,
      // so the stale id is never reported.
      id = R.id.permissions_recycler_view;
      RecyclerView permissionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRecyclerView == null) {
        break missingId;
      }

      return new ItemGroupBinding((LinearLayout) rootView, groupName, ivIcon, linearMain,
          permissionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
