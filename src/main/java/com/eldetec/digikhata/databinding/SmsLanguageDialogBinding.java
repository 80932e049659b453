/*
 * Gives typed access to the controls of the sms_language_dialog layout: a LinearLayout root, six
 * Buttons and a TextView. Both inflate overloads build the view tree and pass its root to bind,
 * and callers holding an inflated tree can call bind directly. bind looks up each child by id and
 * throws at the first one that is absent. The fields are final and set once by the private
 * constructor, so a binding keeps the same views for its whole life.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SmsLanguageDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view callers display or attach, not one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final Button btnFarsi;

  @NonNull
  public final Button btnPashto;

  @NonNull
  public final Button btnRomanUrdu;

  @NonNull
  public final Button btnSindhi;

  @NonNull
  public final Button btnUrdu;

  @NonNull
  public final TextView tvSelect;

  private SmsLanguageDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnglish,
      @NonNull Button btnFarsi, @NonNull Button btnPashto, @NonNull Button btnRomanUrdu,
      @NonNull Button btnSindhi, @NonNull Button btnUrdu, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnEnglish = btnEnglish;
    this.btnFarsi = btnFarsi;
    this.btnPashto = btnPashto;
    this.btnRomanUrdu = btnRomanUrdu;
    this.btnSindhi = btnSindhi;
    this.btnUrdu = btnUrdu;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and it gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachment it would return the parent
    // instead of the layout root, and bind needs the layout root; parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.sms_language_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsLanguageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below with id still
    // set to the lookup that failed; e.g. if btnFarsi is absent, id is R.id.btnFarsi and the
    // message names that resource.
    missingId: {
      id = R.id.btnEnglish;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnFarsi;
      Button btnFarsi = ViewBindings.findChildViewById(rootView, id);
      if (btnFarsi == null) {
        break missingId;
      }

      id = R.id.btnPashto;
      Button btnPashto = ViewBindings.findChildViewById(rootView, id);
      if (btnPashto == null) {
        break missingId;
      }

      id = R.id.btnRomanUrdu;
      Button btnRomanUrdu = ViewBindings.findChildViewById(rootView, id);
      if (btnRomanUrdu == null) {
        break missingId;
      }

      id = R.id.btnSindhi;
      Button btnSindhi = ViewBindings.findChildViewById(rootView, id);
      if (btnSindhi == null) {
        break missingId;
      }

      id = R.id.btnUrdu;
      Button btnUrdu = ViewBindings.findChildViewById(rootView, id);
      if (btnUrdu == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new SmsLanguageDialogBinding((LinearLayout) rootView, btnEnglish, btnFarsi, btnPashto,
          btnRomanUrdu, btnSindhi, btnUrdu, tvSelect);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
