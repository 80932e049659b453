/*
 * Gives typed access to the custom_progress_bar layout: a LinearLayout root holding a Lottie
 * animation view and a TextView. Both inflate overloads inflate detached and call bind on the
 * root. bind returns an instance only if both children are found by id; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

public final class CustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the resource id animation_view2, and that id is what
   * bind searches for.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final TextView value;

  private CustomProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView2, @NonNull TextView value) {
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; attaching, when
    // requested, is a separate addView call.
    View root = inflater.inflate(R.layout.custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The error message uses the resource name, so a missing animation view is reported as
      // "com.eldetec.digikhata:id/animation_view2", not as animationView2.
      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new CustomProgressBarBinding((LinearLayout) rootView, animationView2, value);
    }
    // id still holds the lookup that failed, because each assignment to id comes before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
