/*
 * Binds the bottom_sheet_category layout: a LinearLayout root containing a search field, a
 * RecyclerView and two text views. Construction always runs through bind, whether from inflate or
 * from a tree the caller already has. bind fails with a NullPointerException naming the first
 * child ID it cannot find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomSheetCategoryBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind; a non-LinearLayout root causes ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView noRv;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final TextView textUserName;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private BottomSheetCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull TextView noRv,
      @NonNull RecyclerView recyclerCategories, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.noRv = noRv;
    this.recyclerCategories = recyclerCategories;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the flag check, so the
    // inflater itself adds nothing.
    View root = inflater.inflate(R.layout.bottom_sheet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // findChildViewById searches the root's children for the ID. When it returns null, the break
    // skips the return and falls to the throw with id still set; for example, a layout lacking
    // noRv ends with id equal to R.id.noRv.
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.noRv;
      TextView noRv = ViewBindings.findChildViewById(rootView, id);
      if (noRv == null) {
        break missingId;
      }

      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      return new BottomSheetCategoryBinding((LinearLayout) rootView, editSearch, noRv,
          recyclerCategories, textUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
