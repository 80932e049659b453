/*
 * Binds the activity_app_lock layout: inflate creates the view tree and delegates to bind, which
 * resolves six required children by id, fails with a NullPointerException naming the first absent
 * one, and otherwise stores them with the RelativeLayout root in final fields.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityAppLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPIN;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlFinger;

  @NonNull
  public final SwitchCompat switchFinger;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtTop;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityAppLockBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPIN,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout rlFinger,
      @NonNull SwitchCompat switchFinger, @NonNull RelativeLayout top, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnPIN = btnPIN;
    this.ibBack = ibBack;
    this.rlFinger = rlFinger;
    this.switchFinger = switchFinger;
    this.top = top;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added with
   * parent.addView after inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive the root's layout
    // params from it without attaching, so the inflated root itself goes to bind.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnPIN;
      Button btnPIN = ViewBindings.findChildViewById(rootView, id);
      if (btnPIN == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rlFinger;
      RelativeLayout rlFinger = ViewBindings.findChildViewById(rootView, id);
      if (rlFinger == null) {
        break missingId;
      }

      id = R.id.switchFinger;
      // The view with this id must be a SwitchCompat or a subclass; any other type fails with
      // ClassCastException at this assignment instead of the missing-view error.
      SwitchCompat switchFinger = ViewBindings.findChildViewById(rootView, id);
      if (switchFinger == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      return new ActivityAppLockBinding((RelativeLayout) rootView, btnPIN, ibBack, rlFinger,
          switchFinger, top, txtTop);
    }
    // If switchFinger is absent, the first three lookups succeed, id holds R.id.switchFinger, and
    // the message ends with its full resource name of the form "<package>:id/switchFinger".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
