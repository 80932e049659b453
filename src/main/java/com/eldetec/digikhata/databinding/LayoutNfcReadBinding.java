/*
 * Binds the layout_nfc_read layout and exposes its eight child views as final fields: two
 * TextInputEditText fields, two TextInputLayouts, a LinearLayout, a Toolbar and two TextViews.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order. It either
 * builds the binding once all are present or throws naming the first id it could not find, so a
 * binding never carries a null view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutNfcReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etData;

  @NonNull
  public final TextInputLayout etDataLayout;

  @NonNull
  public final TextInputEditText etLog;

  @NonNull
  public final TextInputLayout etLogLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  private LayoutNfcReadBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etData,
      @NonNull TextInputLayout etDataLayout, @NonNull TextInputEditText etLog,
      @NonNull TextInputLayout etLogLayout, @NonNull LinearLayout loadingLayout,
      @NonNull Toolbar mainToolbar, @NonNull TextView tv1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etData = etData;
    this.etDataLayout = etDataLayout;
    this.etLog = etLog;
    this.etLogLayout = etLogLayout;
    this.loadingLayout = loadingLayout;
    this.mainToolbar = mainToolbar;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNfcReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNfcReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and the root is attached by hand below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_nfc_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNfcReadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etData;
      // Lookups run in declaration order, so when several views are absent the message names the
      // earliest one, for example etData before etLog.
      TextInputEditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.etDataLayout;
      TextInputLayout etDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (etDataLayout == null) {
        break missingId;
      }

      id = R.id.etLog;
      TextInputEditText etLog = ViewBindings.findChildViewById(rootView, id);
      if (etLog == null) {
        break missingId;
      }

      id = R.id.etLogLayout;
      TextInputLayout etLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLogLayout == null) {
        break missingId;
      }

      // The ids use underscores (loading_layout, main_toolbar) while the fields are camelCase, and
      // the error message reports the underscore form.
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Toolbar here is the AndroidX appcompat class, so the layout's main_toolbar must be that
      // widget or a subclass. Otherwise this assignment throws ClassCastException.
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups have succeeded.
      return new LayoutNfcReadBinding((LinearLayout) rootView, etData, etDataLayout, etLog,
          etLogLayout, loadingLayout, mainToolbar, tv1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
