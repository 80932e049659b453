/*
 * Gives typed access to the views of the dialog_phone layout. The inflate overloads build the view
 * tree and pass its root to bind, which looks up fourteen child views by id and stores them in
 * final fields next to the root. A caller keeps the returned object and reaches the phone-number
 * widgets through its public fields, and the whole tree through getRoot. Binding is all or
 * nothing: either every field is filled, or an exception names the first id not found.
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
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Holds one reference per looked-up view. Instances come only from bind, because the constructor
 * is private.
 */
public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivflag;

  @NonNull
  public final TextInputLayout layoutEtNumber;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rladdnumber;

  @NonNull
  public final TextView tvcode;

  @NonNull
  public final TextView tvshortname;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtNum;

  /**
   * Typed as plain View, so the lookup accepts a view of any class that carries the views id.
   */
  @NonNull
  public final View views;

  private DialogPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText etNumber, @NonNull ImageView ivflag, @NonNull TextInputLayout layoutEtNumber,
      @NonNull LinearLayout linLay, @NonNull LinearLayout rl, @NonNull RelativeLayout rladdnumber,
      @NonNull TextView tvcode, @NonNull TextView tvshortname, @NonNull TextView txtEnter,
      @NonNull TextView txtNum, @NonNull View views) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.countryCodePicker = countryCodePicker;
    this.etNumber = etNumber;
    this.ivflag = ivflag;
    this.layoutEtNumber = layoutEtNumber;
    this.linLay = linLay;
    this.rl = rl;
    this.rladdnumber = rladdnumber;
    this.tvcode = tvcode;
    this.tvshortname = tvshortname;
    this.txtEnter = txtEnter;
    this.txtNum = txtNum;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With attach set to true,
    // LayoutInflater returns the parent rather than the layout root, and bind needs the root.
    // Passing parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The typed local forces the found view to be a Button or a subclass. A view of another
      // class with this id throws ClassCastException here instead of yielding null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivflag;
      ImageView ivflag = ViewBindings.findChildViewById(rootView, id);
      if (ivflag == null) {
        break missingId;
      }

      // Field names are the ids with underscores turned into camel case, so id layout_etNumber
      // fills the field layoutEtNumber.
      id = R.id.layout_etNumber;
      TextInputLayout layoutEtNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtNumber == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rladdnumber;
      RelativeLayout rladdnumber = ViewBindings.findChildViewById(rootView, id);
      if (rladdnumber == null) {
        break missingId;
      }

      id = R.id.tvcode;
      TextView tvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvcode == null) {
        break missingId;
      }

      id = R.id.tvshortname;
      TextView tvshortname = ViewBindings.findChildViewById(rootView, id);
      if (tvshortname == null) {
        break missingId;
      }

      id = R.id.txtEnter;
      TextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException even after every child was found.
      return new DialogPhoneBinding((RelativeLayout) rootView, btnCancel, btnSave,
          countryCodePicker, etNumber, ivflag, layoutEtNumber, linLay, rl, rladdnumber, tvcode,
          tvshortname, txtEnter, txtNum, views);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name, so a
    // missing etNumber gives a message ending in ":id/etNumber".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
