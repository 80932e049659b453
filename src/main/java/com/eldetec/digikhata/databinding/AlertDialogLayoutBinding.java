/*
 * Binds the alert_dialog_layout view tree to typed fields. The tree is a RelativeLayout root with
 * a text view btnYes, a heading, a message text tvMsg and an inner LinearLayout linLay. Every path
 * goes through bind, so either all four children are found and stored or a NullPointerException
 * names the first one that is missing.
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

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvMsg;

  private AlertDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnYes,
      @NonNull TextView heading, @NonNull LinearLayout linLay, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.heading = heading;
    this.linLay = linLay;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation; attaching happens afterwards by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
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

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new AlertDialogLayoutBinding((RelativeLayout) rootView, btnYes, heading, linLay,
          tvMsg);
    }
    // id names the lookup that failed; lookups run btnYes, heading, linLay, tvMsg, so if heading
    // and tvMsg are both absent, only heading is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
