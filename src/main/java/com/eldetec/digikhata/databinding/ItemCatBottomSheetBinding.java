/*
 * Binds the views of the item_cat_bottom_sheet layout to typed fields: inflate builds the layout
 * and passes its root to bind, or bind is called on a tree already inflated. bind finds all eight
 * required children by id in field order and only then calls the private constructor, so no field
 * of a returned binding is null. A missing child stops the lookups at once and is reported by its
 * resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * A view binding class for the file item_cat_bottom_sheet.xml.
 */
public final class ItemCatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearAdd;

  /**
   * Declared as RelativeLayout despite its name, so the view with id linearBottom must be a
   * RelativeLayout or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtEdit;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private ItemCatBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearAdd, @NonNull RelativeLayout linearBottom,
      @NonNull LinearLayout linearEdit, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvName, @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearAdd = linearAdd;
    this.linearBottom = linearBottom;
    this.linearEdit = linearEdit;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; attaching, when asked,
    // happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks here with id set to the failing id, skipping the return; if tvName is
    // missing, ivClose through rlTop were already found and the message names tvName's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      RelativeLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout is only detected after all
      // eight children were found.
      return new ItemCatBottomSheetBinding((LinearLayout) rootView, ivClose, linearAdd,
          linearBottom, linearEdit, recyclerView, rlTop, tvName, txtEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
