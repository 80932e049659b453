/*
 * Holds typed references to the views of the activity_new_cat_type layout, so callers can reach
 * each one without their own findViewById calls and casts. A caller gets an instance from inflate,
 * which inflates the layout and hands its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each child id in a fixed order and, only when every lookup
 * succeeds, passes the results and the root, cast to RelativeLayout, to the private constructor,
 * which stores them in final fields. If any lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object, so an instance
 * never holds a null view.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewCatTypeBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so the layout's root element must be a RelativeLayout or the cast in bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id animation_view2. The field name is the camel-case form of that id, so search
   * the layout for the underscore spelling rather than the field name.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final LinearLayout bCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnManual;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as a ScrollView, unlike the Button fields around it. bind looks it up as ScrollView, so
   * the element with id btnScrol in the layout must be a ScrollView or a subclass; any other view
   * type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ScrollView btnScrol;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText eName;

  @NonNull
  public final RelativeLayout editCard;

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
   * Bound from the id ib_download; the underscore in the id becomes a capital letter in the field
   * name.
   */
  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final ImageView image;

  /**
   * Bound from the id image_business, written in camel case here in the same way as ibDownload.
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
   * This field and the three TextInputLayout fields after it come from the ids layout_etCity,
   * layout_etLocation, layout_etOtherCat and layout_etOtherType. They are material TextInputLayout
   * containers, separate from the EditText fields etCity, etLocation, etOtherCat and etOtherType
   * declared above.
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
   * Typed as a RelativeLayout even though the fields named linear around it are LinearLayouts.
   * bind looks it up with that type, so treat it as a RelativeLayout when changing its children or
   * layout params.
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
  public final LinearLayout linearMain;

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

  /**
   * A plain LinearLayout, distinct from linearProgressIndicator below, which is a material
   * progress widget with its own id.
   */
  @NonNull
  public final LinearLayout linearProgress;

  /**
   * A material LinearProgressIndicator bound from the id linearProgressIndicator; it shares only
   * its name prefix with the LinearLayout linearProgress.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LinearLayout linearRetail;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearServices;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearShowAll;

  @NonNull
  public final LinearLayout linearShowAllCat;

  @NonNull
  public final LinearLayout linearSports;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final LinearLayout linearWhole;

  @NonNull
  public final LinearLayout linearYesNo;

  /**
   * The androidx NestedScrollView, a different class from the framework ScrollView held in
   * btnScrol; the two are separate views with separate ids.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button openSetting;

  /**
   * Both pLocation and progressBar are framework ProgressBar views bound from their own ids,
   * pLocation and progressBar.
   */
  @NonNull
  public final ProgressBar pLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Bound from the id rl_progress. It is not the view with id rlProgress; that one is stored in
   * rlProgress1 below, so pick the field by id, not by the similar names.
   */
  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Bound from the id rlProgress, which differs from rl_progress only by the underscore and
   * capital. The camel-case form of rlProgress would collide with the field above, so this one
   * carries the suffix 1.
   */
  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlSpinner;

  /**
   * Typed as a LinearLayout, although the rl fields near it are mostly RelativeLayouts; bind looks
   * it up as LinearLayout.
   */
  @NonNull
  public final LinearLayout rlSurvey;

  @NonNull
  public final RelativeLayout rlThanks;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlprofile;

  /**
   * Like rlSurvey, a LinearLayout despite the rl prefix it shares with the RelativeLayout fields.
   */
  @NonNull
  public final LinearLayout rlview;

  /**
   * Also typed as a LinearLayout; code that needs list behaviour cannot get it from this field,
   * because LinearLayout is all that is exposed.
   */
  @NonNull
  public final LinearLayout rvEdit;

  /**
   * The framework Spinner, bound from the id spinner.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * A material TabLayout bound from the id tabDots.
   */
  @NonNull
  public final TabLayout tabDots;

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

  @NonNull
  public final TextView tvGetLocation;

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
  public final TextView txCat;

  @NonNull
  public final TextView txType;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtadress;

  /**
   * v1 to v5 are typed only as View, so bind accepts any view class for these ids, and callers get
   * only the methods of View unless they cast.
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

  /**
   * Bound from the id view and typed as plain View, like v1 to v5.
   */
  @NonNull
  public final View view;

  /**
   * The androidx.viewpager ViewPager class, so the layout element must be that class or a subclass
   * of it for the lookup in bind to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance and it calls this only after every
   * lookup is non-null. Many parameters share a type, so swapping two of them in the call in bind
   * would still compile and silently bind a field to the wrong view; keep the argument order in
   * bind matching this parameter list.
   */
  private ActivityNewCatTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView2, @NonNull LinearLayout bCard,
      @NonNull ImageButton btnBack, @NonNull Button btnGoogle, @NonNull Button btnManual,
      @NonNull Button btnNo, @NonNull Button btnSave, @NonNull ScrollView btnScrol,
      @NonNull Button btnStart, @NonNull Button btnYes, @NonNull EditText eName,
      @NonNull RelativeLayout editCard, @NonNull EditText etCity, @NonNull EditText etFeedback,
      @NonNull EditText etLocation, @NonNull EditText etOtherCat, @NonNull EditText etOtherType,
      @NonNull EditText etOwnerName, @NonNull ImageButton ibAddImage, @NonNull ImageButton ibCross,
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
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearManufacturer,
      @NonNull LinearLayout linearMedical, @NonNull LinearLayout linearMobile,
      @NonNull LinearLayout linearNoPermission, @NonNull LinearLayout linearOther,
      @NonNull LinearLayout linearOtherType, @NonNull LinearLayout linearOwner,
      @NonNull LinearLayout linearProgress,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull LinearLayout linearRetail,
      @NonNull LinearLayout linearSave, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearServices, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearShowAll, @NonNull LinearLayout linearShowAllCat,
      @NonNull LinearLayout linearSports, @NonNull LinearLayout linearType,
      @NonNull LinearLayout linearWhole, @NonNull LinearLayout linearYesNo,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button openSetting,
      @NonNull ProgressBar pLocation, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlSpinner, @NonNull LinearLayout rlSurvey,
      @NonNull RelativeLayout rlThanks, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlprofile, @NonNull LinearLayout rlview, @NonNull LinearLayout rvEdit,
      @NonNull Spinner spinner, @NonNull TabLayout tabDots, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvApparel,
      @NonNull TextView tvAuto, @NonNull TextView tvCity, @NonNull TextView tvDistributor,
      @NonNull TextView tvEdit, @NonNull TextView tvElectronics, @NonNull TextView tvGetLocation,
      @NonNull TextView tvHardware, @NonNull TextView tvHeading, @NonNull TextView tvKids,
      @NonNull TextView tvKirana, @NonNull TextView tvManufacturer, @NonNull TextView tvMedical,
      @NonNull TextView tvMobile, @NonNull TextView tvOther, @NonNull TextView tvOtherType,
      @NonNull TextView tvProgress, @NonNull TextView tvRetail, @NonNull TextView tvServices,
      @NonNull TextView tvSpinner, @NonNull TextView tvSports, @NonNull TextView tvTo,
      @NonNull TextView tvTop, @NonNull TextView tvWhole, @NonNull TextView txCat,
      @NonNull TextView txType, @NonNull TextView txtCreated, @NonNull TextView txtEdit,
      @NonNull TextView txtTop, @NonNull TextView txtadress, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View view,
      @NonNull ViewPager viewPager) {
    // Each assignment copies a reference to a view in the inflated tree; the fields are final, so
    // an instance keeps pointing at the same views for its whole life.
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.bCard = bCard;
    this.btnBack = btnBack;
    this.btnGoogle = btnGoogle;
    this.btnManual = btnManual;
    this.btnNo = btnNo;
    this.btnSave = btnSave;
    this.btnScrol = btnScrol;
    this.btnStart = btnStart;
    this.btnYes = btnYes;
    this.eName = eName;
    this.editCard = editCard;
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
    this.linearMain = linearMain;
    this.linearManufacturer = linearManufacturer;
    this.linearMedical = linearMedical;
    this.linearMobile = linearMobile;
    this.linearNoPermission = linearNoPermission;
    this.linearOther = linearOther;
    this.linearOtherType = linearOtherType;
    this.linearOwner = linearOwner;
    this.linearProgress = linearProgress;
    this.linearProgressIndicator = linearProgressIndicator;
    this.linearRetail = linearRetail;
    this.linearSave = linearSave;
    this.linearSearch = linearSearch;
    this.linearServices = linearServices;
    this.linearShare = linearShare;
    this.linearShowAll = linearShowAll;
    this.linearShowAllCat = linearShowAllCat;
    this.linearSports = linearSports;
    this.linearType = linearType;
    this.linearWhole = linearWhole;
    this.linearYesNo = linearYesNo;
    this.nestedScrollView = nestedScrollView;
    this.openSetting = openSetting;
    this.pLocation = pLocation;
    this.progressBar = progressBar;
    this.rl1 = rl1;
    this.rlProgress = rlProgress;
    this.rlProgress1 = rlProgress1;
    this.rlSpinner = rlSpinner;
    this.rlSurvey = rlSurvey;
    this.rlThanks = rlThanks;
    this.rlTop = rlTop;
    this.rlprofile = rlprofile;
    this.rlview = rlview;
    this.rvEdit = rvEdit;
    this.spinner = spinner;
    this.tabDots = tabDots;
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
    this.txCat = txCat;
    this.txType = txType;
    this.txtCreated = txtCreated;
    this.txtEdit = txtEdit;
    this.txtTop = txtTop;
    this.txtadress = txtadress;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind stored, not a new inflation; repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static ActivityNewCatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false. With no parent, LayoutInflater has nothing to
    // build layout params from, so the root's layout_width and layout_height attributes are not
    // turned into params here, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind would then
    // cast the parent and search the wrong tree. A non-null parent is still used to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_new_cat_type, parent, false);
    // Attaching is done here by hand after inflation. A caller that passes attachToParent true
    // must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, so the same bind path is used whether or not the root was
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable without inflate, for example on a root that was inflated elsewhere. The argument
   * must be the root of this layout: it is cast to RelativeLayout and searched for every child id,
   * and a view missing any one of them makes the call throw.
   */
  @NonNull
  public static ActivityNewCatTypeBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first one missing leaves its id in "id".
    int id;
    // A labeled block: each break jumps straight past the return at the end of the block to the
    // code that reports id, so the method only returns when all lookups succeed. With both etCity
    // and v1 missing, the break at etCity fires first and only etCity's id is reported.
    missingId: {
      // The first lookup; from here the order of lookups decides which id is reported when several
      // are missing, not the order of elements in the layout.
      id = R.id.animation_view2;
      // findChildViewById is generic in its return type, so assigning to a LottieAnimationView
      // inserts a cast; a view with this id but of another class makes this line throw
      // ClassCastException rather than take the null branch.
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.bCard;
      LinearLayout bCard = ViewBindings.findChildViewById(rootView, id);
      if (bCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      Button btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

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

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.editCard;
      RelativeLayout editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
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

      // Looked up as RelativeLayout, matching the field type; a LinearLayout with this id would
      // fail here with a ClassCastException.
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

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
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

      // Looked up as the material LinearProgressIndicator; the LinearLayout found under
      // linearProgress just before is a different id.
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.linearRetail;
      LinearLayout linearRetail = ViewBindings.findChildViewById(rootView, id);
      if (linearRetail == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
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

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearShowAll;
      LinearLayout linearShowAll = ViewBindings.findChildViewById(rootView, id);
      if (linearShowAll == null) {
        break missingId;
      }

      id = R.id.linearShowAllCat;
      LinearLayout linearShowAllCat = ViewBindings.findChildViewById(rootView, id);
      if (linearShowAllCat == null) {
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

      // Typed as the androidx NestedScrollView; a framework ScrollView with this id would not
      // satisfy the cast.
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

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // Looks up the underscore id rl_progress and stores it in the local rlProgress, which
      // becomes the rlProgress field.
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // Looks up the camel-case id rlProgress but stores it in rlProgress1, so the local names
      // here follow the field names, not the ids.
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

      // Looked up as LinearLayout, matching the field, even though the name starts with rl.
      id = R.id.rlSurvey;
      LinearLayout rlSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlSurvey == null) {
        break missingId;
      }

      id = R.id.rlThanks;
      RelativeLayout rlThanks = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rlview;
      LinearLayout rlview = ViewBindings.findChildViewById(rootView, id);
      if (rlview == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      LinearLayout rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      // The framework Spinner; the lookup only checks that a view with this id exists and is a
      // Spinner, it does not check any adapter or items.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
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

      id = R.id.tvGetLocation;
      TextView tvGetLocation = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txCat;
      TextView txCat = ViewBindings.findChildViewById(rootView, id);
      if (txCat == null) {
        break missingId;
      }

      id = R.id.txType;
      TextView txType = ViewBindings.findChildViewById(rootView, id);
      if (txType == null) {
        break missingId;
      }

      id = R.id.txtCreated;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtadress;
      TextView txtadress = ViewBindings.findChildViewById(rootView, id);
      if (txtadress == null) {
        break missingId;
      }

      // Typed as View, so any view class with id v1 passes; only a missing id breaks out here.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local above is non-null and the block falls through
      // to the return.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Builds the binding with every local found above; the root is cast to RelativeLayout only
      // at this point, after all child lookups have succeeded.
      return new ActivityNewCatTypeBinding((RelativeLayout) rootView, animationView2, bCard,
          btnBack, btnGoogle, btnManual, btnNo, btnSave, btnScrol, btnStart, btnYes, eName,
          editCard, etCity, etFeedback, etLocation, etOtherCat, etOtherType, etOwnerName,
          ibAddImage, ibCross, ibDownload, image, imageBusiness, ivArrow, ivClear, ivSearch,
          layoutEtCity, layoutEtLocation, layoutEtOtherCat, layoutEtOtherType, linearAddress,
          linearApparel, linearAuto, linearBName, linearCat, linearCity, linearDistributor,
          linearElectronics, linearFrom, linearGrocery, linearHardware, linearKids, linearMain,
          linearManufacturer, linearMedical, linearMobile, linearNoPermission, linearOther,
          linearOtherType, linearOwner, linearProgress, linearProgressIndicator, linearRetail,
          linearSave, linearSearch, linearServices, linearShare, linearShowAll, linearShowAllCat,
          linearSports, linearType, linearWhole, linearYesNo, nestedScrollView, openSetting,
          pLocation, progressBar, rl1, rlProgress, rlProgress1, rlSpinner, rlSurvey, rlThanks,
          rlTop, rlprofile, rlview, rvEdit, spinner, tabDots, tv1, tv2, tv3, tvApparel, tvAuto,
          tvCity, tvDistributor, tvEdit, tvElectronics, tvGetLocation, tvHardware, tvHeading,
          tvKids, tvKirana, tvManufacturer, tvMedical, tvMobile, tvOther, tvOtherType, tvProgress,
          tvRetail, tvServices, tvSpinner, tvSports, tvTo, tvTop, tvWhole, txCat, txType, txtCreated,
          txtEdit, txtTop, txtadress, v1, v2, v3, v4, v5, view, viewPager);
    }
    // id still holds the first id whose lookup returned null. getResourceName yields the full
    // "package:type/entry" form, e.g. "com.eldetec.digikhata:id/btnBack", and that is appended
    // to the message. Only one id is reported per call. Once it is present in the layout, the next
    // missing one, if any, shows up on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labeled block. A NullPointerException is unchecked, so
    // nothing forces callers of bind or inflate to catch it, and it propagates out of them when
    // the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
