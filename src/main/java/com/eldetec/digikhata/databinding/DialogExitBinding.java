/*
 * Binds the three text views of the dialog_exit layout, under a RelativeLayout root, to final
 * fields so callers reach them without their own lookups. inflate creates the tree and passes it
 * to bind. bind returns an instance only when all three ids are present; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both choice views are typed TextView, so the layout may use any TextView subclass for them,
   * including Button.
   */
  @NonNull
  public final TextView btnNO;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvMsg;

  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNO,
      @NonNull TextView btnYes, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYes = btnYes;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Only attachToParent decides whether it is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btnNO;
      TextView btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new DialogExitBinding((RelativeLayout) rootView, btnNO, btnYes, tvMsg);
    }
    // If btnYes is missing, id still holds R.id.btnYes when the block is left, so the message
    // names btnYes and the tvMsg lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
