/*
 * Binds the notification_large layout to typed references for its root RelativeLayout and nineteen
 * further fields, eighteen of them child views. The two inflate methods inflate that layout and
 * pass it to bind, and bind can also wrap an already inflated tree. bind finds each child by id in
 * field order and stops at the first absent one, throwing an exception that names it. One field,
 * rlClick, is not looked up; it is the root itself, so getRoot() and rlClick return the same
 * object. Any instance therefore has all fields non-null and tied to one tree.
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

public final class NotificationLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExpanded;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearTitle;

  /**
   * Holds the same object as rootView, so a listener set on rlClick is set on the root returned by
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDailyReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGave;

  @NonNull
  public final TextView tvGot;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as rlClick.
   */
  private NotificationLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExpanded, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linearDate, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearTitle, @NonNull RelativeLayout rlClick,
      @NonNull RelativeLayout rlDetails, @NonNull TextView tvCenter,
      @NonNull TextView tvDailyReport, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvGave, @NonNull TextView tvGot, @NonNull TextView tvGreen,
      @NonNull TextView tvInfo, @NonNull TextView tvMonth, @NonNull TextView tvName,
      @NonNull TextView tvRed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageViewExpanded = imageViewExpanded;
    this.ivLogo = ivLogo;
    this.linearDate = linearDate;
    this.linearDetails = linearDetails;
    this.linearTitle = linearTitle;
    this.rlClick = rlClick;
    this.rlDetails = rlDetails;
    this.tvCenter = tvCenter;
    this.tvDailyReport = tvDailyReport;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvGave = tvGave;
    this.tvGot = tvGot;
    this.tvGreen = tvGreen;
    this.tvInfo = tvInfo;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvRed = tvRed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next lines, so this returns the layout's RelativeLayout
    // root, which bind needs for its casts.
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run here. For example, if only tvGreen is missing, the twelve lookups
    // before it succeed, the break leaves id as the tvGreen id, and the later five lookups never
    // run.
    missingId: {
      // The id is image_view_expanded, while the field holding the view is imageViewExpanded.
      id = R.id.image_view_expanded;
      ImageView imageViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpanded == null) {
        break missingId;
      }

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

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearTitle;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      // The root view itself is the clickable container.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      // The root reuse above needs no null check, because a wrong root type makes the cast throw
      // instead of giving null. The lookups then go on with rlDetails.
      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvDailyReport;
      TextView tvDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyReport == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object that was cast for
      // rlClick.
      return new NotificationLargeBinding((RelativeLayout) rootView, imageViewExpanded, ivLogo,
          linearDate, linearDetails, linearTitle, rlClick, rlDetails, tvCenter, tvDailyReport,
          tvDate, tvDay, tvGave, tvGot, tvGreen, tvInfo, tvMonth, tvName, tvRed, tvTitle);
    }
    // Names the view in the package:id/name form, for example com.eldetec.digikhata:id/tvTitle
    // when tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Whichever view is missing, the failure is a NullPointerException carrying this message, so
    // callers cannot tell which view was missing by the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
