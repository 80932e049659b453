/*
 * Holds typed references to the views of the activity_personal_information_kyc layout, so callers
 * can reach them without doing their own id lookups. Callers either inflate the layout with one of
 * the inflate methods or pass an existing root to bind. Both paths end in bind, which looks up
 * every required view by id and calls the private constructor only once all of them are found. If
 * a lookup fails, bind throws with the resource name of the first missing id, so an instance
 * either holds every view or is never created. The root must be a RelativeLayout, and the instance
 * keeps it twice: as the private root and as main.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the layout's top view
 * through getRoot.
 */
public final class ActivityPersonalInformationKycBinding implements ViewBinding {
  /**
   * This is the same object as main, because bind passes the cast root view into both constructor
   * slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryRV;

  @NonNull
  public final RelativeLayout datePickerRv;

  @NonNull
  public final RelativeLayout directorInformation;

  @NonNull
  public final RelativeLayout editType;

  @NonNull
  public final RelativeLayout expiryRV;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imvCB1;

  @NonNull
  public final ImageView imvCF1;

  /**
   * The root view itself, not a child found by id, so main and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout old;

  @NonNull
  public final RelativeLayout partnerInformation;

  @NonNull
  public final RadioButton radioButtonClub;

  @NonNull
  public final RadioButton radioButtonPartnership;

  @NonNull
  public final RadioButton radioButtonPrivateLtd;

  @NonNull
  public final RadioButton radioButtonPublicLtd;

  @NonNull
  public final RadioButton radioButtonSocietyTrust;

  @NonNull
  public final RadioButton radioButtonSoleProprietorship;

  @NonNull
  public final RadioGroup radioGroupAuth;

  @NonNull
  public final RadioGroup radioGroupLegalRow1;

  @NonNull
  public final RadioGroup radioGroupLegalRow2;

  @NonNull
  public final RadioGroup radioGroupLegalRow3;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final RelativeLayout rvEdit;

  @NonNull
  public final RelativeLayout rvPB1;

  @NonNull
  public final LinearLayout rvSign;

  @NonNull
  public final RelativeLayout rvpF1;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputEditText tieAuthName;

  @NonNull
  public final TextInputEditText tieBusinesRegDate;

  @NonNull
  public final TextInputEditText tieBusinessName;

  @NonNull
  public final TextInputEditText tieCity;

  @NonNull
  public final TextInputEditText tieEmplyee;

  @NonNull
  public final TextInputEditText tieEstablished;

  @NonNull
  public final TextInputEditText tieExpiry;

  @NonNull
  public final TextInputEditText tieNumber;

  @NonNull
  public final TextInputEditText tieType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView titleDir;

  @NonNull
  public final TextView titleDoc;

  @NonNull
  public final TextView titleN;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final RelativeLayout uploadFiles;

  private ActivityPersonalInformationKycBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryRV, @NonNull RelativeLayout datePickerRv,
      @NonNull RelativeLayout directorInformation, @NonNull RelativeLayout editType,
      @NonNull RelativeLayout expiryRV, @NonNull ImageButton ibBack, @NonNull ImageView imvCB1,
      @NonNull ImageView imvCF1, @NonNull RelativeLayout main, @NonNull LinearLayout old,
      @NonNull RelativeLayout partnerInformation, @NonNull RadioButton radioButtonClub,
      @NonNull RadioButton radioButtonPartnership, @NonNull RadioButton radioButtonPrivateLtd,
      @NonNull RadioButton radioButtonPublicLtd, @NonNull RadioButton radioButtonSocietyTrust,
      @NonNull RadioButton radioButtonSoleProprietorship, @NonNull RadioGroup radioGroupAuth,
      @NonNull RadioGroup radioGroupLegalRow1, @NonNull RadioGroup radioGroupLegalRow2,
      @NonNull RadioGroup radioGroupLegalRow3, @NonNull RadioButton radioOther,
      @NonNull RadioButton radioSelf, @NonNull RelativeLayout rvEdit, @NonNull RelativeLayout rvPB1,
      @NonNull LinearLayout rvSign, @NonNull RelativeLayout rvpF1, @NonNull Button submit,
      @NonNull TextInputEditText tieAuthName, @NonNull TextInputEditText tieBusinesRegDate,
      @NonNull TextInputEditText tieBusinessName, @NonNull TextInputEditText tieCity,
      @NonNull TextInputEditText tieEmplyee, @NonNull TextInputEditText tieEstablished,
      @NonNull TextInputEditText tieExpiry, @NonNull TextInputEditText tieNumber,
      @NonNull TextInputEditText tieType, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView titleDir, @NonNull TextView titleDoc, @NonNull TextView titleN,
      @NonNull RelativeLayout top, @NonNull TextView txtTop, @NonNull RelativeLayout uploadFiles) {
    // Each argument is stored as passed, with no copying or extra checks, because the one caller
    // has already null-checked every view.
    this.rootView = rootView;
    this.categoryRV = categoryRV;
    this.datePickerRv = datePickerRv;
    this.directorInformation = directorInformation;
    this.editType = editType;
    this.expiryRV = expiryRV;
    this.ibBack = ibBack;
    this.imvCB1 = imvCB1;
    this.imvCF1 = imvCF1;
    this.main = main;
    this.old = old;
    this.partnerInformation = partnerInformation;
    this.radioButtonClub = radioButtonClub;
    this.radioButtonPartnership = radioButtonPartnership;
    this.radioButtonPrivateLtd = radioButtonPrivateLtd;
    this.radioButtonPublicLtd = radioButtonPublicLtd;
    this.radioButtonSocietyTrust = radioButtonSocietyTrust;
    this.radioButtonSoleProprietorship = radioButtonSoleProprietorship;
    this.radioGroupAuth = radioGroupAuth;
    this.radioGroupLegalRow1 = radioGroupLegalRow1;
    this.radioGroupLegalRow2 = radioGroupLegalRow2;
    this.radioGroupLegalRow3 = radioGroupLegalRow3;
    this.radioOther = radioOther;
    this.radioSelf = radioSelf;
    this.rvEdit = rvEdit;
    this.rvPB1 = rvPB1;
    this.rvSign = rvSign;
    this.rvpF1 = rvpF1;
    this.submit = submit;
    this.tieAuthName = tieAuthName;
    this.tieBusinesRegDate = tieBusinesRegDate;
    this.tieBusinessName = tieBusinessName;
    this.tieCity = tieCity;
    this.tieEmplyee = tieEmplyee;
    this.tieEstablished = tieEstablished;
    this.tieExpiry = tieExpiry;
    this.tieNumber = tieNumber;
    this.tieType = tieType;
    this.title = title;
    this.title1 = title1;
    this.titleDir = titleDir;
    this.titleDoc = titleDoc;
    this.titleN = titleN;
    this.top = top;
    this.txtTop = txtTop;
    this.uploadFiles = uploadFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, whether that came from inflate or from the caller directly.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attaching means the root is inflated without layout params
    // from any container, and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPersonalInformationKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when attaching is asked for. The inflater
    // then returns the layout's own root rather than the parent, which bind needs so that it can
    // cast the root to RelativeLayout. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_personal_information_kyc, parent, false);
    // Adding the root by hand after inflation gives the same placement as attaching during
    // inflation, while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose subtree holds every required id. The order of the lookups below
   * decides which id is reported when several are missing, and only the first one found missing is
   * named.
   */
  @NonNull
  public static ActivityPersonalInformationKycBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block can only be left early by a break. Falling through to its end is
    // impossible because the block ends with a return, so the code after the block runs only when
    // a lookup has failed.
    missingId: {
      // id is set before each lookup, so when a break fires it still holds the id that came back
      // null, and no extra variable is needed to track the failure.
      id = R.id.categoryRV;
      // The result type comes from the assignment target, so a view with this id but another class
      // fails with a ClassCastException here, not with the missing-view error.
      RelativeLayout categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.datePickerRv;
      RelativeLayout datePickerRv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerRv == null) {
        break missingId;
      }

