/*
 * Holds the inflated invites dialog layout with references to its three child views. Both inflate
 * methods hand the root to bind, which finds btnYes, linLay and tvMsg in turn. bind builds the
 * object only if all three exist; otherwise it throws with the missing id's name.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogInvitesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the btnYes fields of the other dialogs, this one is a Button and bind looks it up as
   * one, so a view with that id of another type fails with ClassCastException.
   */
  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvMsg;

  private DialogInvitesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnYes,
      @NonNull LinearLayout linLay, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.linLay = linLay;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogInvitesBinding((RelativeLayout) rootView, btnYes, linLay, tvMsg);
    }
    // Example: with btnYes and linLay present but tvMsg absent, id is R.id.tvMsg, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
