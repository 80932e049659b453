/*
 * Binds the views of the activity_business layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the new tree to bind, or passes an existing tree straight to bind. bind resolves each of
 * the twelve required children by id in a fixed order and builds the binding only when all of them
 * are found. The first missing one aborts with a NullPointerException naming that id. getRoot then
 * returns the top RelativeLayout of the bound tree.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityBusinessBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot so the returned type stays RelativeLayout
   * rather than the generic View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEdited;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlTxt;

  @NonNull
  public final TextView tvParties;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTop;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private ActivityBusinessBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView iv, @NonNull ImageView ivEdited, @NonNull ImageView ivSelected,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearbtn,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlTxt, @NonNull TextView tvParties, @NonNull TextView txt,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.iv = iv;
    this.ivEdited = ivEdited;
    this.ivSelected = ivSelected;
    this.linearCreate = linearCreate;
    this.linearbtn = linearbtn;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.rlTxt = rlTxt;
    this.tvParties = tvParties;
    this.txt = txt;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout params for
   * the root.
   */
  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent's type, and leaves attachment to the explicit addView below. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, which
    // skips the constructor. Lookups run in a fixed order, so if both btnBack and txtTop are
    // absent, the error names btnBack.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edited;
      ImageView ivEdited = ViewBindings.findChildViewById(rootView, id);
      if (ivEdited == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.linearCreate;
      LinearLayout linearCreate = ViewBindings.findChildViewById(rootView, id);
      if (linearCreate == null) {
        break missingId;
      }

      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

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

      id = R.id.rlTxt;
      RelativeLayout rlTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlTxt == null) {
        break missingId;
      }

      id = R.id.tvParties;
      TextView tvParties = ViewBindings.findChildViewById(rootView, id);
      if (tvParties == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the given root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ActivityBusinessBinding((RelativeLayout) rootView, btnBack, iv, ivEdited,
          ivSelected, linearCreate, linearbtn, recyclerView, rl1, rlTxt, tvParties, txt, txtTop);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
