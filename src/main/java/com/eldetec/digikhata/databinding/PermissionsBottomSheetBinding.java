/*
 * Binds the permissions bottom sheet layout, rooted in a LinearLayout, to thirteen typed child
 * views, among them a RecyclerView, a ProgressBar and a SwitchCompat. inflate builds the tree from
 * R.layout.permissions_bottom_sheet, optionally attaches it, and passes the root to bind. bind
 * resolves each id in declaration order, and the first id that cannot be found aborts it with an
 * exception naming that id. A successful bind yields an instance whose fields are all non-null and
 * fixed for its lifetime.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class PermissionsBottomSheetBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView from AndroidX; binding only finds it, so the caller still has to set its
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwitchCompat switchSync;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView txtEdit;

  /**
   * Called from bind alone, after all thirteen lookups have succeeded, so no argument can be null.
   */
  private PermissionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearEdit,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSync, @NonNull RelativeLayout rlTop,
      @NonNull SwitchCompat switchSync, @NonNull TextView tvName, @NonNull TextView tvSync,
      @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
    this.linearAdd = linearAdd;
    this.linearBottom = linearBottom;
    this.linearEdit = linearEdit;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlSync = rlSync;
    this.rlTop = rlTop;
    this.switchSync = switchSync;
    this.tvName = tvName;
    this.tvSync = tvSync;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and its parent-dependent layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams at this point; attaching, when requested, is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.permissions_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static PermissionsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      // The ImageView field iv is looked up under the id iv; if it is missing, bind stops here
      // before any other lookup.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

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
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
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

      id = R.id.rlSync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.switchSync;
      // SwitchCompat is the AppCompat switch; a view of an unrelated class under this id fails the
      // cast on assignment with ClassCastException.
      SwitchCompat switchSync = ViewBindings.findChildViewById(rootView, id);
      if (switchSync == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; a root of another class causes a ClassCastException
      // here after all lookups have passed.
      return new PermissionsBottomSheetBinding((LinearLayout) rootView, iv, ivClose, linearAdd,
          linearBottom, linearEdit, progressBar, recyclerView, rlSync, rlTop, switchSync, tvName,
          tvSync, txtEdit);
    }
    // Produces the full name for the message, e.g. "com.eldetec.digikhata:id/iv".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing id in lookup order is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
