/*
 * Binds the reminder_bottom_sheet layout. inflate turns the layout into views, and bind looks up
 * eleven children of the LinearLayout root by id: three ImageViews, three RelativeLayouts and five
 * TextViews. Each is stored in a public final field. Lookups run in the order the fields are
 * declared and stop at the first absent id, which a NullPointerException reports by name. The
 * object only holds references; what the views show is left to whoever holds the binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ReminderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlWhatsApp;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Reached only from bind once all eleven lookups returned non-null, so every field holds a view
   * from the same tree as rootView.
   */
  private ReminderBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivSMS, @NonNull ImageView ivWhatsApp, @NonNull RelativeLayout rlCall,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlWhatsApp,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView txtCall,
      @NonNull TextView txtSms, @NonNull TextView txtWhatsApp) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivSMS = ivSMS;
    this.ivWhatsApp = ivWhatsApp;
    this.rlCall = rlCall;
    this.rlMessage = rlMessage;
    this.rlWhatsApp = rlWhatsApp;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.txtCall = txtCall;
    this.txtSms = txtSms;
    this.txtWhatsApp = txtWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself; every child field lives inside this view, so adding or
    // removing it moves all of them together.
    return rootView;
  }

  @NonNull
  public static ReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root rather than the parent,
    // which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.reminder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // ivSMS and tvName are absent, only ivSMS is named, because its check comes first.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivSMS;
      ImageView ivSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivSMS == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.rlCall;
      // The variable's type fixes the expected class, so the view with this id must be a
      // RelativeLayout or a subclass; otherwise the assignment throws ClassCastException.
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rlWhatsApp;
      RelativeLayout rlWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (rlWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      return new ReminderBottomSheetBinding((LinearLayout) rootView, ivCall, ivSMS, ivWhatsApp,
          rlCall, rlMessage, rlWhatsApp, tvAmount, tvName, txtCall, txtSms, txtWhatsApp);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/txtWhatsApp when that lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
