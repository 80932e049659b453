/*
 * Binds the logout_dialoug layout, a RelativeLayout root holding a CheckBox, an ImageView, six
 * TextViews and a plain View, to typed final fields. An instance comes from inflate, which
 * inflates the layout unattached and passes the root to bind, or from calling bind on an existing
 * tree. bind requires all nine ids to be present under the root. The first missing one, in the
 * order the lookups run, is reported in a NullPointerException, and no binding is built.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LogoutDialougBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chcklogout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvcancle;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView txlogout;

  @NonNull
  public final TextView txtDelete;

  /**
   * Typed as plain View, so a child of any view class carrying this id satisfies the lookup;
   * callers get no widget-specific methods through it.
   */
  @NonNull
  public final View view;

  private LogoutDialougBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chcklogout,
      @NonNull ImageView iv, @NonNull TextView tvLogout, @NonNull TextView tvMsg,
      @NonNull TextView tvcancle, @NonNull TextView tvtotal, @NonNull TextView txlogout,
      @NonNull TextView txtDelete, @NonNull View view) {
    this.rootView = rootView;
    this.chcklogout = chcklogout;
    this.iv = iv;
    this.tvLogout = tvLogout;
    this.tvMsg = tvMsg;
    this.tvcancle = tvcancle;
    this.tvtotal = tvtotal;
    this.txlogout = txlogout;
    this.txtDelete = txtDelete;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only when attachToParent is true is parent.addView called, which then needs a non-null parent;
   * otherwise parent just shapes the root's layout params.
   */
  @NonNull
  public static LogoutDialougBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, rather than the parent.
    View root = inflater.inflate(R.layout.logout_dialoug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialougBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a break reports exactly that view; e.g. with tvMsg
    // absent, the message names tvMsg and tvcancle onward are skipped.
    missingId: {
      id = R.id.chcklogout;
      CheckBox chcklogout = ViewBindings.findChildViewById(rootView, id);
      if (chcklogout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvcancle;
      TextView tvcancle = ViewBindings.findChildViewById(rootView, id);
      if (tvcancle == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.txlogout;
      TextView txlogout = ViewBindings.findChildViewById(rootView, id);
      if (txlogout == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // Final lookup; if only this view is absent, the eight children already found are dropped
      // when the exception is thrown.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine children are found, so a missing child
      // is reported ahead of a wrong root type.
      return new LogoutDialougBinding((RelativeLayout) rootView, chcklogout, iv, tvLogout, tvMsg,
          tvcancle, tvtotal, txlogout, txtDelete, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
