/*
 * Holds typed references to the views of the activity_bank_account layout, so callers can reach
 * them without doing their own id lookups. A caller gets an instance in one of two ways. inflate
 * builds the layout, optionally adds it to a parent, and hands the root to bind. bind can also be
 * called directly on a root that is already inflated. bind finds each required descendant by id in
 * a fixed order, then either passes them all to the private constructor or throws, naming the
 * first id it could not find. Every field is final and is set once.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An instance exists only after all 43 child lookups in bind succeeded, so each public field can
 * be used without a null check.
 */
public final class ActivityBankAccountBinding implements ViewBinding {
  /**
   * The view bind received, which is not looked up by id and so can never be reported missing;
   * bind casts it to RelativeLayout when building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ConstraintLayout constrains;

  @NonNull
  public final TextInputEditText etAccountHolder;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSelect;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowPurpose;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearAddBank;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final LinearLayout linearWhatsApp;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInputs;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RelativeLayout rlSpinnerPurpose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerPurpose;

  @NonNull
  public final TextInputLayout tilAccountHolder;

  @NonNull
  public final TextInputLayout tilAccountNumber;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSelect;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDont;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvSpinnerPurpose;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView txtTop;

  /**
   * Declared as plain View, so any widget class carrying the id view satisfies bind; a caller that
   * needs a subtype must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance; it stores its 44 arguments unchanged. Its
   * parameter order must stay in step with bind's argument list, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityBankAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnProceed, @NonNull Button btnSave, @NonNull Button btnVerify,
      @NonNull ConstraintLayout constrains, @NonNull TextInputEditText etAccountHolder,
      @NonNull TextInputEditText etAccountNumber, @NonNull EditText etAmount,
      @NonNull TextInputEditText etBankName, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull EditText etPhone, @NonNull EditText etSelect, @NonNull ImageButton ibBack,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowPurpose, @NonNull ImageView ivBank,
      @NonNull LinearLayout linearAddBank, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearSms, @NonNull LinearLayout linearWhatsApp,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlInputs,
      @NonNull RelativeLayout rlSpinner, @NonNull RelativeLayout rlSpinnerPurpose,
      @NonNull RelativeLayout rlTop, @NonNull Spinner spinner, @NonNull Spinner spinnerPurpose,
      @NonNull TextInputLayout tilAccountHolder, @NonNull TextInputLayout tilAccountNumber,
      @NonNull TextInputLayout tilAmount, @NonNull TextInputLayout tilBankName,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNumber,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilSelect,
      @NonNull TextView tvBankName, @NonNull TextView tvDont, @NonNull TextView tvSpinner,
      @NonNull TextView tvSpinnerPurpose, @NonNull TextView tvname, @NonNull TextView txtTop,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnProceed = btnProceed;
    this.btnSave = btnSave;
    this.btnVerify = btnVerify;
    this.constrains = constrains;
    this.etAccountHolder = etAccountHolder;
    this.etAccountNumber = etAccountNumber;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPhone = etPhone;
    this.etSelect = etSelect;
    this.ibBack = ibBack;
    this.ivArrow = ivArrow;
    this.ivArrowPurpose = ivArrowPurpose;
    this.ivBank = ivBank;
    this.linearAddBank = linearAddBank;
    this.linearLayout2 = linearLayout2;
    this.linearSms = linearSms;
    this.linearWhatsApp = linearWhatsApp;
    this.recyclerView = recyclerView;
    this.rlInputs = rlInputs;
    this.rlSpinner = rlSpinner;
    this.rlSpinnerPurpose = rlSpinnerPurpose;
    this.rlTop = rlTop;
    this.spinner = spinner;
    this.spinnerPurpose = spinnerPurpose;
    this.tilAccountHolder = tilAccountHolder;
    this.tilAccountNumber = tilAccountNumber;
    this.tilAmount = tilAmount;
    this.tilBankName = tilBankName;
    this.tilName = tilName;
    this.tilNumber = tilNumber;
    this.tilPhone = tilPhone;
    this.tilSelect = tilSelect;
    this.tvBankName = tvBankName;
    this.tvDont = tvDont;
    this.tvSpinner = tvSpinner;
    this.tvSpinnerPurpose = tvSpinnerPurpose;
    this.tvname = tvname;
    this.txtTop = txtTop;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to, so
   * callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot turn the
   * root's layout_ attributes into layout params, so the root has none from them until it is added
   * to a container.
   */
  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the inflated view itself, whether or not it was attached.
   */
  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the inflated view, and bind needs the
    // inflated root. The parent is still passed so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.activity_bank_account, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // otherwise addView throws NullPointerException. When it is false and a parent is given, the
    // root gets layout params for that parent but is not added.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated view tree whose root is a RelativeLayout and which contains all 43 ids;
   * it neither inflates nor attaches anything. A missing id ends in NullPointerException, and a
   * root of another type ends in ClassCastException when the instance is built.
   */
  @NonNull
  public static ActivityBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block stands in for 43 nested ifs. Any failed lookup breaks out of it, skipping
    // the constructor call, and falls through to the error code below. Lookups after the first
    // failure are not tried, so only one missing id is reported per call even when several are
    // absent.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type at this assignment. A view with this id but of another class therefore
      // throws ClassCastException rather than yielding null.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // Example: if btnPay and btnProceed are found but btnSave is not, id holds R.id.btnSave when
      // the check below breaks, and that is the id named in the exception.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.constrains;
      ConstraintLayout constrains = ViewBindings.findChildViewById(rootView, id);
      if (constrains == null) {
        break missingId;
      }

      id = R.id.etAccountHolder;
      TextInputEditText etAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolder == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSelect;
      EditText etSelect = ViewBindings.findChildViewById(rootView, id);
      if (etSelect == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.linearAddBank;
      LinearLayout linearAddBank = ViewBindings.findChildViewById(rootView, id);
      if (linearAddBank == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearSms;
      LinearLayout linearSms = ViewBindings.findChildViewById(rootView, id);
      if (linearSms == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlInputs;
      RelativeLayout rlInputs = ViewBindings.findChildViewById(rootView, id);
      if (rlInputs == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.tilAccountHolder;
      TextInputLayout tilAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountHolder == null) {
        break missingId;
      }

      id = R.id.tilAccountNumber;
      TextInputLayout tilAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNumber == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilBankName;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNumber;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilSelect;
      TextInputLayout tilSelect = ViewBindings.findChildViewById(rootView, id);
      if (tilSelect == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvDont;
      TextView tvDont = ViewBindings.findChildViewById(rootView, id);
      if (tvDont == null) {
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

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The last lookup; a null here still counts as missing even though any View type would do
      // for this field.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the root is a
      // RelativeLayout, which nothing above checked, so another root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityBankAccountBinding((RelativeLayout) rootView, btnPay, btnProceed, btnSave,
          btnVerify, constrains, etAccountHolder, etAccountNumber, etAmount, etBankName, etName,
          etNumber, etPhone, etSelect, ibBack, ivArrow, ivArrowPurpose, ivBank, linearAddBank,
          linearLayout2, linearSms, linearWhatsApp, recyclerView, rlInputs, rlSpinner,
          rlSpinnerPurpose, rlTop, spinner, spinnerPurpose, tilAccountHolder, tilAccountNumber,
          tilAmount, tilBankName, tilName, tilNumber, tilPhone, tilSelect, tvBankName, tvDont,
          tvSpinner, tvSpinnerPurpose, tvname, txtTop, view);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. For the btnSave
    // case, the message therefore ends with the package followed by :id/btnSave rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no binding with a null field can exist and the caller
    // gets no partial object; the lookups themselves leave the view tree unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
