/*
 * Binds the subscription_bottom_sheet layout, which has nineteen children under a LinearLayout
 * root: two Buttons, an ImageButton, three LinearLayouts, eleven TextViews and two plain Views.
 * Both inflate overloads inflate the tree and pass its root to bind. bind looks up each child by
 * id in a fixed order, stops at the first one that is missing, and throws with that id's name. If
 * all are found, it passes them to the private constructor in the same order. The fields are
 * final, so a binding refers to one view tree only.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SubscriptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available through it; a
   * Button in the layout would still bind because Button extends TextView.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Button btnNextFreeTrial;

  /**
   * Looked up by R.id.btn_View; the field name drops the underscore.
   */
  @NonNull
  public final Button btnView;

  @NonNull
  public final TextView descriptions;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearFree;

  @NonNull
  public final LinearLayout linearSubscription;

  @NonNull
  public final TextView sendPay;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCtoR;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRecive;

  @NonNull
  public final TextView tvSubName;

  /**
   * Looked up by R.id.tv_T_and_C; the field name does not match the id spelling.
   */
  @NonNull
  public final TextView tvTAndC;

  /**
   * view1 and view2 are typed as plain View, so no widget type check applies to them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameter order must match the call in bind. Eleven parameters are TextViews, so swapping two
   * of them would still compile but bind the wrong views to the fields.
   */
  private SubscriptionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull Button btnNextFreeTrial, @NonNull Button btnView, @NonNull TextView descriptions,
      @NonNull ImageButton ibClose, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearFree, @NonNull LinearLayout linearSubscription,
      @NonNull TextView sendPay, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvCtoR, @NonNull TextView tvExpires, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRecive, @NonNull TextView tvSubName, @NonNull TextView tvTAndC,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextFreeTrial = btnNextFreeTrial;
    this.btnView = btnView;
    this.descriptions = descriptions;
    this.ibClose = ibClose;
    this.linearBottom = linearBottom;
    this.linearFree = linearFree;
    this.linearSubscription = linearSubscription;
    this.sendPay = sendPay;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvCtoR = tvCtoR;
    this.tvExpires = tvExpires;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRecive = tvRecive;
    this.tvSubName = tvSubName;
    this.tvTAndC = tvTAndC;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root that bind
    // expects; parent only provides layout params.
    View root = inflater.inflate(R.layout.subscription_bottom_sheet, parent, false);
    // Passing true here needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the constructor call; the throw then reports whichever
    // id was set last, e.g. R.id.tvExpires if that view is absent, even though earlier views were
    // found.
    missingId: {
      // Ids with underscores map to camel-case field names here, e.g. btn_next to btnNext, so
      // match the layout by the R.id spelling, not the field name.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_nextFreeTrial;
      // The value is cast to Button on assignment, so a view with this id of an unrelated class
      // throws ClassCastException rather than breaking to the missing-id path.
      Button btnNextFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFreeTrial == null) {
        break missingId;
      }

      id = R.id.btn_View;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.descriptions;
      TextView descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearFree;
      LinearLayout linearFree = ViewBindings.findChildViewById(rootView, id);
      if (linearFree == null) {
        break missingId;
      }

      id = R.id.linearSubscription;
      LinearLayout linearSubscription = ViewBindings.findChildViewById(rootView, id);
      if (linearSubscription == null) {
        break missingId;
      }

      id = R.id.sendPay;
      TextView sendPay = ViewBindings.findChildViewById(rootView, id);
      if (sendPay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCtoR;
      TextView tvCtoR = ViewBindings.findChildViewById(rootView, id);
      if (tvCtoR == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRecive;
      TextView tvRecive = ViewBindings.findChildViewById(rootView, id);
      if (tvRecive == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_T_and_C;
      TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all nineteen lookups have
      // succeeded.
      return new SubscriptionBottomSheetBinding((LinearLayout) rootView, btnNext, btnNextFreeTrial,
          btnView, descriptions, ibClose, linearBottom, linearFree, linearSubscription, sendPay,
          textView, textView2, tvCtoR, tvExpires, tvPrivacyPolicy, tvRecive, tvSubName, tvTAndC,
          view1, view2);
    }
    // getResourceName converts the numeric id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
