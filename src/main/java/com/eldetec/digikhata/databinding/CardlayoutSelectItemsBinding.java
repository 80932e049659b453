/*
 * Binds the views of the cardlayout_select_items layout to typed fields, so callers reach each
 * child without calling findViewById themselves. Both inflate overloads end in bind, which looks
 * up every required child by resource ID. Only if all are found does bind pass them to the private
 * constructor. On the first missing child it throws a NullPointerException naming that ID, so an
 * instance holds only non-null views. All fields are final and set once, and the binding keeps no
 * other state.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance.
 */
public final class CardlayoutSelectItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final EditText etRate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout linearName;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSelectedQty;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final View vAmount;

  @NonNull
  public final View vQty;

  @NonNull
  public final View vRate;

  /**
   * Private, so within this class instances come only from bind, after every argument has been
   * checked for null.
   */
  private CardlayoutSelectItemsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText etAmount, @NonNull EditText etQty, @NonNull EditText etRate,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull RelativeLayout linearName, @NonNull LinearLayout linearStock,
      @NonNull RelativeLayout rlAmount, @NonNull TextView tvCurrency, @NonNull TextView tvName,
      @NonNull TextView tvQty, @NonNull TextView tvSelectedQty, @NonNull TextView tvStock,
      @NonNull TextView tvUnit, @NonNull TextView txtAmount, @NonNull TextView txtQty,
      @NonNull TextView txtRate, @NonNull View vAmount, @NonNull View vQty, @NonNull View vRate) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etAmount = etAmount;
    this.etQty = etQty;
    this.etRate = etRate;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.linearName = linearName;
    this.linearStock = linearStock;
    this.rlAmount = rlAmount;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvQty = tvQty;
    this.tvSelectedQty = tvSelectedQty;
    this.tvStock = tvStock;
    this.tvUnit = tvUnit;
    this.txtAmount = txtAmount;
    this.txtQty = txtQty;
    this.txtRate = txtRate;
    this.vAmount = vAmount;
    this.vQty = vQty;
    this.vRate = vRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, typed as LinearLayout rather than the plain View the
    // interface declares.
    return rootView;
  }

  @NonNull
  public static CardlayoutSelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller adds it to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the parent's type. Passing
    // false makes inflate return the layout's own root instead of the parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.cardlayout_select_items, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The one-argument overload passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSelectItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Checks run in field order and stop at the first miss. For example, if both tvUnit and txtQty
    // were absent, only tvUnit is reported: its check comes first and breaks out before txtQty is
    // searched.
    missingId: {
      id = R.id.checkbox;
      // The generic lookup casts the match to the declared variable type. A view of another class
      // under this ID fails with a ClassCastException rather than a null.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.etRate;
      EditText etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.linearName;
      RelativeLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSelectedQty;
      TextView tvSelectedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedQty == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.vAmount;
      View vAmount = ViewBindings.findChildViewById(rootView, id);
      if (vAmount == null) {
        break missingId;
      }

      id = R.id.vQty;
      View vQty = ViewBindings.findChildViewById(rootView, id);
      if (vQty == null) {
        break missingId;
      }

      id = R.id.vRate;
      View vRate = ViewBindings.findChildViewById(rootView, id);
      if (vRate == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a LinearLayout or a subclass. Any
      // other root throws ClassCastException, and only after every child was found.
      return new CardlayoutSelectItemsBinding((LinearLayout) rootView, checkbox, etAmount, etQty,
          etRate, ivDelete, ivMinus, ivPlus, linearName, linearStock, rlAmount, tvCurrency, tvName,
          tvQty, tvSelectedQty, tvStock, tvUnit, txtAmount, txtQty, txtRate, vAmount, vQty, vRate);
    }
    // Turns the numeric ID into its resource name, such as com.eldetec.digikhata:id/etRate, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
