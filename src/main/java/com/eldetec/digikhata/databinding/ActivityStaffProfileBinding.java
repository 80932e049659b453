/*
 * Wraps the activity_staff_profile layout, a form of text fields, images, grouped containers and a
 * save button, as typed final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Either way bind looks up all
 * twenty-eight children in a fixed order, fails fast on the first missing one, and only then
 * builds the object through the private constructor. No other state is kept, so every field is
 * fixed for the life of the binding and points into the same view tree as getRoot.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * A binding exists only if every field below was found, so callers never need to null-check these
 * views.
 */
public final class ActivityStaffProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * edCnic and etcnic are separate EditText fields bound to different ids, and both must be
   * present in the layout.
   */
  @NonNull
  public final EditText edCnic;

  @NonNull
  public final EditText etOwnerNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final EditText etType;

  @NonNull
  public final EditText etWorkingHour;

  @NonNull
  public final EditText etcnic;

  @NonNull
  public final ImageView ivClearCnic;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView jazzcash;

  @NonNull
  public final LinearLayout linearHourly;

  @NonNull
  public final LinearLayout linearMonthly;

  @NonNull
  public final LinearLayout linearPerDay;

  @NonNull
  public final LinearLayout linearWeekly;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlIbans;

  /**
   * Despite its rl prefix this field is a LinearLayout; the lookup in bind assigns to the same
   * type, so a layout declaring it as another view type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlOne;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final Button save;

  @NonNull
  public final ScrollView scro;

  @NonNull
  public final TextView txtTop;

  /**
   * Bound to the id txtacc_num, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtcnic;

  /**
   * Receives views already checked by bind and only stores them; argument order must match the
   * call at the end of bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityStaffProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull EditText edCnic, @NonNull EditText etOwnerNumber,
      @NonNull EditText etPhone, @NonNull EditText etRemarks, @NonNull EditText etSalary,
      @NonNull EditText etType, @NonNull EditText etWorkingHour, @NonNull EditText etcnic,
      @NonNull ImageView ivClearCnic, @NonNull ImageView ivClearNum, @NonNull ImageView jazzcash,
      @NonNull LinearLayout linearHourly, @NonNull LinearLayout linearMonthly,
      @NonNull LinearLayout linearPerDay, @NonNull LinearLayout linearWeekly,
      @NonNull RelativeLayout rlCnic, @NonNull RelativeLayout rlIbans, @NonNull LinearLayout rlOne,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlType,
      @NonNull RelativeLayout rlmain, @NonNull Button save, @NonNull ScrollView scro,
      @NonNull TextView txtTop, @NonNull TextView txtaccNum, @NonNull TextView txtcnic) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edCnic = edCnic;
    this.etOwnerNumber = etOwnerNumber;
    this.etPhone = etPhone;
    this.etRemarks = etRemarks;
    this.etSalary = etSalary;
    this.etType = etType;
    this.etWorkingHour = etWorkingHour;
    this.etcnic = etcnic;
    this.ivClearCnic = ivClearCnic;
    this.ivClearNum = ivClearNum;
    this.jazzcash = jazzcash;
    this.linearHourly = linearHourly;
    this.linearMonthly = linearMonthly;
    this.linearPerDay = linearPerDay;
    this.linearWeekly = linearWeekly;
    this.rlCnic = rlCnic;
    this.rlIbans = rlIbans;
    this.rlOne = rlOne;
    this.rlPhone = rlPhone;
    this.rlTop = rlTop;
    this.rlType = rlType;
    this.rlmain = rlmain;
    this.save = save;
    this.scro = scro;
    this.txtTop = txtTop;
    this.txtaccNum = txtaccNum;
    this.txtcnic = txtcnic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same root object passed to bind, never a copy or a parent container.
    return rootView;
  }

  @NonNull
  public static ActivityStaffProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root itself; passing
    // parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_staff_profile, parent, false);
    // When true, parent must not be null or addView throws NullPointerException; attaching happens
    // before bind, so a missing view still throws after the root is already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // leaving id set to the absent view's id.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edCnic;
      EditText edCnic = ViewBindings.findChildViewById(rootView, id);
      if (edCnic == null) {
        break missingId;
      }

      id = R.id.etOwnerNumber;
      EditText etOwnerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerNumber == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etSalary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.etType;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.etWorkingHour;
      EditText etWorkingHour = ViewBindings.findChildViewById(rootView, id);
      if (etWorkingHour == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, which also fixes which id
      // is reported when several are missing.
      id = R.id.etcnic;
      EditText etcnic = ViewBindings.findChildViewById(rootView, id);
      if (etcnic == null) {
        break missingId;
      }

      id = R.id.ivClearCnic;
      ImageView ivClearCnic = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCnic == null) {
        break missingId;
      }

      id = R.id.ivClearNum;
      ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNum == null) {
        break missingId;
      }

      id = R.id.jazzcash;
      ImageView jazzcash = ViewBindings.findChildViewById(rootView, id);
      if (jazzcash == null) {
        break missingId;
      }

      id = R.id.linearHourly;
      LinearLayout linearHourly = ViewBindings.findChildViewById(rootView, id);
      if (linearHourly == null) {
        break missingId;
      }

      id = R.id.linearMonthly;
      LinearLayout linearMonthly = ViewBindings.findChildViewById(rootView, id);
      if (linearMonthly == null) {
        break missingId;
      }

      id = R.id.linearPerDay;
      LinearLayout linearPerDay = ViewBindings.findChildViewById(rootView, id);
      if (linearPerDay == null) {
        break missingId;
      }

      id = R.id.linearWeekly;
      LinearLayout linearWeekly = ViewBindings.findChildViewById(rootView, id);
      if (linearWeekly == null) {
        break missingId;
      }

      id = R.id.rlCnic;
      RelativeLayout rlCnic = ViewBindings.findChildViewById(rootView, id);
      if (rlCnic == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      // The generic lookup returns whatever type the assignment expects, so the declared
      // LinearLayout here must match the layout's view.
      id = R.id.rlOne;
      LinearLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlType;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scro;
      ScrollView scro = ViewBindings.findChildViewById(rootView, id);
      if (scro == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Uses txtacc_num as the id, unlike the camel-case field it fills.
      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      id = R.id.txtcnic;
      TextView txtcnic = ViewBindings.findChildViewById(rootView, id);
      if (txtcnic == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; if it is not, this
      // throws ClassCastException after all twenty-eight children were found.
      return new ActivityStaffProfileBinding((RelativeLayout) rootView, btnBack, edCnic,
          etOwnerNumber, etPhone, etRemarks, etSalary, etType, etWorkingHour, etcnic, ivClearCnic,
          ivClearNum, jazzcash, linearHourly, linearMonthly, linearPerDay, linearWeekly, rlCnic,
          rlIbans, rlOne, rlPhone, rlTop, rlType, rlmain, save, scro, txtTop, txtaccNum, txtcnic);
    }
    // Reached only through a break, so id is the first missing view, for example
    // com.eldetec.digikhata:id/etSalary if etSalary alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a single missing view even when several are absent, for example if btnBack and
    // txtcnic both are, only btnBack is named because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
