/*
 * Binds the views of the cat_bottom_sheet layout into final fields, using an inflate-then-bind
 * path. bind resolves seven child ids in order and either constructs the binding or throws with
 * the name of the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Distinct from rootView: this is a LinearLayout found by the id root beneath the top element,
   * while getRoot returns the top element itself.
   */
  @NonNull
  public final LinearLayout root;

  private CatBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnNo, @NonNull EditText etSearch, @NonNull ImageView iv1,
      @NonNull ImageView ivClear, @NonNull RecyclerView recyclerView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNo = btnNo;
    this.etSearch = etSearch;
    this.iv1 = iv1;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, not the root field.
    return rootView;
  }

  @NonNull
  public static CatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached separately below, so bind always receives the layout's own
    // top element; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Found like the other views; bind sets no adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root;
      // findChildViewById searches only the views beneath rootView, so this lookup succeeds only
      // for a nested view with id root, never for the top element itself.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new CatBottomSheetBinding((LinearLayout) rootView, btnAdd, btnNo, etSearch, iv1,
          ivClear, recyclerView, root);
    }
    // Resolves the id of the failed lookup into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
