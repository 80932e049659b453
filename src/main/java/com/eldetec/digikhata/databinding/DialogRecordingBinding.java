/*
 * Binds the dialog_recording layout to typed fields: two image buttons, a Lottie animation view
 * and two text views, all under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind fetches the five children by id in declaration order, stops at the
 * first one that is absent and throws with its resource name. A successfully built instance holds
 * non-null references that never change.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

public final class DialogRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its view id, capital S included, since bind looks it up under that id.
   */
  @NonNull
  public final ImageButton StopButton;

  @NonNull
  public final ImageButton discardButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView txDownload;

  private DialogRecordingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton StopButton,
      @NonNull ImageButton discardButton, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView timerTextView, @NonNull TextView txDownload) {
    this.rootView = rootView;
    this.StopButton = StopButton;
    this.discardButton = discardButton;
    this.lottieAnimationView = lottieAnimationView;
    this.timerTextView = timerTextView;
    this.txDownload = txDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params, so root is the
    // layout's LinearLayout and not parent. Adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.dialog_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.StopButton;
      ImageButton StopButton = ViewBindings.findChildViewById(rootView, id);
      if (StopButton == null) {
        break missingId;
      }

      id = R.id.discardButton;
      ImageButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The lookup result is cast to LottieAnimationView, so a view of an unrelated class under
      // this id raises ClassCastException here.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.txDownload;
      TextView txDownload = ViewBindings.findChildViewById(rootView, id);
      if (txDownload == null) {
        break missingId;
      }

      return new DialogRecordingBinding((LinearLayout) rootView, StopButton, discardButton,
          lottieAnimationView, timerTextView, txDownload);
    }
    // Here id is the first missing view in check order. For example, if StopButton is present and
    // discardButton absent, the message names discardButton even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
