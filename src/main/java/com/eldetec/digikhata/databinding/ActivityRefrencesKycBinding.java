/*
 * Keeps references to the views of the activity_refrences_kyc layout under a RelativeLayout root:
 * input fields with suffixes 1 and 2, father fields, image buttons and text labels. Callers
 * inflate the layout through inflate or pass an existing tree to bind, and both paths end in bind.
 * bind fills all 19 view fields or throws, naming the first id it could not find. The root is
 * reachable twice, through getRoot and through the public field main, and both give the same
 * object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityRefrencesKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * etCnic1 and etCnic2 share their number suffix with the etName, etPhone and etRelation fields.
   * The binding only exposes these inputs and never reads or checks their text.
   */
  @NonNull
  public final EditText etCnic1;

  @NonNull
  public final EditText etCnic2;

  @NonNull
  public final EditText etFatherName;

  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etRelation1;

  @NonNull
  public final EditText etRelation2;

  @NonNull
  public final EditText fathercnic;

  @NonNull
  public final ImageButton infoD;

  /**
   * Same object as rootView. It is never searched for, so the missing-view error can never name
   * it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvEdit0;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTop;

  /**
   * Private, so instances come only from bind; rootView and main receive the same view.
   */
  private ActivityRefrencesKycBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull EditText etCnic1, @NonNull EditText etCnic2,
      @NonNull EditText etFatherName, @NonNull EditText etName1, @NonNull EditText etName2,
      @NonNull EditText etPhone1, @NonNull EditText etPhone2, @NonNull EditText etRelation1,
      @NonNull EditText etRelation2, @NonNull EditText fathercnic, @NonNull ImageButton infoD,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rvEdit0,
      @NonNull TextView submit, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etCnic1 = etCnic1;
    this.etCnic2 = etCnic2;
    this.etFatherName = etFatherName;
    this.etName1 = etName1;
    this.etName2 = etName2;
    this.etPhone1 = etPhone1;
    this.etPhone2 = etPhone2;
    this.etRelation1 = etRelation1;
    this.etRelation2 = etRelation2;
    this.fathercnic = fathercnic;
    this.infoD = infoD;
    this.main = main;
    this.rlTop = rlTop;
    this.rvEdit0 = rvEdit0;
    this.submit = submit;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefrencesKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefrencesKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and uses parent only for layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refrences_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefrencesKycBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etCnic1;
      EditText etCnic1 = ViewBindings.findChildViewById(rootView, id);
      if (etCnic1 == null) {
        break missingId;
      }

      id = R.id.etCnic2;
      EditText etCnic2 = ViewBindings.findChildViewById(rootView, id);
      if (etCnic2 == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      EditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etName1;
      EditText etName1 = ViewBindings.findChildViewById(rootView, id);
      if (etName1 == null) {
        break missingId;
      }

      id = R.id.etName2;
      EditText etName2 = ViewBindings.findChildViewById(rootView, id);
      if (etName2 == null) {
        break missingId;
      }

      id = R.id.etPhone1;
      EditText etPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone1 == null) {
        break missingId;
      }

      id = R.id.etPhone2;
      EditText etPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone2 == null) {
        break missingId;
      }

      id = R.id.etRelation1;
      EditText etRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (etRelation1 == null) {
        break missingId;
      }

      id = R.id.etRelation2;
      EditText etRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (etRelation2 == null) {
        break missingId;
      }

      id = R.id.fathercnic;
      EditText fathercnic = ViewBindings.findChildViewById(rootView, id);
      if (fathercnic == null) {
        break missingId;
      }

      id = R.id.infoD;
      ImageButton infoD = ViewBindings.findChildViewById(rootView, id);
      if (infoD == null) {
        break missingId;
      }

      // main is taken from rootView itself because findChildViewById searches only beneath the
      // root. The cast sits mid-sequence, so a non-RelativeLayout root throws ClassCastException
      // here, after btnBack through infoD were found but before rlTop is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvEdit0;
      RelativeLayout rvEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit0 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast again here and main is passed
      // separately, so both fields point at the same RelativeLayout.
      return new ActivityRefrencesKycBinding((RelativeLayout) rootView, btnBack, etCnic1, etCnic2,
          etFatherName, etName1, etName2, etPhone1, etPhone2, etRelation1, etRelation2, fathercnic,
          infoD, main, rlTop, rvEdit0, submit, tvPhone, tvTitle, txtTop);
    }
    // id was left at the last value tried, for example R.id.tvPhone when only tvPhone is absent,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of these ids makes every call to bind or inflate
    // throw this exception at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
