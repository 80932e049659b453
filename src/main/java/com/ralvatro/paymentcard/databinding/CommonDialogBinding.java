/*
 * Binds the common_dialog layout, rooted at a CoordinatorLayout, to typed fields for its title,
 * subtitle, close button, a spacer view and a nested powered-by binding. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each child in order, stops at the first
 * missing one and throws a NullPointerException with that id's resource name. Otherwise it wraps
 * the nested view in PoweredByViewBinding and builds the object.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so only the general View methods, such as visibility or layout
   * parameters, are available on it.
   */
  @NonNull
  public final View bottomOffet;

  @NonNull
  public final Button btnClose;

  /**
   * A nested binding rather than a view; bind creates it from the child found under
   * R.id.poweredByView.
   */
  @NonNull
  public final PoweredByViewBinding poweredByView;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private CommonDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomOffet,
      @NonNull Button btnClose, @NonNull PoweredByViewBinding poweredByView,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomOffet = bottomOffet;
    this.btnClose = btnClose;
    this.poweredByView = poweredByView;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomOffet;
      View bottomOffet = ViewBindings.findChildViewById(rootView, id);
      if (bottomOffet == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.poweredByView;
      View poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }
      // Built before txtSubTitle and txtTitle are checked, so it exists even when bind then throws
      // for one of those.
      PoweredByViewBinding binding_poweredByView = PoweredByViewBinding.bind(poweredByView);

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CommonDialogBinding((CoordinatorLayout) rootView, bottomOffet, btnClose,
          binding_poweredByView, txtSubTitle, txtTitle);
    }
    // Example: if only txtTitle is missing, every earlier lookup passes, id holds R.id.txtTitle,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
