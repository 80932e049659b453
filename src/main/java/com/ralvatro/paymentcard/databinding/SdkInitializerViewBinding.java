/*
 * Holds typed references to the sdk_initializer_view layout, a RelativeLayout root with two
 * buttons, two LinearLayouts, two Lottie animation views, three text views and an included schemes
 * layout. Every instance is created through bind, either directly or after inflate. bind checks
 * ten children in a fixed order before calling the private constructor. The included layout is
 * wrapped in LayoutPaymentSchemesBinding, a different class from the one ScanCardDialogViewBinding
 * uses for the same schemes id.
 */
package com.ralvatro.paymentcard.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.ralvatro.paymentcard.R;

public final class SdkInitializerViewBinding implements ViewBinding {
  /**
   * This is the same object given to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * This is a nested binding, not a View; the included view is reached through schemes.getRoot().
   */
  @NonNull
  public final LayoutPaymentSchemesBinding schemes;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so values arrive only from bind after every null check has passed.
   */
  private SdkInitializerViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnRetry, @NonNull LottieAnimationView errorAnimation,
      @NonNull LinearLayout errorView, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearLayout loadingView, @NonNull LayoutPaymentSchemesBinding schemes,
      @NonNull TextView txtDescription, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.errorAnimation = errorAnimation;
    this.errorView = errorView;
    this.loadingAnimation = loadingAnimation;
    this.loadingView = loadingView;
    this.schemes = schemes;
    this.txtDescription = txtDescription;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkInitializerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkInitializerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the layout root. Attaching is done by addView below, only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_initializer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkInitializerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorAnimation;
      LottieAnimationView errorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.schemes;
      // The view is found as a plain View and null-checked before the nested bind, so that bind
      // never gets null.
      View schemes = ViewBindings.findChildViewById(rootView, id);
      if (schemes == null) {
        break missingId;
      }
      LayoutPaymentSchemesBinding binding_schemes = LayoutPaymentSchemesBinding.bind(schemes);

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after every lookup succeeded.
      return new SdkInitializerViewBinding((RelativeLayout) rootView, btnClose, btnRetry,
          errorAnimation, errorView, loadingAnimation, loadingView, binding_schemes,
          txtDescription, txtMessage, txtTitle);
    }
    // Converts the id of the missed lookup into a qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
