/*
 * Binds the dialog_backup layout: inflate loads it and passes the root to bind, which finds four
 * child views by id and stores them with the RelativeLayout root in final fields. bind either
 * returns a complete object or throws, naming the first id in its fixed check order that is
 * missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtAbout;

  private DialogBackupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnYes,
      @NonNull LinearLayout linLay, @NonNull TextView tvMsg, @NonNull TextView txtAbout) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.linLay = linLay;
    this.tvMsg = tvMsg;
    this.txtAbout = txtAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and the parent only
    // supplies layout params; attaching is done by addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Example: if tvMsg is missing, btnYes and linLay were found, id is left at R.id.tvMsg,
    // txtAbout is never checked, and the throw names tvMsg.
    missingId: {
      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtAbout;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a RelativeLayout raises
      // ClassCastException rather than the missing-view error.
      return new DialogBackupBinding((RelativeLayout) rootView, btnYes, linLay, tvMsg, txtAbout);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.eldetec.digikhata:id/btnYes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
