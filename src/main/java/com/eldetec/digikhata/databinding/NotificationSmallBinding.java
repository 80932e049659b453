/*
 * Binds the small notification layout's logo, date, title and info views to typed final fields.
 * The inflate overloads create the layout and always finish in bind, which looks up each child by
 * id and builds the instance only when all of them are present. The root is a RelativeLayout that
 * serves as both the binding root and the rlClick field, so both references reach the same view.
 * Failure is reported at bind time, either as a NullPointerException naming the first absent id or
 * as a ClassCastException when the root has another type.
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

public final class NotificationSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearTitle;

  /**
   * Holds the root view, not a separate child, because bind casts the root instead of searching
   * for this id.
   */
  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGave;

  @NonNull
  public final TextView tvGot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouGave;

  @NonNull
  public final TextView tvYouGot;

  /**
   * Private constructor; bind is the only caller and passes views it has already checked for null.
   */
  private NotificationSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linearDate, @NonNull LinearLayout linearInfo,
      @NonNull LinearLayout linearTitle, @NonNull RelativeLayout rlClick, @NonNull TextView tvDay,
      @NonNull TextView tvGave, @NonNull TextView tvGot, @NonNull TextView tvInfo,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull TextView tvYouGave,
      @NonNull TextView tvYouGot) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.linearDate = linearDate;
    this.linearInfo = linearInfo;
    this.linearTitle = linearTitle;
    this.rlClick = rlClick;
    this.tvDay = tvDay;
    this.tvGave = tvGave;
    this.tvGot = tvGot;
    this.tvInfo = tvInfo;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvYouGave = tvYouGave;
    this.tvYouGot = tvYouGot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent, for when the caller adds the view to its
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent; attaching is done below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups run in the order written, so when both ivLogo and tvTitle are absent only ivLogo
      // is reported.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearDate;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearTitle;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      // No id lookup and no null check here: the root is reused and cast, which throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGave;
      TextView tvGave = ViewBindings.findChildViewById(rootView, id);
      if (tvGave == null) {
        break missingId;
      }

      id = R.id.tvGot;
      TextView tvGot = ViewBindings.findChildViewById(rootView, id);
      if (tvGot == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYouGave;
      TextView tvYouGave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGave == null) {
        break missingId;
      }

      id = R.id.tvYouGot;
      TextView tvYouGot = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGot == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlClick refer to one
      // object.
      return new NotificationSmallBinding((RelativeLayout) rootView, ivLogo, linearDate, linearInfo,
          linearTitle, rlClick, tvDay, tvGave, tvGot, tvInfo, tvMonth, tvTitle, tvYouGave, tvYouGot);
    }
    // On a break, id holds the id of the lookup that failed, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
