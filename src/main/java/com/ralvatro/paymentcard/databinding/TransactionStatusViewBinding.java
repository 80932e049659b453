/*
 * Holds typed references to the views of the transaction_status_view layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also take a root that
 * is already inflated. bind looks up nine child ids in a fixed order and builds the binding only
 * when all are found. If any is missing, it throws a NullPointerException naming the first missing
 * id. The fields are final, so a binding always points at the same views.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class TransactionStatusViewBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this layout's root must be of that type; getRoot
   * returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout countDownView;

  @NonNull
  public final ImageView imgScheme;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CircularProgressIndicator progress1;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final CountdownView txtCountdown;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private TransactionStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countDownView, @NonNull ImageView imgScheme,
      @NonNull CircularProgressIndicator progress, @NonNull CircularProgressIndicator progress1,
      @NonNull LottieAnimationView statusAnimation, @NonNull CountdownView txtCountdown,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.imgScheme = imgScheme;
    this.progress = progress;
    this.progress1 = progress1;
    this.statusAnimation = statusAnimation;
    this.txtCountdown = txtCountdown;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is done by hand below, and false here keeps it from happening twice. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.transaction_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block straight to the throw below, skipping the
    // constructor. Ids are checked in field order, so only the first missing one is reported. For
    // example, if progress1 is absent, id still holds R.id.progress1 at the break, and the message
    // names it.
    missingId: {
      id = R.id.countDownView;
      RelativeLayout countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.imgScheme;
      ImageView imgScheme = ViewBindings.findChildViewById(rootView, id);
      if (imgScheme == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress1;
      CircularProgressIndicator progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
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

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new TransactionStatusViewBinding((RelativeLayout) rootView, countDownView, imgScheme,
          progress, progress1, statusAnimation, txtCountdown, txtSubTitle, txtTitle, viewCenter);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
