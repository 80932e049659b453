/*
 * Holds typed references to the sixteen named views of the ledger_pay_date_bottom_sheet layout,
 * which has a LinearLayout root. An instance comes from one of the inflate overloads, which
 * inflate the layout and hand the new root to bind, or from calling bind directly on a tree
 * inflated elsewhere. bind looks up every view by id and constructs the binding only when all of
 * them are found. The first one that is absent ends the lookups with a NullPointerException naming
 * it. All fields are final and set once in the private constructor, so a binding keeps pointing at
 * the tree it was built from.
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

public final class LedgerPayDateBottomSheetBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to LinearLayout; getRoot returns this same object so
   * the caller can attach or show it.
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

  private LedgerPayDateBottomSheetBinding(@NonNull LinearLayout rootView,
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

  /**
   * Form with no parent: the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LedgerPayDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it is used only to resolve the root's layout params; attachToParent true
   * calls parent.addView directly, so that case needs a non-null parent.
   */
  @NonNull
  public static LedgerPayDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, and bind needs
    // the layout root; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.ledger_pay_date_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout with children carrying all sixteen ids; a
   * root of another type fails the cast in the return statement with ClassCastException.
   */
  @NonNull
  public static LedgerPayDateBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found; for example, if tvDate is absent, the lookups stop there
    // and tvMonth onward are never searched.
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

      // Reached only when all sixteen lookups returned non-null; the root cast comes after them,
      // so a missing child is reported before a wrong root type.
      return new LedgerPayDateBottomSheetBinding((LinearLayout) rootView, linearCalender,
          linearMonth, linearRemove, linearWeek, rbCalender, rbMonth, rbWeek, tvAmount, tvCalender,
          tvDate, tvMonth, tvName, tvNextMonth, tvNextWeek, tvRemove, tvWeek);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/tvDate, so the message is readable; it throws NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
