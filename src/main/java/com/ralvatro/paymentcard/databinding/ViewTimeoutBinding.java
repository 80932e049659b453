/*
 * Binds the view_timeout layout to final fields for a countdown area, a progress indicator, an
 * animation view, a countdown widget and two text views. Both inflate overloads end in bind, which
 * can also be applied to an existing root. bind looks up six child ids in order and throws a
 * NullPointerException naming the first missing one. The seventh field, viewTimeout, is the root
 * itself rather than a child.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvatro.paymentcard.R;
import com.ralvatro.paymentcard.utils.countdownview.CountdownView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewTimeoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout countDownView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final CountdownView txtCountdown;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final RelativeLayout viewTimeout;

  private ViewTimeoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countDownView, @NonNull CircularProgressIndicator progress,
      @NonNull LottieAnimationView statusAnimation, @NonNull CountdownView txtCountdown,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle,
      @NonNull RelativeLayout viewTimeout) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.progress = progress;
    this.statusAnimation = statusAnimation;
    this.txtCountdown = txtCountdown;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.viewTimeout = viewTimeout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below, skipping the constructor. The title fields are
    // found by the ids txt_sub_title and txt_title, which differ in spelling from the field names.
    // So if the layout lacks txt_title, id is R.id.txt_title at the break, and the message names
    // txt_title, not txtTitle.
    missingId: {
      id = R.id.countDownView;
      RelativeLayout countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusAnimation;
      LottieAnimationView statusAnimation = ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
        break missingId;
      }

      id = R.id.txtCountdown;
      CountdownView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout viewTimeout = (RelativeLayout) rootView;

      return new ViewTimeoutBinding((RelativeLayout) rootView, countDownView, progress,
          statusAnimation, txtCountdown, txtSubTitle, txtTitle, viewTimeout);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