      id = R.id.directorInformation;
      RelativeLayout directorInformation = ViewBindings.findChildViewById(rootView, id);
      if (directorInformation == null) {
        break missingId;
      }

      id = R.id.editType;
      RelativeLayout editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.expiryRV;
      RelativeLayout expiryRV = ViewBindings.findChildViewById(rootView, id);
      if (expiryRV == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imvCB1;
      ImageView imvCB1 = ViewBindings.findChildViewById(rootView, id);
      if (imvCB1 == null) {
        break missingId;
      }

      id = R.id.imvCF1;
      ImageView imvCF1 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF1 == null) {
        break missingId;
      }

      // Not looked up by id, because main is the root itself. The cast throws ClassCastException
      // if the root passed in is not a RelativeLayout, before any later id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // Lookups continue in the same pattern after main, so a missing id after this point is still
      // reported by name.
      id = R.id.old;
      LinearLayout old = ViewBindings.findChildViewById(rootView, id);
      if (old == null) {
        break missingId;
      }

      id = R.id.partnerInformation;
      RelativeLayout partnerInformation = ViewBindings.findChildViewById(rootView, id);
      if (partnerInformation == null) {
        break missingId;
      }

      id = R.id.radioButtonClub;
      RadioButton radioButtonClub = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonClub == null) {
        break missingId;
      }

      id = R.id.radioButtonPartnership;
      RadioButton radioButtonPartnership = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPartnership == null) {
        break missingId;
      }

      id = R.id.radioButtonPrivateLtd;
      RadioButton radioButtonPrivateLtd = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPrivateLtd == null) {
        break missingId;
      }

      id = R.id.radioButtonPublicLtd;
      RadioButton radioButtonPublicLtd = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPublicLtd == null) {
        break missingId;
      }

      id = R.id.radioButtonSocietyTrust;
      RadioButton radioButtonSocietyTrust = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSocietyTrust == null) {
        break missingId;
      }

      id = R.id.radioButtonSoleProprietorship;
      RadioButton radioButtonSoleProprietorship = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSoleProprietorship == null) {
        break missingId;
      }

      id = R.id.radioGroupAuth;
      RadioGroup radioGroupAuth = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAuth == null) {
        break missingId;
      }

      id = R.id.radioGroupLegalRow1;
      RadioGroup radioGroupLegalRow1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLegalRow1 == null) {
        break missingId;
      }

      id = R.id.radioGroupLegalRow2;
      RadioGroup radioGroupLegalRow2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLegalRow2 == null) {
        break missingId;
      }

      id = R.id.radioGroupLegalRow3;
      RadioGroup radioGroupLegalRow3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLegalRow3 == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radioSelf;
      RadioButton radioSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      RelativeLayout rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.rvPB1;
      RelativeLayout rvPB1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPB1 == null) {
        break missingId;
      }

      id = R.id.rvSign;
      LinearLayout rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rvpF1;
      RelativeLayout rvpF1 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF1 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // These input fields are found the same way as the layouts above. A missing one stops the
      // chain right away, and none of the lookups after it are tried.
      id = R.id.tieAuthName;
      TextInputEditText tieAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tieAuthName == null) {
        break missingId;
      }

      id = R.id.tieBusinesRegDate;
      TextInputEditText tieBusinesRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tieBusinesRegDate == null) {
        break missingId;
      }

      id = R.id.tieBusinessName;
      TextInputEditText tieBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tieBusinessName == null) {
        break missingId;
      }

      id = R.id.tieCity;
      TextInputEditText tieCity = ViewBindings.findChildViewById(rootView, id);
      if (tieCity == null) {
        break missingId;
      }

      id = R.id.tieEmplyee;
      TextInputEditText tieEmplyee = ViewBindings.findChildViewById(rootView, id);
      if (tieEmplyee == null) {
        break missingId;
      }

      id = R.id.tieEstablished;
      TextInputEditText tieEstablished = ViewBindings.findChildViewById(rootView, id);
      if (tieEstablished == null) {
        break missingId;
      }

      id = R.id.tieExpiry;
      TextInputEditText tieExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tieExpiry == null) {
        break missingId;
      }

      id = R.id.tieNumber;
      TextInputEditText tieNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber == null) {
        break missingId;
      }

      id = R.id.tieType;
      TextInputEditText tieType = ViewBindings.findChildViewById(rootView, id);
      if (tieType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.titleDir;
      TextView titleDir = ViewBindings.findChildViewById(rootView, id);
      if (titleDir == null) {
        break missingId;
      }

      id = R.id.titleDoc;
      TextView titleDoc = ViewBindings.findChildViewById(rootView, id);
      if (titleDoc == null) {
        break missingId;
      }

      id = R.id.titleN;
      TextView titleN = ViewBindings.findChildViewById(rootView, id);
      if (titleN == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.uploadFiles;
      RelativeLayout uploadFiles = ViewBindings.findChildViewById(rootView, id);
      if (uploadFiles == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast again for the private root field,
      // so the same object fills both the root and main parameters.
      return new ActivityPersonalInformationKycBinding((RelativeLayout) rootView, categoryRV,
          datePickerRv, directorInformation, editType, expiryRV, ibBack, imvCB1, imvCF1, main, old,
          partnerInformation, radioButtonClub, radioButtonPartnership, radioButtonPrivateLtd,
          radioButtonPublicLtd, radioButtonSocietyTrust, radioButtonSoleProprietorship,
          radioGroupAuth, radioGroupLegalRow1, radioGroupLegalRow2, radioGroupLegalRow3, radioOther,
          radioSelf, rvEdit, rvPB1, rvSign, rvpF1, submit, tieAuthName, tieBusinesRegDate,
          tieBusinessName, tieCity, tieEmplyee, tieEstablished, tieExpiry, tieNumber, tieType, title,
          title1, titleDir, titleDoc, titleN, top, txtTop, uploadFiles);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.eldetec.digikhata:id/tieCity if the tieCity lookup failed. This makes the error readable
    // rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so a caller of bind or
    // inflate never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
