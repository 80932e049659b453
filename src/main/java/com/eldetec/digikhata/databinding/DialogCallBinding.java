/*
 * Binds the dialog_call layout's root RelativeLayout and its three TextViews btnNO, btnYes and
 * tvMsg to final fields. inflate builds the view tree and calls bind, which looks up the three
 * children in that order. bind throws a NullPointerException naming the first id it cannot find.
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

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNO;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvMsg;

  private DialogCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNO,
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
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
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

      // Needs rootView to be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogCallBinding((RelativeLayout) rootView, btnNO, btnYes, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With btnNO and tvMsg both missing, the message names btnNO, because its check runs first and
    // id is not overwritten after the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
