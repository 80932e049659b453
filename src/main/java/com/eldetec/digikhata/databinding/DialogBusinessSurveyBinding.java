/*
 * Holds typed references to the views of the dialog_business_survey layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves each required view id under that root in a fixed order. Only when every id is
 * found does it build an instance whose public final fields point at those views. If any id is
 * absent it throws a NullPointerException naming that id, so a layout edit that drops or renames a
 * view shows up the first time the binding is built.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are made only by bind through the private constructor, so every field is non-null once
 * an instance exists and never changes afterwards. Nothing here re-queries the layout after
 * construction, so views added or replaced later under the root are not reflected in these fields.
 */
public final class DialogBusinessSurveyBinding implements ViewBinding {
  /**
   * The top of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnManual;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSave;

  /**
   * Declared as a ScrollView, not a Button; bind looks it up with R.id.btnScrol, and the
   * assignment there fails if the view with that id is of another type.
   */
  @NonNull
  public final ScrollView btnScrol;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText eName;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etOtherCat;

  @NonNull
  public final EditText etOtherType;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibCross;

  /**
   * Filled from R.id.ib_download, an id spelled with an underscore unlike this field.
   */
  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final ImageView image;

  /**
   * Filled from R.id.image_business.
   */
  @NonNull
  public final ImageView imageBusiness;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This and the other three layoutEt fields come from ids written with an underscore, such as
   * layout_etCity, and are TextInputLayout containers rather than the EditText fields etCity,
   * etLocation, etOtherCat and etOtherType.
   */
  @NonNull
  public final TextInputLayout layoutEtCity;

  @NonNull
  public final TextInputLayout layoutEtLocation;

  @NonNull
  public final TextInputLayout layoutEtOtherCat;

  @NonNull
  public final TextInputLayout layoutEtOtherType;

  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearApparel;

  @NonNull
  public final LinearLayout linearAuto;

  @NonNull
  public final LinearLayout linearBName;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final LinearLayout linearCity;

  @NonNull
  public final LinearLayout linearDistributor;

  @NonNull
  public final LinearLayout linearElectronics;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it, so only RelativeLayout and
   * View methods apply.
   */
  @NonNull
  public final RelativeLayout linearFrom;

  @NonNull
  public final LinearLayout linearGrocery;

  @NonNull
  public final LinearLayout linearHardware;

  @NonNull
  public final LinearLayout linearKids;

  @NonNull
  public final LinearLayout linearManufacturer;

  @NonNull
  public final LinearLayout linearMedical;

  @NonNull
  public final LinearLayout linearMobile;

  @NonNull
  public final LinearLayout linearNoPermission;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearOtherType;

  @NonNull
  public final LinearLayout linearOwner;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * A Material LinearProgressIndicator, not a LinearLayout, although it shares the linear prefix
   * with the container fields around it.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LinearLayout linearProgressLocation;

  @NonNull
  public final LinearLayout linearRetail;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearServices;

  @NonNull
  public final LinearLayout linearSports;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final LinearLayout linearWhole;

  @NonNull
  public final LinearLayout linearYesNo;

  /**
   * An androidx NestedScrollView, separate from the framework ScrollView held in btnScrol.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button openSetting;

  @NonNull
  public final ProgressBar pLocation;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to R.id.rl_progress, while rlProgress1 is bound to R.id.rlProgress; here the field names
   * do not follow the ids, so check bind before using either one.
   */
  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Bound to R.id.rlProgress, not to the rl_progress view held in rlProgress.
   */
  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlSpinner;

  /**
   * Typed LinearLayout, as is rlThanks, unlike the RelativeLayout fields rlTop, rlprofile and
   * rlSpinner.
   */
  @NonNull
  public final LinearLayout rlSurvey;

  @NonNull
  public final LinearLayout rlThanks;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlprofile;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvApparel;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvElectronics;

  /**
   * Typed ImageView, not TextView, so TextView methods such as setText are not available through
   * it.
   */
  @NonNull
  public final ImageView tvGetLocation;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvKids;

  @NonNull
  public final TextView tvKirana;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvMedical;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherType;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetail;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvSports;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWhole;

  @NonNull
  public final TextView txtadress;

