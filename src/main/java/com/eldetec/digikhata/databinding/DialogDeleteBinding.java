/*
 * Holds typed references to the views of the dialog_delete layout, so callers can reach its
 * buttons, text field, labels and nested layouts without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. A caller that already holds an inflated tree can call
 * bind directly. bind finds every required child by id and only then calls the private
 * constructor, so a returned instance has no null field. If a child is missing, bind throws, and
 * no field changes after construction.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * getRoot returns this same object, cast from the view bind received, so the root that callers
   * attach is this RelativeLayout and not any child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtNum;

  private DialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull EditText etName, @NonNull LinearLayout linLay,
      @NonNull RelativeLayout rlName, @NonNull TextView tvB, @NonNull TextView tvMsg,
      @NonNull TextView txtDelete, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.etName = etName;
    this.linLay = linLay;
    this.rlName = rlName;
    this.tvB = tvB;
    this.tvMsg = tvMsg;
    this.txtDelete = txtDelete;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attachToParent
    // alone decides whether to attach. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so this assignment casts the found view to Button. A view
      // with this id but another type raises ClassCastException here instead of counting as a
      // miss.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all nine children are found, so a root of another
      // type passes every lookup and then fails here with ClassCastException.
      return new DialogDeleteBinding((RelativeLayout) rootView, btnCancel, btnDelete, etName,
          linLay, rlName, tvB, tvMsg, txtDelete, txtNum);
    }
    // Reached only through a break. For example, if btnDelete is absent, id still equals
    // R.id.btnDelete, and the message carries its full resource name in the form
    // package:id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
