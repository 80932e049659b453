/*
 * Maps the dialog_discount layout, whose root is a LinearLayout, to final typed fields for its
 * buttons, text views, edit field, image view and one plain View. Callers use inflate to create
 * and bind the tree in one step, or bind for a tree they already hold. bind checks each id in the
 * order the fields are declared and throws at the first one that is absent. A returned instance
 * therefore never holds a null field, and getRoot hands back the LinearLayout itself.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogDiscountBinding implements ViewBinding {
  /**
   * bind casts the root to this type. If the layout's root element becomes another ViewGroup type,
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn10;

  @NonNull
  public final Button btn15;

  @NonNull
  public final Button btn20;

  @NonNull
  public final Button btn5;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under this id, Button included.
   * btnPercent is typed the same way.
   */
  @NonNull
  public final TextView btnAmount;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnPercent;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final View v1;

  private DialogDiscountBinding(@NonNull LinearLayout rootView, @NonNull Button btn10,
      @NonNull Button btn15, @NonNull Button btn20, @NonNull Button btn5,
      @NonNull TextView btnAmount, @NonNull Button btnDone, @NonNull TextView btnPercent,
      @NonNull EditText etValue, @NonNull ImageView ivClose, @NonNull TextView tvHead,
      @NonNull TextView txtAmount, @NonNull TextView txtPercent, @NonNull View v1) {
    this.rootView = rootView;
    this.btn10 = btn10;
    this.btn15 = btn15;
    this.btn20 = btn20;
    this.btn5 = btn5;
    this.btnAmount = btnAmount;
    this.btnDone = btnDone;
    this.btnPercent = btnPercent;
    this.etValue = etValue;
    this.ivClose = ivClose;
    this.tvHead = tvHead;
    this.txtAmount = txtAmount;
    this.txtPercent = txtPercent;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root. Attaching happens only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btn10;
      // The generic lookup casts to Button at this assignment. A view with this id but another
      // type throws ClassCastException instead of reaching the missing-view message.
      Button btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn15;
      Button btn15 = ViewBindings.findChildViewById(rootView, id);
      if (btn15 == null) {
        break missingId;
      }

      id = R.id.btn20;
      Button btn20 = ViewBindings.findChildViewById(rootView, id);
      if (btn20 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btnAmount;
      TextView btnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnAmount == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnPercent;
      TextView btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.v1;
      // Typed as plain View, so this lookup can fail only when the id is absent, never because of
      // the view's type.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Every child is found before the root cast. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      return new DialogDiscountBinding((LinearLayout) rootView, btn10, btn15, btn20, btn5,
          btnAmount, btnDone, btnPercent, etValue, ivClose, tvHead, txtAmount, txtPercent, v1);
    }
    // If btnDone is absent, for instance, id still holds R.id.btnDone when the block is left. The
    // lookups after it never run, and the message names btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
