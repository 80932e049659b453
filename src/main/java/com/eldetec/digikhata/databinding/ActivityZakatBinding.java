/*
 * Binds the activity_zakat layout to typed, non-null view fields, so callers can reach its child
 * views without looking up IDs themselves. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every child by ID and builds the instance through the private
 * constructor; it can also be called directly on a view that is already inflated. bind either
 * returns a binding with every field set or throws, so no instance ever holds a null view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the layout's root and thirteen child views in final fields that are set once in the
 * constructor and never reassigned.
 */
public final class ActivityZakatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the layout's
   * top-level element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnext;

  @NonNull
  public final EditText etCashIn;

  @NonNull
  public final EditText etGold;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final EditText etTax;

  @NonNull
  public final EditText etloan;

  @NonNull
  public final ImageView ivClearAccNum;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout stepone;

  @NonNull
  public final LinearLayout steptwo;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvAccNumber;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityZakatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnext, @NonNull EditText etCashIn, @NonNull EditText etGold,
      @NonNull EditText etStock, @NonNull EditText etTax, @NonNull EditText etloan,
      @NonNull ImageView ivClearAccNum, @NonNull RelativeLayout rlTop,
      @NonNull LinearLayout stepone, @NonNull LinearLayout steptwo, @NonNull TextView top,
      @NonNull TextView tvAccNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnext = btnext;
    this.etCashIn = etCashIn;
    this.etGold = etGold;
    this.etStock = etStock;
    this.etTax = etTax;
    this.etloan = etloan;
    this.ivClearAccNum = ivClearAccNum;
    this.rlTop = rlTop;
    this.stepone = stepone;
    this.steptwo = steptwo;
    this.top = top;
    this.tvAccNumber = tvAccNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to anything; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout's own root instead of
    // the parent. parent is still passed so the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.activity_zakat, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed IDs, but the view itself must be the
   * RelativeLayout root.
   */
  @NonNull
  public static ActivityZakatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if etGold and etTax are both absent, id still holds R.id.etGold when the break
    // fires.
    missingId: {
      // The ID resource is btn_back while the field is btnBack, so search the layout by the ID
      // name, not the field name.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnext;
      Button btnext = ViewBindings.findChildViewById(rootView, id);
      if (btnext == null) {
        break missingId;
      }

      id = R.id.etCashIn;
      EditText etCashIn = ViewBindings.findChildViewById(rootView, id);
      if (etCashIn == null) {
        break missingId;
      }

      id = R.id.etGold;
      EditText etGold = ViewBindings.findChildViewById(rootView, id);
      if (etGold == null) {
        break missingId;
      }

      id = R.id.etStock;
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.etTax;
      EditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.etloan;
      EditText etloan = ViewBindings.findChildViewById(rootView, id);
      if (etloan == null) {
        break missingId;
      }

      id = R.id.ivClearAccNum;
      ImageView ivClearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccNum == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.stepone;
      LinearLayout stepone = ViewBindings.findChildViewById(rootView, id);
      if (stepone == null) {
        break missingId;
      }

      id = R.id.steptwo;
      LinearLayout steptwo = ViewBindings.findChildViewById(rootView, id);
      if (steptwo == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityZakatBinding((RelativeLayout) rootView, btnBack, btnext, etCashIn, etGold,
          etStock, etTax, etloan, ivClearAccNum, rlTop, stepone, steptwo, top, tvAccNumber);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
