/*
 * Binds the add-new-business screen. `inflate` builds `R.layout.activity_add_new_business` and
 * passes its root to `bind`, which looks up 13 ids in a fixed order and returns an instance
 * holding them, or throws naming the first id not found. The resulting object exposes each view as
 * a final field and the root `RelativeLayout` through `getRoot`, and it never changes after
 * construction.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddNewBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText eName;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RadioButton rbMr;

  @NonNull
  public final RadioButton rbMs;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * `TextInputLayout` comes from the Material Components library, so the layout must use that
   * class or a subclass for this id, or `bind` throws `ClassCastException`.
   */
  @NonNull
  public final TextInputLayout tilOName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtTop;

  /**
   * Reached only from `bind` once all 13 lookups have succeeded; the parameter order must match
   * the order of `bind`'s call.
   */
  private ActivityAddNewBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull EditText eName,
      @NonNull EditText etOwnerName, @NonNull LinearLayout linearTick, @NonNull RadioButton rbMr,
      @NonNull RadioButton rbMs, @NonNull RelativeLayout rlDone, @NonNull RelativeLayout rlTop,
      @NonNull TextInputLayout tilOName, @NonNull TextInputLayout tilPhone,
      @NonNull TextView txtCreated, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.eName = eName;
    this.etOwnerName = etOwnerName;
    this.linearTick = linearTick;
    this.rbMr = rbMr;
    this.rbMs = rbMs;
    this.rlDone = rlDone;
    this.rlTop = rlTop;
    this.tilOName = tilOName;
    this.tilPhone = tilPhone;
    this.txtCreated = txtCreated;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so the inflater returns the layout's root rather than `parent`,
    // while `parent` still supplies its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_new_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewBusinessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // `id` is updated before each lookup, so a null result breaks out with the missing id still in
    // it for the error below. For example, with `btnSave` and `txtTop` both absent, `id` ends as
    // `btnSave`.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.eName;
      EditText eName = ViewBindings.findChildViewById(rootView, id);
      if (eName == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.rbMr;
      RadioButton rbMr = ViewBindings.findChildViewById(rootView, id);
      if (rbMr == null) {
        break missingId;
      }

      id = R.id.rbMs;
      RadioButton rbMs = ViewBindings.findChildViewById(rootView, id);
      if (rbMs == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tilOName;
      TextInputLayout tilOName = ViewBindings.findChildViewById(rootView, id);
      if (tilOName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.txtCreated;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Casting `rootView` requires the layout root to be a `RelativeLayout`; otherwise a
      // `ClassCastException` replaces the missing-view error.
      return new ActivityAddNewBusinessBinding((RelativeLayout) rootView, btnBack, btnSave, eName,
          etOwnerName, linearTick, rbMr, rbMs, rlDone, rlTop, tilOName, tilPhone, txtCreated,
          txtTop);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. one ending
    // in `id/tilPhone`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
