/*
 * Builds typed references to the views of the activity_cnic_kyc layout, so a screen can reach each
 * one through a final field instead of looking it up again. Callers either inflate the layout
 * through one of the two inflate methods, which hand the new root to bind, or call bind on a view
 * tree they already hold. bind finds each required child by resource id in a fixed order and calls
 * the private constructor only after every lookup has returned a view. When a lookup returns null,
 * no instance is built and bind throws a NullPointerException that names the first id it failed to
 * find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot. Every field is final
 * and is assigned once in the private constructor, so a binding never changes which views it
 * points to after bind returns it.
 */
public final class ActivityCnicKycBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind passes the same object here and to the public
   * main field, so both references are always the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public fields, this holds a view that bind found under the root when it built
   * the binding. It is exposed directly and has no getter.
   */
  @NonNull
  public final LinearLayout OldRv;

  @NonNull
  public final ProgressBar backBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout cityRv;

  @NonNull
  public final RelativeLayout cityRvOld;

  @NonNull
  public final RelativeLayout dateOfExpiryRv;

  @NonNull
  public final RelativeLayout dateOfIssuenceRv;

  @NonNull
  public final RelativeLayout dateOfbRv;

  @NonNull
  public final ProgressBar faceBar1;

  @NonNull
  public final ProgressBar frontBar;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView imR;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvErrorBack;

  @NonNull
  public final ImageView imvErrorFront;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final ImageView imvFront;

  @NonNull
  public final ImageView imvHome;

  @NonNull
  public final LinearLayout imvRv;

  @NonNull
  public final ImageView imvSelfie;

  @NonNull
  public final ImageButton infoD;

  @NonNull
  public final LinearLayout lrIm;

  /**
   * Unlike the other fields, bind never looks this one up by id. It is the root itself cast to
   * RelativeLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout newRv;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout rv111;

  @NonNull
  public final RelativeLayout rvBack;

  @NonNull
  public final RelativeLayout rvBackCnic;

  @NonNull
  public final RelativeLayout rvEdit0;

  @NonNull
  public final RelativeLayout rvEdit1;

  @NonNull
  public final RelativeLayout rvFace;

  @NonNull
  public final RelativeLayout rvFront;

  @NonNull
  public final RelativeLayout rvFrontCnic;

  @NonNull
  public final RelativeLayout rvResident;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView tickBack;

  @NonNull
  public final ImageView tickFront;

  @NonNull
  public final ImageView tickSelfie;

  @NonNull
  public final TextInputEditText tieAddress;

  @NonNull
  public final TextInputEditText tieAddressOld;

  @NonNull
  public final TextInputEditText tieCnicFatherOld;

  @NonNull
  public final TextInputEditText tieCnicNumber;

  @NonNull
  public final TextInputEditText tieDateOfExpiry;

  @NonNull
  public final TextInputEditText tieDob;

  @NonNull
  public final TextInputEditText tieFatherCnicNew;

  @NonNull
  public final TextInputEditText tieFatherName;

  @NonNull
  public final TextInputEditText tieFatherNameNew;

  @NonNull
  public final TextInputEditText tieIssueDate;

  @NonNull
  public final TextInputEditText tieMothersName;

  @NonNull
  public final TextInputEditText tieMothersNameNew;

  @NonNull
  public final TextInputEditText tieNameOld;

  @NonNull
  public final TextInputEditText tiePlaceOfBirth;

  @NonNull
  public final TextInputEditText tiePlaceOfBirthNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titleS;

  @NonNull
  public final TextView titleS1;

  @NonNull
  public final TextView tvBackdetaildetail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScanBack;

  @NonNull
  public final TextView tvScanFace;

  @NonNull
  public final TextView tvScanFron;

  @NonNull
  public final TextView tvScanFront;

  @NonNull
  public final TextView tvfacedetail;

  @NonNull
  public final TextView tvfrontdetail;

  @NonNull
  public final TextView tvfrontdetail1;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtbackupload;

  @NonNull
  public final TextView txtfaceupload;

  @NonNull
  public final TextView txtfrontupload;

  /**
   * Only bind calls this constructor, and it passes its arguments in exactly this parameter order.
   * Many parameters share a type (dozens of TextView, ImageView and RelativeLayout), so reordering
   * parameters here without matching the call in bind would still compile but would wire fields to
   * the wrong views.
   */
  private ActivityCnicKycBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout OldRv,
      @NonNull ProgressBar backBar, @NonNull ImageButton btnBack, @NonNull RelativeLayout cityRv,
      @NonNull RelativeLayout cityRvOld, @NonNull RelativeLayout dateOfExpiryRv,
      @NonNull RelativeLayout dateOfIssuenceRv, @NonNull RelativeLayout dateOfbRv,
      @NonNull ProgressBar faceBar1, @NonNull ProgressBar frontBar, @NonNull ImageView im,
      @NonNull ImageView im1, @NonNull ImageView imR, @NonNull ImageView imvBack,
      @NonNull ImageView imvErrorBack, @NonNull ImageView imvErrorFront, @NonNull ImageView imvFace,
      @NonNull ImageView imvFront, @NonNull ImageView imvHome, @NonNull LinearLayout imvRv,
      @NonNull ImageView imvSelfie, @NonNull ImageButton infoD, @NonNull LinearLayout lrIm,
      @NonNull RelativeLayout main, @NonNull LinearLayout newRv, @NonNull RelativeLayout rlTop,
      @NonNull LinearLayout rv111, @NonNull RelativeLayout rvBack,
      @NonNull RelativeLayout rvBackCnic, @NonNull RelativeLayout rvEdit0,
      @NonNull RelativeLayout rvEdit1, @NonNull RelativeLayout rvFace,
      @NonNull RelativeLayout rvFront, @NonNull RelativeLayout rvFrontCnic,
      @NonNull RelativeLayout rvResident, @NonNull Button submit, @NonNull ImageView tickBack,
      @NonNull ImageView tickFront, @NonNull ImageView tickSelfie,
      @NonNull TextInputEditText tieAddress, @NonNull TextInputEditText tieAddressOld,
      @NonNull TextInputEditText tieCnicFatherOld, @NonNull TextInputEditText tieCnicNumber,
      @NonNull TextInputEditText tieDateOfExpiry, @NonNull TextInputEditText tieDob,
      @NonNull TextInputEditText tieFatherCnicNew, @NonNull TextInputEditText tieFatherName,
      @NonNull TextInputEditText tieFatherNameNew, @NonNull TextInputEditText tieIssueDate,
      @NonNull TextInputEditText tieMothersName, @NonNull TextInputEditText tieMothersNameNew,
      @NonNull TextInputEditText tieNameOld, @NonNull TextInputEditText tiePlaceOfBirth,
      @NonNull TextInputEditText tiePlaceOfBirthNew, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title11, @NonNull TextView title3,
      @NonNull TextView titleS, @NonNull TextView titleS1, @NonNull TextView tvBackdetaildetail,
      @NonNull TextView tvPhone, @NonNull TextView tvScanBack, @NonNull TextView tvScanFace,
      @NonNull TextView tvScanFron, @NonNull TextView tvScanFront, @NonNull TextView tvfacedetail,
      @NonNull TextView tvfrontdetail, @NonNull TextView tvfrontdetail1, @NonNull TextView txtTop,
      @NonNull TextView txtbackupload, @NonNull TextView txtfaceupload,
      @NonNull TextView txtfrontupload) {
    // Stores each reference as given. The null checks have already been done in bind, so nothing
    // is checked here.
    this.rootView = rootView;
    this.OldRv = OldRv;
    this.backBar = backBar;
    this.btnBack = btnBack;
    this.cityRv = cityRv;
    this.cityRvOld = cityRvOld;
    this.dateOfExpiryRv = dateOfExpiryRv;
    this.dateOfIssuenceRv = dateOfIssuenceRv;
    this.dateOfbRv = dateOfbRv;
    this.faceBar1 = faceBar1;
    this.frontBar = frontBar;
    this.im = im;
    this.im1 = im1;
    this.imR = imR;
    this.imvBack = imvBack;
    this.imvErrorBack = imvErrorBack;
    this.imvErrorFront = imvErrorFront;
    this.imvFace = imvFace;
    this.imvFront = imvFront;
    this.imvHome = imvHome;
    this.imvRv = imvRv;
    this.imvSelfie = imvSelfie;
    this.infoD = infoD;
    this.lrIm = lrIm;
    this.main = main;
    this.newRv = newRv;
    this.rlTop = rlTop;
    this.rv111 = rv111;
    this.rvBack = rvBack;
    this.rvBackCnic = rvBackCnic;
    this.rvEdit0 = rvEdit0;
    this.rvEdit1 = rvEdit1;
    this.rvFace = rvFace;
    this.rvFront = rvFront;
    this.rvFrontCnic = rvFrontCnic;
    this.rvResident = rvResident;
    this.submit = submit;
    this.tickBack = tickBack;
    this.tickFront = tickFront;
    this.tickSelfie = tickSelfie;
    this.tieAddress = tieAddress;
    this.tieAddressOld = tieAddressOld;
    this.tieCnicFatherOld = tieCnicFatherOld;
    this.tieCnicNumber = tieCnicNumber;
    this.tieDateOfExpiry = tieDateOfExpiry;
    this.tieDob = tieDob;
    this.tieFatherCnicNew = tieFatherCnicNew;
    this.tieFatherName = tieFatherName;
    this.tieFatherNameNew = tieFatherNameNew;
    this.tieIssueDate = tieIssueDate;
    this.tieMothersName = tieMothersName;
    this.tieMothersNameNew = tieMothersNameNew;
    this.tieNameOld = tieNameOld;
    this.tiePlaceOfBirth = tiePlaceOfBirth;
    this.tiePlaceOfBirthNew = tiePlaceOfBirthNew;
    this.title = title;
    this.title1 = title1;
    this.title11 = title11;
    this.title3 = title3;
    this.titleS = titleS;
    this.titleS1 = titleS1;
    this.tvBackdetaildetail = tvBackdetaildetail;
    this.tvPhone = tvPhone;
    this.tvScanBack = tvScanBack;
    this.tvScanFace = tvScanFace;
    this.tvScanFron = tvScanFron;
    this.tvScanFront = tvScanFront;
    this.tvfacedetail = tvfacedetail;
    this.tvfrontdetail = tvfrontdetail;
    this.tvfrontdetail1 = tvfrontdetail1;
    this.txtTop = txtTop;
    this.txtbackupload = txtbackupload;
    this.txtfaceupload = txtfaceupload;
    this.txtfrontupload = txtfrontupload;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers can use the
   * root as a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent, such as an activity that passes the result of
   * getRoot to setContentView.
   */
  @NonNull
  public static ActivityCnicKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new root is attached to nothing and no parent supplies
    // its layout params; placing it in a window or parent is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. The returned binding's root
   * is always the inflated layout root, never the parent.
   */
  @NonNull
  public static ActivityCnicKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, inflate would return the parent rather
    // than the layout root, and bind would then search and cast the wrong view. Passing a non-null
    // parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_cnic_kyc, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, since the addView call
    // below has no null check and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups see the same subtree whether or not it was
    // added to a parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree whose root must be a RelativeLayout containing
   * every required id. It returns a binding only when all lookups succeed; otherwise it throws, so
   * callers never receive a partly filled binding.
   */
  @NonNull
  public static ActivityCnicKycBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set by the last lookup is still readable
    // after a break, where the failure message is built.
    int id;
    // Labeled block used as a single failure exit. Each break skips every remaining lookup and
    // jumps to the code after the block. The success path returns from inside the block, so the
    // code after it runs only when a view is missing.
    missingId: {
      // The id is assigned before each lookup so that a break leaves it holding exactly the id
      // that failed. For example, if OldRv is found but backBar is not, id equals R.id.backBar at
      // the break and the message names backBar.
      id = R.id.OldRv;
      // ViewBindings.findChildViewById returns null when no view under the root has this id. Its
      // generic result is cast to the declared local type, so a view of an incompatible type with
      // this id throws ClassCastException here instead of reaching the null check.
      LinearLayout OldRv = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view. Only one id is ever reported, even when several are
      // absent.
      if (OldRv == null) {
        break missingId;
      }

      id = R.id.backBar;
      ProgressBar backBar = ViewBindings.findChildViewById(rootView, id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RelativeLayout cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.cityRvOld;
      RelativeLayout cityRvOld = ViewBindings.findChildViewById(rootView, id);
      if (cityRvOld == null) {
        break missingId;
      }

      id = R.id.dateOfExpiryRv;
      RelativeLayout dateOfExpiryRv = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExpiryRv == null) {
        break missingId;
      }

      id = R.id.dateOfIssuenceRv;
      RelativeLayout dateOfIssuenceRv = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIssuenceRv == null) {
        break missingId;
      }

      id = R.id.dateOfbRv;
      RelativeLayout dateOfbRv = ViewBindings.findChildViewById(rootView, id);
      if (dateOfbRv == null) {
        break missingId;
      }

      id = R.id.faceBar1;
      ProgressBar faceBar1 = ViewBindings.findChildViewById(rootView, id);
      if (faceBar1 == null) {
        break missingId;
      }

      id = R.id.frontBar;
      ProgressBar frontBar = ViewBindings.findChildViewById(rootView, id);
      if (frontBar == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = ViewBindings.findChildViewById(rootView, id);
      if (im == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.imR;
      ImageView imR = ViewBindings.findChildViewById(rootView, id);
      if (imR == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvErrorBack;
      ImageView imvErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (imvErrorBack == null) {
        break missingId;
      }

      id = R.id.imvErrorFront;
      ImageView imvErrorFront = ViewBindings.findChildViewById(rootView, id);
      if (imvErrorFront == null) {
        break missingId;
      }

      id = R.id.imvFace;
      ImageView imvFace = ViewBindings.findChildViewById(rootView, id);
      if (imvFace == null) {
        break missingId;
      }

      id = R.id.imvFront;
      ImageView imvFront = ViewBindings.findChildViewById(rootView, id);
      if (imvFront == null) {
        break missingId;
      }

      id = R.id.imvHome;
      ImageView imvHome = ViewBindings.findChildViewById(rootView, id);
      if (imvHome == null) {
        break missingId;
      }

      id = R.id.imvRv;
      LinearLayout imvRv = ViewBindings.findChildViewById(rootView, id);
      if (imvRv == null) {
        break missingId;
      }

      id = R.id.imvSelfie;
      ImageView imvSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imvSelfie == null) {
        break missingId;
      }

      id = R.id.infoD;
      ImageButton infoD = ViewBindings.findChildViewById(rootView, id);
      if (infoD == null) {
        break missingId;
      }

      id = R.id.lrIm;
      LinearLayout lrIm = ViewBindings.findChildViewById(rootView, id);
      if (lrIm == null) {
        break missingId;
      }

      // No lookup happens here, so no null check follows. If the root is not a RelativeLayout,
      // this cast throws ClassCastException. That happens only after the lookups above it have all
      // succeeded, because a missing view among them breaks out first.
      RelativeLayout main = (RelativeLayout) rootView;

      // The lookups run in the ASCII order of the id names, with main kept in its place in that
      // order even though it is a cast. Uppercase names such as OldRv come before lowercase ones,
      // and tvScanFront comes before tvfacedetail. Adding or moving a lookup changes which id gets
      // reported when several are missing.
      id = R.id.newRv;
      LinearLayout newRv = ViewBindings.findChildViewById(rootView, id);
      if (newRv == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv111;
      LinearLayout rv111 = ViewBindings.findChildViewById(rootView, id);
      if (rv111 == null) {
        break missingId;
      }

      id = R.id.rvBack;
      RelativeLayout rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.rvBackCnic;
      RelativeLayout rvBackCnic = ViewBindings.findChildViewById(rootView, id);
      if (rvBackCnic == null) {
        break missingId;
      }

      id = R.id.rvEdit0;
      RelativeLayout rvEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit0 == null) {
        break missingId;
      }

      id = R.id.rvEdit1;
      RelativeLayout rvEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit1 == null) {
        break missingId;
      }

      id = R.id.rvFace;
      RelativeLayout rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      id = R.id.rvFront;
      RelativeLayout rvFront = ViewBindings.findChildViewById(rootView, id);
      if (rvFront == null) {
        break missingId;
      }

      id = R.id.rvFrontCnic;
      RelativeLayout rvFrontCnic = ViewBindings.findChildViewById(rootView, id);
      if (rvFrontCnic == null) {
        break missingId;
      }

      id = R.id.rvResident;
      RelativeLayout rvResident = ViewBindings.findChildViewById(rootView, id);
      if (rvResident == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tickBack;
      ImageView tickBack = ViewBindings.findChildViewById(rootView, id);
      if (tickBack == null) {
        break missingId;
      }

      id = R.id.tickFront;
      ImageView tickFront = ViewBindings.findChildViewById(rootView, id);
      if (tickFront == null) {
        break missingId;
      }

      id = R.id.tickSelfie;
      ImageView tickSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tickSelfie == null) {
        break missingId;
      }

      // Fields with the tie prefix are TextInputEditText. A view with one of these ids that is not
      // a TextInputEditText fails at the cast described above, not at the null check.
      id = R.id.tieAddress;
      TextInputEditText tieAddress = ViewBindings.findChildViewById(rootView, id);
      if (tieAddress == null) {
        break missingId;
      }

      id = R.id.tieAddressOld;
      TextInputEditText tieAddressOld = ViewBindings.findChildViewById(rootView, id);
      if (tieAddressOld == null) {
        break missingId;
      }

      id = R.id.tieCnicFatherOld;
      TextInputEditText tieCnicFatherOld = ViewBindings.findChildViewById(rootView, id);
      if (tieCnicFatherOld == null) {
        break missingId;
      }

      id = R.id.tieCnicNumber;
      TextInputEditText tieCnicNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieCnicNumber == null) {
        break missingId;
      }

      id = R.id.tieDateOfExpiry;
      TextInputEditText tieDateOfExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tieDateOfExpiry == null) {
        break missingId;
      }

      id = R.id.tieDob;
      TextInputEditText tieDob = ViewBindings.findChildViewById(rootView, id);
      if (tieDob == null) {
        break missingId;
      }

      id = R.id.tieFatherCnicNew;
      TextInputEditText tieFatherCnicNew = ViewBindings.findChildViewById(rootView, id);
      if (tieFatherCnicNew == null) {
        break missingId;
      }

      id = R.id.tieFatherName;
      TextInputEditText tieFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tieFatherName == null) {
        break missingId;
      }

      id = R.id.tieFatherNameNew;
      TextInputEditText tieFatherNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tieFatherNameNew == null) {
        break missingId;
      }

      id = R.id.tieIssueDate;
      TextInputEditText tieIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tieIssueDate == null) {
        break missingId;
      }

      id = R.id.tieMothersName;
      TextInputEditText tieMothersName = ViewBindings.findChildViewById(rootView, id);
      if (tieMothersName == null) {
        break missingId;
      }

      id = R.id.tieMothersNameNew;
      TextInputEditText tieMothersNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tieMothersNameNew == null) {
        break missingId;
      }

      id = R.id.tieNameOld;
      TextInputEditText tieNameOld = ViewBindings.findChildViewById(rootView, id);
      if (tieNameOld == null) {
        break missingId;
      }

      id = R.id.tiePlaceOfBirth;
      TextInputEditText tiePlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tiePlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.tiePlaceOfBirthNew;
      TextInputEditText tiePlaceOfBirthNew = ViewBindings.findChildViewById(rootView, id);
      if (tiePlaceOfBirthNew == null) {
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

      id = R.id.title11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.titleS;
      TextView titleS = ViewBindings.findChildViewById(rootView, id);
      if (titleS == null) {
        break missingId;
      }

      id = R.id.titleS1;
      TextView titleS1 = ViewBindings.findChildViewById(rootView, id);
      if (titleS1 == null) {
        break missingId;
      }

      id = R.id.tvBackdetaildetail;
      TextView tvBackdetaildetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBackdetaildetail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvScanBack;
      TextView tvScanBack = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBack == null) {
        break missingId;
      }

      id = R.id.tvScanFace;
      TextView tvScanFace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFace == null) {
        break missingId;
      }

      // tvScanFron and tvScanFront are separate ids with separate lookups, and the layout must
      // contain both for bind to succeed.
      id = R.id.tvScanFron;
      TextView tvScanFron = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFron == null) {
        break missingId;
      }

      id = R.id.tvScanFront;
      TextView tvScanFront = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFront == null) {
        break missingId;
      }

      id = R.id.tvfacedetail;
      TextView tvfacedetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfacedetail == null) {
        break missingId;
      }

      id = R.id.tvfrontdetail;
      TextView tvfrontdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail == null) {
        break missingId;
      }

      id = R.id.tvfrontdetail1;
      TextView tvfrontdetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail1 == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtbackupload;
      TextView txtbackupload = ViewBindings.findChildViewById(rootView, id);
      if (txtbackupload == null) {
        break missingId;
      }

      id = R.id.txtfaceupload;
      TextView txtfaceupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfaceupload == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means no check broke out of the block.
      id = R.id.txtfrontupload;
      TextView txtfrontupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfrontupload == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and main receive the same
      // object. The argument order must match the constructor's parameter order exactly, because a
      // swap between two arguments of the same type would not be caught by the compiler.
      return new ActivityCnicKycBinding((RelativeLayout) rootView, OldRv, backBar, btnBack, cityRv,
          cityRvOld, dateOfExpiryRv, dateOfIssuenceRv, dateOfbRv, faceBar1, frontBar, im, im1, imR,
          imvBack, imvErrorBack, imvErrorFront, imvFace, imvFront, imvHome, imvRv, imvSelfie,
          infoD, lrIm, main, newRv, rlTop, rv111, rvBack, rvBackCnic, rvEdit0, rvEdit1, rvFace,
          rvFront, rvFrontCnic, rvResident, submit, tickBack, tickFront, tickSelfie, tieAddress,
          tieAddressOld, tieCnicFatherOld, tieCnicNumber, tieDateOfExpiry, tieDob, tieFatherCnicNew,
          tieFatherName, tieFatherNameNew, tieIssueDate, tieMothersName, tieMothersNameNew,
          tieNameOld, tiePlaceOfBirth, tiePlaceOfBirthNew, title, title1, title11, title3, titleS,
          titleS1, tvBackdetaildetail, tvPhone, tvScanBack, tvScanFace, tvScanFron, tvScanFront,
          tvfacedetail, tvfrontdetail, tvfrontdetail1, txtTop, txtbackupload, txtfaceupload,
          txtfrontupload);
    }
    // Converts the numeric id into its full resource name for the message. If the submit button
    // were missing, the text would read "Missing required view with ID:
    // com.eldetec.digikhata:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break. The exception is a NullPointerException carrying the resolved
    // resource name, so inflate passes it on unchanged and nothing is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
