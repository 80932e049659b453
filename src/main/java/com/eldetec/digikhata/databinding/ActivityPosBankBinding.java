/*
 * Binds the views of the activity_pos_bank layout by the same path: inflate creates the layout,
 * then bind checks each required child id in turn and throws a NullPointerException naming the
 * first id it cannot find. The main field is not searched for; it is the root view itself, so main
 * and getRoot return the same object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityPosBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtTop;

  /**
   * Private, so only bind creates instances, each time with arguments that have all passed their
   * null checks.
   */
  private ActivityPosBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack,
      @NonNull RelativeLayout main, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull TextView stepTitle, @NonNull Button submit,
      @NonNull RelativeLayout top, @NonNull TextView tvPhone, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.main = main;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepTitle = stepTitle;
    this.submit = submit;
    this.top = top;
    this.tvPhone = tvPhone;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only with a non-null parent, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityPosBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated view rather than parent; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_pos_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosBankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a RelativeLayout
      // fails with ClassCastException even when step1 through txtTop are all present; no null
      // check is needed because rootView is the view being bound.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // top is a separate child found by its own id, not the root that main refers to.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      return new ActivityPosBankBinding((RelativeLayout) rootView, ibBack, main, step1, step2,
          step3, stepTitle, submit, top, tvPhone, txtTop);
    }
    // If only step3 is missing, id still holds R.id.step3 when the block is left, so the message
    // ends with com.eldetec.digikhata:id/step3 and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
