/*
 * Binds the views of the activity_accounting layout to typed fields, giving callers direct access
 * to its twenty-two required child views. Both inflate overloads end in bind, which finds every
 * required child by id before the private constructor runs. A constructed object therefore always
 * holds twenty-two non-null views plus the root. getRoot returns that root, a RelativeLayout, as
 * the view a caller shows or attaches.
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

public final class ActivityAccountingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Matches the id R.id.LinearProgress exactly, capital letter included, unlike the other fields.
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

  /**
   * Bound from the id rl_toolbar; the field drops the underscore and camel-cases the name, so
   * search the layout for rl_toolbar, not rlToolbar.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the lookup
   * accepts any view class under view1.
   */
  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ActivityAccountingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearProgress, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearStart,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlToolbar, @NonNull TextView tvAssets,
      @NonNull TextView tvBank, @NonNull TextView tvCash, @NonNull TextView tvEnd,
      @NonNull TextView tvExpense, @NonNull TextView tvIncome, @NonNull TextView tvInventory,
      @NonNull TextView tvNet, @NonNull TextView tvPurchase, @NonNull TextView tvReceive,
      @NonNull TextView tvSalary, @NonNull TextView tvSale, @NonNull TextView tvStart,
      @NonNull TextView tvSupplier, @NonNull TextView txtTop, @NonNull View view1) {
    this.rootView = rootView;
    this.LinearProgress = LinearProgress;
    this.ibBack = ibBack;
    this.linearEnd = linearEnd;
    this.linearStart = linearStart;
    this.rlDate = rlDate;
    this.rlToolbar = rlToolbar;
    this.tvAssets = tvAssets;
    this.tvBank = tvBank;
    this.tvCash = tvCash;
    this.tvEnd = tvEnd;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
    this.tvInventory = tvInventory;
    this.tvNet = tvNet;
    this.tvPurchase = tvPurchase;
    this.tvReceive = tvReceive;
    this.tvSalary = tvSalary;
    this.tvSale = tvSale;
    this.tvStart = tvStart;
    this.tvSupplier = tvSupplier;
    this.txtTop = txtTop;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout params are not resolved
   * against a container until the caller adds it.
   */
  @NonNull
  public static ActivityAccountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's RelativeLayout root instead of the
    // parent, which bind needs; with attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_accounting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and builds the binding only if all twenty-two are
   * present.
   */
  @NonNull
  public static ActivityAccountingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed, so only the first missing view is reported; if ibBack and tvNet were both absent,
    // the message would name ibBack.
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

      // The only lookup whose resource id differs from the field name, so an error here reports
      // rl_toolbar.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvAssets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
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

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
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

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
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

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout; another root type
      // throws ClassCastException here even when every child lookup succeeded.
      return new ActivityAccountingBinding((RelativeLayout) rootView, LinearProgress, ibBack,
          linearEnd, linearStart, rlDate, rlToolbar, tvAssets, tvBank, tvCash, tvEnd, tvExpense,
          tvIncome, tvInventory, tvNet, tvPurchase, tvReceive, tvSalary, tvSale, tvStart,
          tvSupplier, txtTop, view1);
    }
    // Converts the failing numeric id into its package:type/entry name, such as
    // com.eldetec.digikhata:id/rl_toolbar, so the message names the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
