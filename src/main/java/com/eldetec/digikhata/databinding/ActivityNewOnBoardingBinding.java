/*
 * Wraps the inflated onboarding layout in typed, non-null references to its views so callers need
 * not look them up again. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or calls bind directly on a view tree it already has. bind
 * finds each required child by id and passes them to the private constructor. The fields never
 * change after that, and the layout root is exposed through getRoot.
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

/**
 * Instances come only from bind, since the constructor is private, so each public field holds a
 * view that bind has already found.
 */
public final class ActivityNewOnBoardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView selectlang;

  @NonNull
  public final TextView tvtxt;

  @NonNull
  public final TextView txtTrust;

  @NonNull
  public final View view;

  private ActivityNewOnBoardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull LinearLayout linearTop, @NonNull RelativeLayout rlTop, @NonNull TextView selectlang,
      @NonNull TextView tvtxt, @NonNull TextView txtTrust, @NonNull View view) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.linearTop = linearTop;
    this.rlTop = rlTop;
    this.selectlang = selectlang;
    this.tvtxt = tvtxt;
    this.txtTrust = txtTrust;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached anywhere
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false keeps
    // the inflater from attaching and returning the parent instead of the layout root. A true flag
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.selectlang;
      TextView selectlang = ViewBindings.findChildViewById(rootView, id);
      if (selectlang == null) {
        break missingId;
      }

      id = R.id.tvtxt;
      TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtxt == null) {
        break missingId;
      }

      id = R.id.txtTrust;
      TextView txtTrust = ViewBindings.findChildViewById(rootView, id);
      if (txtTrust == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. Lookups run in a
      // fixed order, so when btnStart and view are both absent, only btnStart is reported.
      return new ActivityNewOnBoardingBinding((RelativeLayout) rootView, btnStart, linearTop,
          rlTop, selectlang, tvtxt, txtTrust, view);
    }
    // Gives "package:type/entry", e.g. "com.eldetec.digikhata:id/btnStart" when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
