/*
 * Holds the RelativeLayout root of the layout_staff_report resource and 14 views that bind finds
 * beneath it by id. inflate inflates the layout without attaching it, optionally adds it to
 * parent, and passes it to bind. bind checks the ids one at a time in a fixed order. If all are
 * found, it builds the object through the private constructor; otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Only bind creates instances, and only after every lookup has succeeded, so no field is ever
 * null.
 */
public final class LayoutStaffReportBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout after the lookups and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final LinearLayout top2;

  @NonNull
  public final TextView tvAbsent;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvNotMark;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView txtAbsent;

  @NonNull
  public final TextView txtNotMark;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtPresent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtname;

  /**
   * Declared as plain View, so any widget with this id passes bind.
   */
  @NonNull
  public final View view;

  private LayoutStaffReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout top,
      @NonNull LinearLayout top2, @NonNull TextView tvAbsent, @NonNull TextView tvInitials,
      @NonNull TextView tvNotMark, @NonNull TextView tvPaid, @NonNull TextView tvPresent,
      @NonNull TextView txtAbsent, @NonNull TextView txtNotMark, @NonNull TextView txtPaid,
      @NonNull TextView txtPresent, @NonNull TextView txtTime, @NonNull TextView txtname,
      @NonNull View view) {
    this.rootView = rootView;
    this.top = top;
    this.top2 = top2;
    this.tvAbsent = tvAbsent;
    this.tvInitials = tvInitials;
    this.tvNotMark = tvNotMark;
    this.tvPaid = tvPaid;
    this.tvPresent = tvPresent;
    this.txtAbsent = txtAbsent;
    this.txtNotMark = txtNotMark;
    this.txtPaid = txtPaid;
    this.txtPresent = txtPresent;
    this.txtTime = txtTime;
    this.txtname = txtname;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root element's layout_ attributes are not applied and the view is left
   * unattached.
   */
  @NonNull
  public static LayoutStaffReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required only when attachToParent is true; a null parent then throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutStaffReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root instead of parent, which bind relies on
    // for its search and its cast.
    View root = inflater.inflate(R.layout.layout_staff_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById never matches rootView itself, so each of the 14 ids must belong to a
   * descendant of the root.
   */
  @NonNull
  public static LayoutStaffReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out here and skips the return, so the error code runs with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top2;
      LinearLayout top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.tvAbsent;
      TextView tvAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsent == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvNotMark;
      TextView tvNotMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMark == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.txtAbsent;
      TextView txtAbsent = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsent == null) {
        break missingId;
      }

      id = R.id.txtNotMark;
      TextView txtNotMark = ViewBindings.findChildViewById(rootView, id);
      if (txtNotMark == null) {
        break missingId;
      }

      id = R.id.txtPaid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txtPresent;
      TextView txtPresent = ViewBindings.findChildViewById(rootView, id);
      if (txtPresent == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. top and top2 share a type, and so do all the
      // TextViews, so swapping two compiles but binds the wrong views.
      return new LayoutStaffReportBinding((RelativeLayout) rootView, top, top2, tvAbsent,
          tvInitials, tvNotMark, tvPaid, tvPresent, txtAbsent, txtNotMark, txtPaid, txtPresent,
          txtTime, txtname, view);
    }
    // For example, "com.eldetec.digikhata:id/txtTime" if txtTime is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so with tvPaid and txtTime both absent only tvPaid is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
