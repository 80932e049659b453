/*
 * Binds the item_permission layout, a RelativeLayout root with a checkbox, a label and a plain
 * click view, to typed final fields. Both inflate overloads pass the inflated root to bind, which
 * returns a binding only when all three children are found and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final TextView permissionName;

  /**
   * Typed as a plain View, so whatever view class has this ID is accepted without a cast check.
   */
  @NonNull
  public final View viewClick;

  private ItemPermissionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkBox,
      @NonNull TextView permissionName, @NonNull View viewClick) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.permissionName = permissionName;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root; attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.chkBox;
      CheckBox chkBox = ViewBindings.findChildViewById(rootView, id);
      if (chkBox == null) {
        break missingId;
      }

      // The layout ID is permission_name while the field is permissionName.
      id = R.id.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a non-RelativeLayout root raises
      // ClassCastException only once all children exist.
      return new ItemPermissionBinding((RelativeLayout) rootView, chkBox, permissionName, viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
