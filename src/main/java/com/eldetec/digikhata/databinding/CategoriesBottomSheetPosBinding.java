/*
 * Gives typed access to ten views of the categories_bottom_sheet_pos layout, whose root must be a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and throws on the first one missing; otherwise it
 * builds the instance through the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CategoriesBottomSheetPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnSave1;

  @NonNull
  public final EditText etOtherCat;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearEditCat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rvPass is bound as a RelativeLayout. findChildViewById returns whatever type the variable in
   * bind asks for, so if the id pointed at another widget type, the assignment would fail with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvPass;

  @NonNull
  public final TextInputLayout tilEtOtherCat;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list
   * bind passes at its end.
   */
  private CategoriesBottomSheetPosBinding(@NonNull LinearLayout rootView, @NonNull Button btnOther,
      @NonNull Button btnSave1, @NonNull EditText etOtherCat, @NonNull ImageView ivClear,
      @NonNull LinearLayout linearEditCat, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rvPass,
      @NonNull TextInputLayout tilEtOtherCat, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnOther = btnOther;
    this.btnSave1 = btnSave1;
    this.etOtherCat = etOtherCat;
    this.ivClear = ivClear;
    this.linearEditCat = linearEditCat;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvPass = rvPass;
    this.tilEtOtherCat = tilEtOtherCat;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBottomSheetPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static CategoriesBottomSheetPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's root view. The optional attach is
    // done by hand, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.categories_bottom_sheet_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBottomSheetPosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a check breaks out, id still holds the failing view's
    // id. Checks follow the order btnOther through tvTop, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnSave1;
      Button btnSave1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSave1 == null) {
        break missingId;
      }

      id = R.id.etOtherCat;
      EditText etOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (etOtherCat == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.linearEditCat;
      LinearLayout linearEditCat = ViewBindings.findChildViewById(rootView, id);
      if (linearEditCat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvPass;
      RelativeLayout rvPass = ViewBindings.findChildViewById(rootView, id);
      if (rvPass == null) {
        break missingId;
      }

      id = R.id.til_etOtherCat;
      TextInputLayout tilEtOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (tilEtOtherCat == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new CategoriesBottomSheetPosBinding((LinearLayout) rootView, btnOther, btnSave1,
          etOtherCat, ivClear, linearEditCat, progressBar, recyclerView, rvPass, tilEtOtherCat,
          tvTop);
    }
    // Converts the id into its resource name for the message. For example, a missing
    // til_etOtherCat gives a name ending in id/til_etOtherCat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
