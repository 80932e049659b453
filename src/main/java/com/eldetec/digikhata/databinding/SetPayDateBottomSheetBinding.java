/*
 * Keeps typed references to the thirteen child views of the set_pay_date_bottom_sheet layout so
 * callers read them as fields instead of looking each one up. A caller either uses inflate, which
 * builds the layout and passes its root to bind, or calls bind directly on a root it already
 * inflated. bind resolves every child first and runs the private constructor only after all
 * lookups succeed, so an instance never holds a null view. The root is handed out through getRoot,
 * for example as the content of a dialog.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SetPayDateBottomSheetBinding implements ViewBinding {
  /**
   * Private root of the layout, returned only by getRoot; bind casts the root it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCalender;

  @NonNull
  public final LinearLayout linearMonth;

  @NonNull
  public final LinearLayout linearWeek;

  @NonNull
  public final RadioButton rbCalender;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNextWeek;

  @NonNull
  public final TextView tvWeek;

  private SetPayDateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCalender, @NonNull LinearLayout linearMonth,
      @NonNull LinearLayout linearWeek, @NonNull RadioButton rbCalender,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull TextView tvAmount,
      @NonNull TextView tvCalender, @NonNull TextView tvMonth, @NonNull TextView tvName,
      @NonNull TextView tvNextMonth, @NonNull TextView tvNextWeek, @NonNull TextView tvWeek) {
    // Every field is final and set once here, and the constructor is private, so bind is the one
    // path that creates an instance.
    this.rootView = rootView;
    this.linearCalender = linearCalender;
    this.linearMonth = linearMonth;
    this.linearWeek = linearWeek;
    this.rbCalender = rbCalender;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.tvAmount = tvAmount;
    this.tvCalender = tvCalender;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvNextMonth = tvNextMonth;
    this.tvNextWeek = tvNextWeek;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPayDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are ignored; use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPayDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens through the explicit addView below, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.set_pay_date_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPayDateBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.linearCalender;
      // findChildViewById searches below the root, not the root itself, and the result is cast to
      // the declared type, so a view with this id but a different class throws ClassCastException.
      LinearLayout linearCalender = ViewBindings.findChildViewById(rootView, id);
      if (linearCalender == null) {
        break missingId;
      }

      id = R.id.linearMonth;
      LinearLayout linearMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearMonth == null) {
        break missingId;
      }

      id = R.id.linearWeek;
      LinearLayout linearWeek = ViewBindings.findChildViewById(rootView, id);
      if (linearWeek == null) {
        break missingId;
      }

      id = R.id.rbCalender;
      RadioButton rbCalender = ViewBindings.findChildViewById(rootView, id);
      if (rbCalender == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCalender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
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

      id = R.id.tvNextMonth;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tvNextWeek;
      TextView tvNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeek == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // the root given to bind is not a LinearLayout.
      return new SetPayDateBottomSheetBinding((LinearLayout) rootView, linearCalender, linearMonth,
          linearWeek, rbCalender, rbMonth, rbWeek, tvAmount, tvCalender, tvMonth, tvName,
          tvNextMonth, tvNextWeek, tvWeek);
    }
    // Several children may be absent, but only the first in the order above is reported. For
    // example, if tvWeek alone is absent, id still holds R.id.tvWeek and the message ends with a
    // name of the form package:id/tvWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
