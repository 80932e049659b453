/*
 * Binds a bill type item laid out in a RelativeLayout, exposing its icons, name and party label,
 * the inner rlmain group, the linearbtn area and the root itself. bind finds seven children by id
 * in order and then builds the object; a missing child stops it with an exception naming that id.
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

public final class BillTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEdited;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout linearbtn;

  @NonNull
  public final TextView name;

  /**
   * rlmain is a child found by id, while rls below is the root; they are separate objects and must
   * not be confused when changing backgrounds or visibility.
   */
  @NonNull
  public final RelativeLayout rlmain;

  /**
   * Always the same object that getRoot returns, because bind assigns the root to it directly.
   */
  @NonNull
  public final RelativeLayout rls;

  @NonNull
  public final TextView tvParties;

  private BillTypeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivEdited, @NonNull ImageView ivSelected, @NonNull LinearLayout linearbtn,
      @NonNull TextView name, @NonNull RelativeLayout rlmain, @NonNull RelativeLayout rls,
      @NonNull TextView tvParties) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivEdited = ivEdited;
    this.ivSelected = ivSelected;
    this.linearbtn = linearbtn;
    this.name = name;
    this.rlmain = rlmain;
    this.rls = rls;
    this.tvParties = tvParties;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bill_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillTypeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The ivEdited and ivSelected fields come from the underscored ids R.id.iv_edited and
      // R.id.iv_selected.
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

      id = R.id.linearbtn;
      LinearLayout linearbtn = ViewBindings.findChildViewById(rootView, id);
      if (linearbtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // The root is not searched for: findChildViewById looks only below rootView, so the root's
      // own id could never be found that way. It is taken by a cast instead, with no null check
      // needed.
      RelativeLayout rls = (RelativeLayout) rootView;

      id = R.id.tvParties;
      TextView tvParties = ViewBindings.findChildViewById(rootView, id);
      if (tvParties == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rls; a root that is not a
      // RelativeLayout already fails at the earlier cast.
      return new BillTypeLayoutBinding((RelativeLayout) rootView, iv, ivEdited, ivSelected,
          linearbtn, name, rlmain, rls, tvParties);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
