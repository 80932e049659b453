/*
 * Holds typed references to the views of the salary slip screen so callers can use them without
 * their own id lookups. The two inflate methods build the view tree from
 * R.layout.activity_salary_slip, and both end in bind. Bind can also be called directly on a tree
 * that already exists. It looks up every child by id and calls the private constructor only when
 * all of them are found. Every field is final and set once, so an instance always refers to one
 * fixed tree whose root is a RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The class is final
 * and its constructor private, so the static factories here are the only way to get an instance.
 */
public final class ActivitySalarySlipBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot. Bind casts whatever
   * view it receives to RelativeLayout, so a layout with another root type fails with
   * ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSalary;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final LinearLayout linearget;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference found by
   * bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvADate;

  @NonNull
  public final TextView tvAbsent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNetBalance;

  @NonNull
  public final TextView tvNotMark;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvStart;

  /**
   * Despite its prefix this field is a LinearLayout, not a TextView, so TextView methods such as
   * setText will not compile against it.
   */
  @NonNull
  public final LinearLayout tvStatus;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtAbsent;

  @NonNull
  public final TextView txtAttandance;

  @NonNull
  public final TextView txtDateSalary;

  @NonNull
  public final TextView txtNotMark;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtPresent;

  @NonNull
  public final TextView txtSalart;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Typed as plain View, so callers get only View methods here and bind accepts a widget of any
   * class under this id.
   */
  @NonNull
  public final View view1;

  /**
   * Takes one argument per field, in declaration order, and bind passes them positionally. Adding
   * or removing a view means changing the field list, this signature, the assignments and the call
   * in bind together. Neighbouring parameters of the same type, such as the many TextViews, would
   * swap silently if the order drifted.
   */
  private ActivitySalarySlipBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearDate, @NonNull LinearLayout linearEnd,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearName,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSalary,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearStart,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearWhatsApp,
      @NonNull LinearLayout linearget, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlTop, @NonNull TextView tvADate,
      @NonNull TextView tvAbsent, @NonNull TextView tvAmount, @NonNull TextView tvDates,
      @NonNull TextView tvEnd, @NonNull TextView tvNetBalance, @NonNull TextView tvNotMark,
      @NonNull TextView tvNumber, @NonNull TextView tvPaid, @NonNull TextView tvPresent,
      @NonNull TextView tvSalary, @NonNull TextView tvStart, @NonNull LinearLayout tvStatus,
      @NonNull TextView tvname, @NonNull TextView txt, @NonNull TextView txtAbsent,
      @NonNull TextView txtAttandance, @NonNull TextView txtDateSalary, @NonNull TextView txtNotMark,
      @NonNull TextView txtPaid, @NonNull TextView txtPresent, @NonNull TextView txtSalart,
      @NonNull TextView txtSms, @NonNull TextView txtWhatsApp, @NonNull View view1) {
    // These are plain assignments with no null checks. The non-null guarantee on every field rests
    // on bind having verified each lookup before it calls this constructor.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linear = linear;
    this.linearAmount = linearAmount;
    this.linearDate = linearDate;
    this.linearEnd = linearEnd;
    this.linearInfo = linearInfo;
    this.linearName = linearName;
    this.linearReport = linearReport;
    this.linearSalary = linearSalary;
    this.linearShare = linearShare;
    this.linearStart = linearStart;
    this.linearTop = linearTop;
    this.linearWhatsApp = linearWhatsApp;
    this.linearget = linearget;
    this.recyclerView = recyclerView;
    this.rlDate = rlDate;
    this.rlTop = rlTop;
    this.tvADate = tvADate;
    this.tvAbsent = tvAbsent;
    this.tvAmount = tvAmount;
    this.tvDates = tvDates;
    this.tvEnd = tvEnd;
    this.tvNetBalance = tvNetBalance;
    this.tvNotMark = tvNotMark;
    this.tvNumber = tvNumber;
    this.tvPaid = tvPaid;
    this.tvPresent = tvPresent;
    this.tvSalary = tvSalary;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvname = tvname;
    this.txt = txt;
    this.txtAbsent = txtAbsent;
    this.txtAttandance = txtAttandance;
    this.txtDateSalary = txtDateSalary;
    this.txtNotMark = txtNotMark;
    this.txtPaid = txtPaid;
    this.txtPresent = txtPresent;
    this.txtSalart = txtSalart;
    this.txtSms = txtSms;
    this.txtWhatsApp = txtWhatsApp;
    this.view1 = view1;
  }

  /**
   * Returns the same RelativeLayout that bind received, so the whole tree stays reachable through
   * this one reference.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root's layout_ attributes then have no parent to resolve
   * against, and the view is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivitySalarySlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalarySlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachToParent is true, so the
    // returned view is the layout's own root and not parent. A non-null parent still supplies the
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_salary_slip, parent, false);
    // Setting attachToParent to true requires a non-null parent; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A missing view therefore throws only after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree and checks the ids in field order, stopping at the first
   * one that is absent. Nothing is cached, so each call repeats every lookup.
   */
  @NonNull
  public static ActivitySalarySlipBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block and is reported by its resource name.
    int id;
    // A labeled block is used instead of a loop so that each break jumps straight to the error
    // path below. At that point id still holds the value that failed. Control never falls off the
    // end of the block, because its last statement returns.
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, if both btnBack and view1 are absent, only btnBack appears in the message,
      // because the check for btnBack breaks out first.
      id = R.id.btnBack;
      // findChildViewById returns a value typed by the assignment target. A view of another class
      // under this id therefore fails with ClassCastException at this line instead of coming back
      // as null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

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

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearSalary;
      LinearLayout linearSalary = ViewBindings.findChildViewById(rootView, id);
      if (linearSalary == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      // A RecyclerView subclass under this id passes this check; a plain ViewGroup does not.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvADate;
      TextView tvADate = ViewBindings.findChildViewById(rootView, id);
      if (tvADate == null) {
        break missingId;
      }

      id = R.id.tvAbsent;
      TextView tvAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsent == null) {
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

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvNetBalance;
      TextView tvNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBalance == null) {
        break missingId;
      }

      id = R.id.tvNotMark;
      TextView tvNotMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMark == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // Assigned to a LinearLayout, so the layout must declare a LinearLayout, or a subclass of
      // one, under this id.
      LinearLayout tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtAbsent;
      TextView txtAbsent = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsent == null) {
        break missingId;
      }

      id = R.id.txtAttandance;
      TextView txtAttandance = ViewBindings.findChildViewById(rootView, id);
      if (txtAttandance == null) {
        break missingId;
      }

      id = R.id.txtDateSalary;
      TextView txtDateSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSalary == null) {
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

      id = R.id.txtSalart;
      TextView txtSalart = ViewBindings.findChildViewById(rootView, id);
      if (txtSalart == null) {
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

      id = R.id.view1;
      // Because the target type is View, any widget under this id is accepted; only its absence
      // fails the check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each field of the new binding
      // is set. The cast of rootView is the last check made before construction.
      return new ActivitySalarySlipBinding((RelativeLayout) rootView, btnBack, linear, linearAmount,
          linearDate, linearEnd, linearInfo, linearName, linearReport, linearSalary, linearShare,
          linearStart, linearTop, linearWhatsApp, linearget, recyclerView, rlDate, rlTop, tvADate,
          tvAbsent, tvAmount, tvDates, tvEnd, tvNetBalance, tvNotMark, tvNumber, tvPaid, tvPresent,
          tvSalary, tvStart, tvStatus, tvname, txt, txtAbsent, txtAttandance, txtDateSalary,
          txtNotMark, txtPaid, txtPresent, txtSalart, txtSms, txtWhatsApp, view1);
    }
    // Runs only after a break. getResourceName turns the failing numeric id back into its name,
    // and it throws Resources.NotFoundException if the resources of rootView do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example "Missing
    // required view with ID: com.eldetec.digikhata:id/btnBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