  /**
   * Typed as plain View, as are v2 to v5 and view, so any widget class in the layout satisfies
   * bind for these ids, and callers get only View methods.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after each argument has been found non-null. Parameter order must match
   * the argument order of the call in bind exactly: many neighbouring parameters share a type, so
   * a swap would still compile yet store the wrong view in a field.
   */
  private DialogBusinessSurveyBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoogle,
      @NonNull Button btnManual, @NonNull Button btnNo, @NonNull Button btnSave,
      @NonNull ScrollView btnScrol, @NonNull Button btnYes, @NonNull EditText eName,
      @NonNull EditText etCity, @NonNull EditText etFeedback, @NonNull EditText etLocation,
      @NonNull EditText etOtherCat, @NonNull EditText etOtherType, @NonNull EditText etOwnerName,
      @NonNull ImageButton ibAddImage, @NonNull ImageButton ibCross,
      @NonNull ImageButton ibDownload, @NonNull ImageView image, @NonNull ImageView imageBusiness,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull TextInputLayout layoutEtCity, @NonNull TextInputLayout layoutEtLocation,
      @NonNull TextInputLayout layoutEtOtherCat, @NonNull TextInputLayout layoutEtOtherType,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearApparel,
      @NonNull LinearLayout linearAuto, @NonNull LinearLayout linearBName,
      @NonNull LinearLayout linearCat, @NonNull LinearLayout linearCity,
      @NonNull LinearLayout linearDistributor, @NonNull LinearLayout linearElectronics,
      @NonNull RelativeLayout linearFrom, @NonNull LinearLayout linearGrocery,
      @NonNull LinearLayout linearHardware, @NonNull LinearLayout linearKids,
      @NonNull LinearLayout linearManufacturer, @NonNull LinearLayout linearMedical,
      @NonNull LinearLayout linearMobile, @NonNull LinearLayout linearNoPermission,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearOtherType,
      @NonNull LinearLayout linearOwner, @NonNull LinearLayout linearProgress,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull LinearLayout linearProgressLocation, @NonNull LinearLayout linearRetail,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearServices,
      @NonNull LinearLayout linearSports, @NonNull LinearLayout linearType,
      @NonNull LinearLayout linearWhole, @NonNull LinearLayout linearYesNo,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button openSetting,
      @NonNull ProgressBar pLocation, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlSpinner, @NonNull LinearLayout rlSurvey,
      @NonNull LinearLayout rlThanks, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlprofile, @NonNull Spinner spinner, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvApparel,
      @NonNull TextView tvAuto, @NonNull TextView tvCity, @NonNull TextView tvDistributor,
      @NonNull TextView tvEdit, @NonNull TextView tvElectronics, @NonNull ImageView tvGetLocation,
      @NonNull TextView tvHardware, @NonNull TextView tvHeading, @NonNull TextView tvKids,
      @NonNull TextView tvKirana, @NonNull TextView tvManufacturer, @NonNull TextView tvMedical,
      @NonNull TextView tvMobile, @NonNull TextView tvOther, @NonNull TextView tvOtherType,
      @NonNull TextView tvProgress, @NonNull TextView tvRetail, @NonNull TextView tvServices,
      @NonNull TextView tvSpinner, @NonNull TextView tvSports, @NonNull TextView tvTo,
      @NonNull TextView tvTop, @NonNull TextView tvWhole, @NonNull TextView txtadress, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View view) {
    // The assignments carry no checks of their own; the non-null guarantee comes from bind, not
    // from here.
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnManual = btnManual;
    this.btnNo = btnNo;
    this.btnSave = btnSave;
    this.btnScrol = btnScrol;
    this.btnYes = btnYes;
    this.eName = eName;
    this.etCity = etCity;
    this.etFeedback = etFeedback;
    this.etLocation = etLocation;
    this.etOtherCat = etOtherCat;
    this.etOtherType = etOtherType;
    this.etOwnerName = etOwnerName;
    this.ibAddImage = ibAddImage;
    this.ibCross = ibCross;
    this.ibDownload = ibDownload;
    this.image = image;
    this.imageBusiness = imageBusiness;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutEtCity = layoutEtCity;
    this.layoutEtLocation = layoutEtLocation;
    this.layoutEtOtherCat = layoutEtOtherCat;
    this.layoutEtOtherType = layoutEtOtherType;
    this.linearAddress = linearAddress;
    this.linearApparel = linearApparel;
    this.linearAuto = linearAuto;
    this.linearBName = linearBName;
    this.linearCat = linearCat;
    this.linearCity = linearCity;
    this.linearDistributor = linearDistributor;
    this.linearElectronics = linearElectronics;
    this.linearFrom = linearFrom;
    this.linearGrocery = linearGrocery;
    this.linearHardware = linearHardware;
    this.linearKids = linearKids;
    this.linearManufacturer = linearManufacturer;
    this.linearMedical = linearMedical;
    this.linearMobile = linearMobile;
    this.linearNoPermission = linearNoPermission;
    this.linearOther = linearOther;
    this.linearOtherType = linearOtherType;
    this.linearOwner = linearOwner;
    this.linearProgress = linearProgress;
    this.linearProgressIndicator = linearProgressIndicator;
    this.linearProgressLocation = linearProgressLocation;
    this.linearRetail = linearRetail;
    this.linearSearch = linearSearch;
    this.linearServices = linearServices;
    this.linearSports = linearSports;
    this.linearType = linearType;
    this.linearWhole = linearWhole;
    this.linearYesNo = linearYesNo;
    this.nestedScrollView = nestedScrollView;
    this.openSetting = openSetting;
    this.pLocation = pLocation;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
    this.rlProgress1 = rlProgress1;
    this.rlSpinner = rlSpinner;
    this.rlSurvey = rlSurvey;
    this.rlThanks = rlThanks;
    this.rlTop = rlTop;
    this.rlprofile = rlprofile;
    this.spinner = spinner;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvApparel = tvApparel;
    this.tvAuto = tvAuto;
    this.tvCity = tvCity;
    this.tvDistributor = tvDistributor;
    this.tvEdit = tvEdit;
    this.tvElectronics = tvElectronics;
    this.tvGetLocation = tvGetLocation;
    this.tvHardware = tvHardware;
    this.tvHeading = tvHeading;
    this.tvKids = tvKids;
    this.tvKirana = tvKirana;
    this.tvManufacturer = tvManufacturer;
    this.tvMedical = tvMedical;
    this.tvMobile = tvMobile;
    this.tvOther = tvOther;
    this.tvOtherType = tvOtherType;
    this.tvProgress = tvProgress;
    this.tvRetail = tvRetail;
    this.tvServices = tvServices;
    this.tvSpinner = tvSpinner;
    this.tvSports = tvSports;
    this.tvTo = tvTo;
    this.tvTop = tvTop;
    this.tvWhole = tvWhole;
    this.txtadress = txtadress;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.view = view;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout through the covariant
   * return type allowed by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and the caller must add it to a window
   * or view itself.
   */
  @NonNull
  public static DialogBusinessSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never dereferenced in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, and binds it. When attachToParent is true, parent
   * must be non-null, because the root is added with parent.addView.
   */
  @NonNull
  public static DialogBusinessSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: with true, LayoutInflater.inflate would
    // return parent instead of the layout's root, and bind needs the root. Passing parent still
    // lets the inflater build layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.dialog_business_survey, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so an attached root is already in parent if bind then
      // throws for a missing view.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, and no binding is returned.
    return bind(root);
  }

  /**
   * Builds the binding from a root that is already inflated, for example by the inflate methods
   * above. Each id is looked up under rootView in turn; the first lookup that returns null exits
   * the labelled block with id still set to that id, skips the constructor call and reaches the
   * throw at the end.
   */
  @NonNull
  public static DialogBusinessSurveyBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // break missingId jumps straight past the return to the error path, while every found view
    // keeps its own typed local for the constructor call.
    missingId: {
      // findChildViewById is generic and takes its return type from the local variable. A view
      // with this id but a different class therefore fails with ClassCastException at the
      // assignment, not at the null check.
      id = R.id.btnGoogle;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest in
      // this sequence is reported. For example, if both btnManual and btnSave are absent, the loop
      // exits here and the message names btnManual.
      id = R.id.btnManual;
      Button btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScrol;
      ScrollView btnScrol = ViewBindings.findChildViewById(rootView, id);
      if (btnScrol == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.eName;
      EditText eName = ViewBindings.findChildViewById(rootView, id);
      if (eName == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etOtherCat;
      EditText etOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (etOtherCat == null) {
        break missingId;
      }

      id = R.id.etOtherType;
      EditText etOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherType == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.ibAddImage;
      ImageButton ibAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ibAddImage == null) {
        break missingId;
      }

      id = R.id.ibCross;
      ImageButton ibCross = ViewBindings.findChildViewById(rootView, id);
      if (ibCross == null) {
        break missingId;
      }

      // Refers to R.id.ib_download, so renaming that id in the layout stops this line compiling
      // until the reference is updated to match.
      id = R.id.ib_download;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_business;
      ImageView imageBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageBusiness == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The four TextInputLayout ids use an underscore form, layout_etCity through
      // layout_etOtherType.
      id = R.id.layout_etCity;
      TextInputLayout layoutEtCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtCity == null) {
        break missingId;
      }

      id = R.id.layout_etLocation;
      TextInputLayout layoutEtLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtLocation == null) {
        break missingId;
      }

      id = R.id.layout_etOtherCat;
      TextInputLayout layoutEtOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtOtherCat == null) {
        break missingId;
      }

      id = R.id.layout_etOtherType;
      TextInputLayout layoutEtOtherType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtOtherType == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      LinearLayout linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linearApparel;
      LinearLayout linearApparel = ViewBindings.findChildViewById(rootView, id);
      if (linearApparel == null) {
        break missingId;
      }

      id = R.id.linearAuto;
      LinearLayout linearAuto = ViewBindings.findChildViewById(rootView, id);
      if (linearAuto == null) {
        break missingId;
      }

      id = R.id.linearBName;
      LinearLayout linearBName = ViewBindings.findChildViewById(rootView, id);
      if (linearBName == null) {
        break missingId;
      }

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      id = R.id.linearCity;
      LinearLayout linearCity = ViewBindings.findChildViewById(rootView, id);
      if (linearCity == null) {
        break missingId;
      }

      id = R.id.linearDistributor;
      LinearLayout linearDistributor = ViewBindings.findChildViewById(rootView, id);
      if (linearDistributor == null) {
        break missingId;
      }

      id = R.id.linearElectronics;
      LinearLayout linearElectronics = ViewBindings.findChildViewById(rootView, id);
      if (linearElectronics == null) {
        break missingId;
      }

      id = R.id.linearFrom;
      RelativeLayout linearFrom = ViewBindings.findChildViewById(rootView, id);
      if (linearFrom == null) {
        break missingId;
      }

      id = R.id.linearGrocery;
      LinearLayout linearGrocery = ViewBindings.findChildViewById(rootView, id);
      if (linearGrocery == null) {
        break missingId;
      }

      id = R.id.linearHardware;
      LinearLayout linearHardware = ViewBindings.findChildViewById(rootView, id);
      if (linearHardware == null) {
        break missingId;
      }

      id = R.id.linearKids;
      LinearLayout linearKids = ViewBindings.findChildViewById(rootView, id);
      if (linearKids == null) {
        break missingId;
      }

      id = R.id.linearManufacturer;
      LinearLayout linearManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (linearManufacturer == null) {
        break missingId;
      }

      id = R.id.linearMedical;
      LinearLayout linearMedical = ViewBindings.findChildViewById(rootView, id);
      if (linearMedical == null) {
        break missingId;
      }

      id = R.id.linearMobile;
      LinearLayout linearMobile = ViewBindings.findChildViewById(rootView, id);
      if (linearMobile == null) {
        break missingId;
      }

      id = R.id.linearNoPermission;
      LinearLayout linearNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (linearNoPermission == null) {
        break missingId;
      }

      id = R.id.linearOther;
      LinearLayout linearOther = ViewBindings.findChildViewById(rootView, id);
      if (linearOther == null) {
        break missingId;
      }

      id = R.id.linearOtherType;
      LinearLayout linearOtherType = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherType == null) {
        break missingId;
      }

      id = R.id.linearOwner;
      LinearLayout linearOwner = ViewBindings.findChildViewById(rootView, id);
      if (linearOwner == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.linearProgressLocation;
      LinearLayout linearProgressLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressLocation == null) {
        break missingId;
      }

      id = R.id.linearRetail;
      LinearLayout linearRetail = ViewBindings.findChildViewById(rootView, id);
      if (linearRetail == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearServices;
      LinearLayout linearServices = ViewBindings.findChildViewById(rootView, id);
      if (linearServices == null) {
        break missingId;
      }

      id = R.id.linearSports;
      LinearLayout linearSports = ViewBindings.findChildViewById(rootView, id);
      if (linearSports == null) {
        break missingId;
      }

      id = R.id.linearType;
      LinearLayout linearType = ViewBindings.findChildViewById(rootView, id);
      if (linearType == null) {
        break missingId;
      }

      id = R.id.linearWhole;
      LinearLayout linearWhole = ViewBindings.findChildViewById(rootView, id);
      if (linearWhole == null) {
        break missingId;
      }

      id = R.id.linearYesNo;
      LinearLayout linearYesNo = ViewBindings.findChildViewById(rootView, id);
      if (linearYesNo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.openSetting;
      Button openSetting = ViewBindings.findChildViewById(rootView, id);
      if (openSetting == null) {
        break missingId;
      }

      id = R.id.pLocation;
      ProgressBar pLocation = ViewBindings.findChildViewById(rootView, id);
      if (pLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rl_progress and rlProgress are distinct ids; this one goes into the local rlProgress, and
      // the next into rlProgress1.
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rlSurvey;
      LinearLayout rlSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlSurvey == null) {
        break missingId;
      }

      id = R.id.rlThanks;
      LinearLayout rlThanks = ViewBindings.findChildViewById(rootView, id);
      if (rlThanks == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlprofile;
      RelativeLayout rlprofile = ViewBindings.findChildViewById(rootView, id);
      if (rlprofile == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvApparel;
      TextView tvApparel = ViewBindings.findChildViewById(rootView, id);
      if (tvApparel == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvElectronics;
      TextView tvElectronics = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronics == null) {
        break missingId;
      }

      // Looked up as ImageView, so the view with id tvGetLocation must be an ImageView or a
      // subclass such as ImageButton.
      id = R.id.tvGetLocation;
      ImageView tvGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tvHardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvKids;
      TextView tvKids = ViewBindings.findChildViewById(rootView, id);
      if (tvKids == null) {
        break missingId;
      }

      id = R.id.tvKirana;
      TextView tvKirana = ViewBindings.findChildViewById(rootView, id);
      if (tvKirana == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvMedical;
      TextView tvMedical = ViewBindings.findChildViewById(rootView, id);
      if (tvMedical == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOtherType;
      TextView tvOtherType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherType == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRetail;
      TextView tvRetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRetail == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tvSports;
      TextView tvSports = ViewBindings.findChildViewById(rootView, id);
      if (tvSports == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      id = R.id.txtadress;
      TextView txtadress = ViewBindings.findChildViewById(rootView, id);
      if (txtadress == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every id resolved to a view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another class
      // that has every id therefore throws ClassCastException here rather than the missing-view
      // error.
      return new DialogBusinessSurveyBinding((LinearLayout) rootView, btnGoogle, btnManual, btnNo,
          btnSave, btnScrol, btnYes, eName, etCity, etFeedback, etLocation, etOtherCat, etOtherType,
          etOwnerName, ibAddImage, ibCross, ibDownload, image, imageBusiness, ivArrow, ivClear,
          ivSearch, layoutEtCity, layoutEtLocation, layoutEtOtherCat, layoutEtOtherType,
          linearAddress, linearApparel, linearAuto, linearBName, linearCat, linearCity,
          linearDistributor, linearElectronics, linearFrom, linearGrocery, linearHardware,
          linearKids, linearManufacturer, linearMedical, linearMobile, linearNoPermission,
          linearOther, linearOtherType, linearOwner, linearProgress, linearProgressIndicator,
          linearProgressLocation, linearRetail, linearSearch, linearServices, linearSports,
          linearType, linearWhole, linearYesNo, nestedScrollView, openSetting, pLocation,
          progressBar, rlProgress, rlProgress1, rlSpinner, rlSurvey, rlThanks, rlTop, rlprofile,
          spinner, tv1, tv2, tv3, tvApparel, tvAuto, tvCity, tvDistributor, tvEdit, tvElectronics,
          tvGetLocation, tvHardware, tvHeading, tvKids, tvKirana, tvManufacturer, tvMedical,
          tvMobile, tvOther, tvOtherType, tvProgress, tvRetail, tvServices, tvSpinner, tvSports,
          tvTo, tvTop, tvWhole, txtadress, v1, v2, v3, v4, v5, view);
    }
    // Reached only by a break, with id holding the id of the failed lookup. getResourceName turns
    // it into the full package:type/entry form, for example a name ending in id/btnManual when
    // btnManual was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly filled instance. The
    // message carries the resolved resource name rather than the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
