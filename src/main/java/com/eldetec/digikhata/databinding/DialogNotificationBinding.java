/*
 * Wraps the five child views of the dialog_notification layout in typed fields. An inflate
 * overload inflates the layout, then bind looks up each child by id and stops at the first one
 * that is absent. Only after all lookups pass does it cast the root to RelativeLayout and call the
 * private constructor.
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

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTutorial;

  /**
   * btnYes is bound as a TextView, not a Button, so only TextView methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtAbout;

  /**
   * bind is this constructor's only caller, and the argument order must match there. Three
   * parameters are TextViews and Button is itself a TextView, so a swapped pair would still
   * compile.
   */
  private DialogNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTutorial,
      @NonNull TextView btnYes, @NonNull LinearLayout linLay, @NonNull TextView tvMsg,
      @NonNull TextView txtAbout) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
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
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out with id still holding that view's id. So if btnTutorial and
    // btnYes exist but linLay does not, the message names linLay.
    missingId: {
      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      id = R.id.txtAbout;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, and it throws if the root is not a
      // RelativeLayout.
      return new DialogNotificationBinding((RelativeLayout) rootView, btnTutorial, btnYes, linLay,
          tvMsg, txtAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
