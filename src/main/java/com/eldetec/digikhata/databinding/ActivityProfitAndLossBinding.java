/*
 * Binds the 20 child views of the activity_profit_and_loss layout, plus its RelativeLayout root,
 * to final typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each view by id in a fixed order and builds an instance only when every view is
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityProfitAndLossBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the capital letter of its id R.id.LinearProgress, unlike the other fields.
   */
  @NonNull
  public final LinearLayout LinearProgress;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlExpense;

  @NonNull
  public final RelativeLayout rlPurchase;

  @NonNull
  public final RelativeLayout rlSalary;

  @NonNull
  public final RelativeLayout rlSale;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView txtTop;

  /**
   * Declared as a plain View, so the lookup needs no narrower cast and accepts any view type
   * carrying R.id.view1.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this. Arguments are matched by position, so the call at the end of bind must
   * list them in this order.
   */
  private ActivityProfitAndLossBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearProgress, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearStart,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlExpense,
      @NonNull RelativeLayout rlPurchase, @NonNull RelativeLayout rlSalary,
      @NonNull RelativeLayout rlSale, @NonNull RelativeLayout rlToolbar, @NonNull TextView tvEnd,
      @NonNull TextView tvExpense, @NonNull TextView tvGross, @NonNull TextView tvNet,
      @NonNull TextView tvPurchase, @NonNull TextView tvSalary, @NonNull TextView tvSale,
      @NonNull TextView tvStart, @NonNull TextView txtTop, @NonNull View view1) {
    this.rootView = rootView;
    this.LinearProgress = LinearProgress;
    this.ibBack = ibBack;
    this.linearEnd = linearEnd;
    this.linearStart = linearStart;
    this.rlDate = rlDate;
    this.rlExpense = rlExpense;
    this.rlPurchase = rlPurchase;
    this.rlSalary = rlSalary;
    this.rlSale = rlSale;
    this.rlToolbar = rlToolbar;
    this.tvEnd = tvEnd;
    this.tvExpense = tvExpense;
    this.tvGross = tvGross;
    this.tvNet = tvNet;
    this.tvPurchase = tvPurchase;
    this.tvSalary = tvSalary;
    this.tvSale = tvSale;
    this.tvStart = tvStart;
    this.txtTop = txtTop;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's XML layout params are then not resolved, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root comes back itself. The optional parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_profit_and_loss, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains these views. Each lookup's result is cast unchecked to the
   * local's type, so a view of the wrong type raises a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public static ActivityProfitAndLossBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. The
    // block ends in a return, so it is exited only by break.
    missingId: {
      id = R.id.LinearProgress;
      LinearLayout LinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (LinearProgress == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlExpense;
      RelativeLayout rlExpense = ViewBindings.findChildViewById(rootView, id);
      if (rlExpense == null) {
        break missingId;
      }

      id = R.id.rlPurchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }

      id = R.id.rlSalary;
      RelativeLayout rlSalary = ViewBindings.findChildViewById(rootView, id);
      if (rlSalary == null) {
        break missingId;
      }

      id = R.id.rlSale;
      RelativeLayout rlSale = ViewBindings.findChildViewById(rootView, id);
      if (rlSale == null) {
        break missingId;
      }

      // The field is rlToolbar but the id is rl_toolbar. Lookups must use the id as the layout
      // spells it.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvGross;
      TextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Runs only after all 20 lookups succeed. A root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new ActivityProfitAndLossBinding((RelativeLayout) rootView, LinearProgress, ibBack,
          linearEnd, linearStart, rlDate, rlExpense, rlPurchase, rlSalary, rlSale, rlToolbar, tvEnd,
          tvExpense, tvGross, tvNet, tvPurchase, tvSalary, tvSale, tvStart, txtTop, view1);
    }
    // Worked case: if tvNet is absent but every earlier view is found, id holds R.id.tvNet and the
    // name resolves to the form package:id/tvNet. If several views are absent, only the earliest
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException carrying that name, both from bind and from either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
