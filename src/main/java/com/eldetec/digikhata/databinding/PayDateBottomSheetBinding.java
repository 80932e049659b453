/*
 * Binds the pay_date_bottom_sheet layout to typed final fields, so callers get its views without
 * searching for them. The fields cover four LinearLayout rows, three radio buttons and nine text
 * views. Both inflate overloads inflate the layout and pass its root to bind. bind requires all
 * sixteen children, checks them in a fixed order and then calls the constructor. bind also works
 * on a root inflated by other code. The fields are set once, so any later change to the layout's
 * ids needs this class to change with it.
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

/**
 * An instance only exists once every view it holds has been found, which is why each public field
 * can be marked NonNull.
 */
public final class PayDateBottomSheetBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the RelativeLayout roots of the other bindings here; a
   * layout with a different root type fails the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCalender;

  @NonNull
  public final LinearLayout linearMonth;

  @NonNull
  public final LinearLayout linearRemove;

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
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNextWeek;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvWeek;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so the
   * arguments are never null here.
   */
  private PayDateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCalender, @NonNull LinearLayout linearMonth,
      @NonNull LinearLayout linearRemove, @NonNull LinearLayout linearWeek,
      @NonNull RadioButton rbCalender, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull TextView tvAmount, @NonNull TextView tvCalender, @NonNull TextView tvDate,
      @NonNull TextView tvMonth, @NonNull TextView tvName, @NonNull TextView tvNextMonth,
      @NonNull TextView tvNextWeek, @NonNull TextView tvRemove, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.linearCalender = linearCalender;
    this.linearMonth = linearMonth;
    this.linearRemove = linearRemove;
    this.linearWeek = linearWeek;
    this.rbCalender = rbCalender;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.tvAmount = tvAmount;
    this.tvCalender = tvCalender;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvNextMonth = tvNextMonth;
    this.tvNextWeek = tvNextWeek;
    this.tvRemove = tvRemove;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent case: the root is created detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so root is the sheet's own LinearLayout and
    // not the parent; when attaching is wanted it is done on the next lines.
    View root = inflater.inflate(R.layout.pay_date_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDateBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the field order, so when several ids are missing only the first one in this
    // order is reported; for example, if linearWeek and tvName were both absent, the error would
    // name linearWeek.
    missingId: {
      id = R.id.linearCalender;
      LinearLayout linearCalender = ViewBindings.findChildViewById(rootView, id);
      if (linearCalender == null) {
        break missingId;
      }

      id = R.id.linearMonth;
      LinearLayout linearMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearMonth == null) {
        break missingId;
      }

      id = R.id.linearRemove;
      LinearLayout linearRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearRemove == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new PayDateBottomSheetBinding((LinearLayout) rootView, linearCalender, linearMonth,
          linearRemove, linearWeek, rbCalender, rbMonth, rbWeek, tvAmount, tvCalender, tvDate,
          tvMonth, tvName, tvNextMonth, tvNextWeek, tvRemove, tvWeek);
    }
    // Resources.getResourceName turns the numeric id into a readable "package:id/entry" string,
    // such as "com.eldetec.digikhata:id/tvName", which makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
