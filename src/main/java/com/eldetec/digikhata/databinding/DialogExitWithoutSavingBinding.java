/*
 * Holds the inflated exit-without-saving dialog layout and direct references to its five child
 * views. Both inflate methods end in bind, which looks up each child once and builds the object
 * through the private constructor. A missing child throws instead of leaving a null field.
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

public final class DialogExitWithoutSavingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNO;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txDownload;

  private DialogExitWithoutSavingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNO,
      @NonNull TextView btnYes, @NonNull LinearLayout linLay, @NonNull TextView tvMsg,
      @NonNull TextView txDownload) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYes = btnYes;
    this.linLay = linLay;
    this.tvMsg = tvMsg;
    this.txDownload = txDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitWithoutSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitWithoutSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params, and attaching is done by hand
    // below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_without_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitWithoutSavingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still names the missing view;
      // lookups stop at the first view that is absent.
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

      id = R.id.txDownload;
      TextView txDownload = ViewBindings.findChildViewById(rootView, id);
      if (txDownload == null) {
        break missingId;
      }

      return new DialogExitWithoutSavingBinding((RelativeLayout) rootView, btnNO, btnYes, linLay,
          tvMsg, txDownload);
    }
    // Example: if tvMsg is the first view not found, id is R.id.tvMsg and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
