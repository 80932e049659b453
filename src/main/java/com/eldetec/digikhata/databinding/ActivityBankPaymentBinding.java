/*
 * Gives typed access to the views of the bank payment screen's layout, so code can reach each
 * widget without its own findViewById calls. An instance comes from either inflate overload, which
 * inflates R.layout.activity_bank_payment and passes its root to bind, or from bind called
 * directly on a view tree inflated elsewhere. bind looks up all twenty-two child views by id, in
 * the same order as the fields, and either builds the binding from them or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set only by
 * the private constructor, so a built binding never changes.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityBankPaymentBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; it is a RelativeLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBranchCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowPurpose;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RelativeLayout rlSpinnerPurpose;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerPurpose;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvSpinnerPurpose;

  private ActivityBankPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull Button btnPay, @NonNull CheckBox checkbox, @NonNull EditText etAccountNumber,
      @NonNull EditText etAmount, @NonNull EditText etBranchCode, @NonNull EditText etName,
      @NonNull EditText etNotes, @NonNull EditText etNumber, @NonNull ImageView imageView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowPurpose, @NonNull ImageView ivBank,
      @NonNull ImageView ivContacts, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout rlSpinnerPurpose, @NonNull Spinner spinner,
      @NonNull Spinner spinnerPurpose, @NonNull RelativeLayout top, @NonNull LinearLayout tvLayout,
      @NonNull TextView tvSpinner, @NonNull TextView tvSpinnerPurpose) {
    this.rootView = rootView;
    this.back = back;
    this.btnPay = btnPay;
    this.checkbox = checkbox;
    this.etAccountNumber = etAccountNumber;
    this.etAmount = etAmount;
    this.etBranchCode = etBranchCode;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etNumber = etNumber;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.ivArrowPurpose = ivArrowPurpose;
    this.ivBank = ivBank;
    this.ivContacts = ivContacts;
    this.rlSpinner = rlSpinner;
    this.rlSpinnerPurpose = rlSpinnerPurpose;
    this.spinner = spinner;
    this.spinnerPurpose = spinnerPurpose;
    this.top = top;
    this.tvLayout = tvLayout;
    this.tvSpinner = tvSpinner;
    this.tvSpinnerPurpose = tvSpinnerPurpose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received; all the public fields are views beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have nothing to be resolved against, and
    // the new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true returns the parent
    // rather than the layout's own root, and bind needs the layout root; the parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_bank_payment, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs, so
    // if bind throws, the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the last id tried, so a break leaves it set to the missing one. For example,
    // if back and btnPay are found but checkbox is not, id ends as R.id.checkbox and no further
    // lookups run.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when nothing has the id; the result is cast to the declared type, so a view of another
      // class with this id throws ClassCastException.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBranchCode;
      EditText etBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (etBranchCode == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowPurpose;
      ImageView ivArrowPurpose = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPurpose == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.ivContacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rlSpinnerPurpose;
      RelativeLayout rlSpinnerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinnerPurpose == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerPurpose;
      Spinner spinnerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPurpose == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tvSpinnerPurpose;
      TextView tvSpinnerPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerPurpose == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; rootView must be a RelativeLayout or
      // this cast throws.
      return new ActivityBankPaymentBinding((RelativeLayout) rootView, back, btnPay, checkbox,
          etAccountNumber, etAmount, etBranchCode, etName, etNotes, etNumber, imageView, ivArrow,
          ivArrowPurpose, ivBank, ivContacts, rlSpinner, rlSpinnerPurpose, spinner, spinnerPurpose,
          top, tvLayout, tvSpinner, tvSpinnerPurpose);
    }
    // getResourceName gives the full "package:type/name" form, so a layout lacking etAmount
    // produces "Missing required view with ID: com.eldetec.digikhata:id/etAmount".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at bind time, instead of later as a null field when the screen
    // uses the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
