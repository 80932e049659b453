/*
 * Exposes the nine child views of the slip_layout layout as typed fields under a LinearLayout
 * root. inflate builds the layout and hands the root to bind. bind looks up each id in a fixed
 * order and creates the instance only if all are found. Otherwise it throws a NullPointerException
 * naming the first id it could not resolve.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SlipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final TextView tvADate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvRegular;

  /**
   * Declared as LinearLayout, not TextView; bind casts the view found under R.id.tvStatus to
   * LinearLayout, so that element in the layout must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout tvStatus;

  private SlipLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearDate, @NonNull TextView tvADate, @NonNull TextView tvAmount,
      @NonNull TextView tvDates, @NonNull TextView tvLate, @NonNull TextView tvOvertime,
      @NonNull TextView tvRegular, @NonNull LinearLayout tvStatus) {
    // Assigned once and final; the private constructor is reached only from bind, after all nine
    // lookups succeed.
    this.rootView = rootView;
    this.linearAmount = linearAmount;
    this.linearDate = linearDate;
    this.tvADate = tvADate;
    this.tvAmount = tvAmount;
    this.tvDates = tvDates;
    this.tvLate = tvLate;
    this.tvOvertime = tvOvertime;
    this.tvRegular = tvRegular;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout attributes; pass a parent through the
    // other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and a true
    // attachToParent relies on a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.slip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlipLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    // Order is linearAmount through tvStatus; if, say, both tvLate and tvRegular are absent, the
    // block ends at tvLate and only that id is reported.
    missingId: {
      id = R.id.linearAmount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearDate;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.tvADate;
      TextView tvADate = ViewBindings.findChildViewById(rootView, id);
      if (tvADate == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvLate;
      TextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvOvertime;
      TextView tvOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tvRegular;
      TextView tvRegular = ViewBindings.findChildViewById(rootView, id);
      if (tvRegular == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // A view with this id whose class is not LinearLayout fails here with ClassCastException
      // rather than through the missing-view path.
      LinearLayout tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast is the final check; a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      return new SlipLayoutBinding((LinearLayout) rootView, linearAmount, linearDate, tvADate,
          tvAmount, tvDates, tvLate, tvOvertime, tvRegular, tvStatus);
    }
    // For example, with tvDates absent, id stays R.id.tvDates, and the message ends with a name of
    // the form package:id/tvDates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
