/*
 * Gives typed, named access to the views of the activity_cards layout, so callers don't need
 * repeated findViewById calls and casts. A caller either inflates the layout through an inflate
 * method or passes an existing tree to bind; both paths end in bind. bind looks up each required
 * child by its resource id and stops at the first one that is absent; if all are present it builds
 * one instance that holds them. That instance keeps the root and one final public field per child
 * view, fixed for its lifetime. Nothing here adds listeners or changes a view; callers read the
 * fields and drive the views themselves.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * type. Instances come only from bind, because the constructor is private. So every instance a
 * caller holds has passed bind's null checks on each view. The object holds plain references to
 * the views. While a binding is reachable, its whole view tree stays reachable too, so a holder
 * whose lifetime outlasts the views should drop its binding when they go away.
 */
public final class ActivityCardsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed RelativeLayout because bind casts the view it is given
   * to that class. Handing bind a root of any other class fails with a ClassCastException, but
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDetails;

  /**
   * The EditText fields are the layout's text inputs. A caller reads entered text from them, for
   * example with getText, and this class neither reads it nor validates it. Because each is a
   * separate typed field, a layout change that turns one of these ids into a non-EditText view
   * would show up in bind as a failed cast rather than as a silent mismatch.
   */
  @NonNull
  public final EditText etAreaLocality;

  @NonNull
  public final EditText etBusinessName;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etOtherCat;

  @NonNull
  public final EditText etOtherType;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etShopBuilding;

  /**
   * The one ImageButton is looked up under its own id like every other view. The binding attaches
   * no click handling to it; any behaviour comes from the code that holds this binding.
   */
  @NonNull
  public final ImageButton ibBack;

  /**
   * The ImageView fields hold the image views of the layout. This class only stores them and sets
   * no image or drawable.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivOwnerName;

  @NonNull
  public final ImageView ivType;

  /**
   * The LinearLayout fields are containers found by id like the other views. Their children, where
   * the layout gives them ids, are bound separately as their own fields. The binding doesn't link
   * a container to its children, so showing or hiding a container is up to the caller, and that
   * also affects any bound views inside it.
   */
  @NonNull
  public final LinearLayout linearAddDetails;

  @NonNull
  public final LinearLayout linearApparel;

  @NonNull
  public final LinearLayout linearAuto;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final LinearLayout linearCountryCode;

  @NonNull
  public final LinearLayout linearDistributor;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearDownloadShare;

  @NonNull
  public final LinearLayout linearEditAddress;

  @NonNull
  public final LinearLayout linearEditBusinessName;

  @NonNull
  public final LinearLayout linearEditCat;

  @NonNull
  public final LinearLayout linearEditMail;

  @NonNull
  public final LinearLayout linearEditNumber;

  @NonNull
  public final LinearLayout linearEditOwnerName;

  @NonNull
  public final LinearLayout linearEditType;

  @NonNull
  public final LinearLayout linearElectronics;

  @NonNull
  public final LinearLayout linearGrocery;

  @NonNull
  public final LinearLayout linearHardware;

  @NonNull
  public final LinearLayout linearKids;

  @NonNull
  public final LinearLayout linearListCat;

  @NonNull
  public final LinearLayout linearListType;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearManufacturer;

  @NonNull
  public final LinearLayout linearMedical;

  @NonNull
  public final LinearLayout linearMobile;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearOtherType;

  @NonNull
  public final LinearLayout linearRetail;

  @NonNull
  public final LinearLayout linearSaveAddress;

  @NonNull
  public final LinearLayout linearSaveBusName;

  @NonNull
  public final LinearLayout linearSaveCat;

  @NonNull
  public final LinearLayout linearSaveMail;

  @NonNull
  public final LinearLayout linearSaveNumber;

  @NonNull
  public final LinearLayout linearSaveOwnerName;

  @NonNull
  public final LinearLayout linearSaveType;

  @NonNull
  public final LinearLayout linearServices;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearSports;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final LinearLayout linearWhole;

  /**
   * The only ProgressBar in the binding. It is stored as found, and its visibility and progress
   * are whatever the layout and the calling code set.
   */
  @NonNull
  public final ProgressBar pLocation;

  /**
   * The RelativeLayout fields here are inner containers, separate from rootView even though they
   * share its class. bind finds each one by id below the root, not by casting the root.
   */
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBusinessName;

  @NonNull
  public final RelativeLayout rlCat;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlOtherCat;

  @NonNull
  public final RelativeLayout rlOtherType;

  @NonNull
  public final RelativeLayout rlOwnerName;

  @NonNull
  public final RelativeLayout rlType;

  /**
   * The material TabLayout is bound as its own type, so callers can use its tab API directly. This
   * class doesn't connect it to viewPager; a caller must do that if the two are meant to move
   * together.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The tv-prefixed TextView fields are bound one id at a time in the order they are declared. If
   * several are missing from the layout, only the first one in that order is reported.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApparel;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvElectronics;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGetLocation;

  @NonNull
  public final TextView tvHardware;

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
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherType;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRegisteredMobile;

  @NonNull
  public final TextView tvRetail;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSports;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWhole;

  /**
   * The txt-prefixed TextView fields are typed exactly like the tv-prefixed ones. The prefix is
   * part of the layout id, so renaming an id in the layout renames the field and breaks callers
   * that used the old name.
   */
  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtListCat;

  @NonNull
  public final TextView txtListType;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtSaveAddress;

  @NonNull
  public final TextView txtSaveBusName;

  @NonNull
  public final TextView txtSaveCat;

  @NonNull
  public final TextView txtSaveMail;

  @NonNull
  public final TextView txtSaveNumber;

  @NonNull
  public final TextView txtSaveOwnerName;

  @NonNull
  public final TextView txtSaveType;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtType;

  /**
   * The ViewPager is the last lookup in bind. It is reached only if every earlier view was found,
   * so a missing viewPager is reported only when nothing before it is missing. No adapter is set
   * here; a caller must attach one before the pager shows pages.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to construct an instance is through bind, which guarantees every
   * argument is non-null. The parameter order must match the argument order of the single call in
   * bind exactly. Many parameters share a type, so swapping two of the same type would still
   * compile, and two fields would then silently point at each other's views.
   */
  private ActivityCardsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddDetails,
      @NonNull EditText etAreaLocality, @NonNull EditText etBusinessName,
      @NonNull EditText etMail, @NonNull EditText etNumber, @NonNull EditText etOtherCat,
      @NonNull EditText etOtherType, @NonNull EditText etOwnerName,
      @NonNull EditText etShopBuilding, @NonNull ImageButton ibBack, @NonNull ImageView ivAddress,
      @NonNull ImageView ivBusiness, @NonNull ImageView ivCat, @NonNull ImageView ivCity,
      @NonNull ImageView ivEmail, @NonNull ImageView ivFlag, @NonNull ImageView ivMobile,
      @NonNull ImageView ivOwnerName, @NonNull ImageView ivType,
      @NonNull LinearLayout linearAddDetails, @NonNull LinearLayout linearApparel,
      @NonNull LinearLayout linearAuto, @NonNull LinearLayout linearCat,
      @NonNull LinearLayout linearCountryCode, @NonNull LinearLayout linearDistributor,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearDownloadShare,
      @NonNull LinearLayout linearEditAddress, @NonNull LinearLayout linearEditBusinessName,
      @NonNull LinearLayout linearEditCat, @NonNull LinearLayout linearEditMail,
      @NonNull LinearLayout linearEditNumber, @NonNull LinearLayout linearEditOwnerName,
      @NonNull LinearLayout linearEditType, @NonNull LinearLayout linearElectronics,
      @NonNull LinearLayout linearGrocery, @NonNull LinearLayout linearHardware,
      @NonNull LinearLayout linearKids, @NonNull LinearLayout linearListCat,
      @NonNull LinearLayout linearListType, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearManufacturer, @NonNull LinearLayout linearMedical,
      @NonNull LinearLayout linearMobile, @NonNull LinearLayout linearOther,
      @NonNull LinearLayout linearOtherType, @NonNull LinearLayout linearRetail,
      @NonNull LinearLayout linearSaveAddress, @NonNull LinearLayout linearSaveBusName,
      @NonNull LinearLayout linearSaveCat, @NonNull LinearLayout linearSaveMail,
      @NonNull LinearLayout linearSaveNumber, @NonNull LinearLayout linearSaveOwnerName,
      @NonNull LinearLayout linearSaveType, @NonNull LinearLayout linearServices,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearSports,
      @NonNull LinearLayout linearType, @NonNull LinearLayout linearWhole,
      @NonNull ProgressBar pLocation, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBusinessName,
      @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlCity,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlMobile,
      @NonNull RelativeLayout rlOtherCat, @NonNull RelativeLayout rlOtherType,
      @NonNull RelativeLayout rlOwnerName, @NonNull RelativeLayout rlType,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAddress, @NonNull TextView tvApparel,
      @NonNull TextView tvAuto, @NonNull TextView tvBusinessName, @NonNull TextView tvCat,
      @NonNull TextView tvCity, @NonNull TextView tvCountryCode, @NonNull TextView tvDistributor,
      @NonNull TextView tvElectronics, @NonNull TextView tvEmail,
      @NonNull TextView tvGetLocation, @NonNull TextView tvHardware, @NonNull TextView tvKids,
      @NonNull TextView tvKirana, @NonNull TextView tvManufacturer, @NonNull TextView tvMedical,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileNumber, @NonNull TextView tvOther,
      @NonNull TextView tvOtherType, @NonNull TextView tvOwnerName,
      @NonNull TextView tvRegisteredMobile, @NonNull TextView tvRetail,
      @NonNull TextView tvServices, @NonNull TextView tvSports, @NonNull TextView tvType,
      @NonNull TextView tvWhole, @NonNull TextView txtAddress, @NonNull TextView txtCat,
      @NonNull TextView txtListCat, @NonNull TextView txtListType, @NonNull TextView txtMobile,
      @NonNull TextView txtSaveAddress, @NonNull TextView txtSaveBusName,
      @NonNull TextView txtSaveCat, @NonNull TextView txtSaveMail, @NonNull TextView txtSaveNumber,
      @NonNull TextView txtSaveOwnerName, @NonNull TextView txtSaveType, @NonNull TextView txtTop,
      @NonNull TextView txtType, @NonNull ViewPager viewPager) {
    // Each final field is assigned exactly once, as Java requires for final fields. After this
    // constructor returns, no field of the instance can point to a different view.
    this.rootView = rootView;
    this.btnAddDetails = btnAddDetails;
    this.etAreaLocality = etAreaLocality;
    this.etBusinessName = etBusinessName;
    this.etMail = etMail;
    this.etNumber = etNumber;
    this.etOtherCat = etOtherCat;
    this.etOtherType = etOtherType;
    this.etOwnerName = etOwnerName;
    this.etShopBuilding = etShopBuilding;
    this.ibBack = ibBack;
    this.ivAddress = ivAddress;
    this.ivBusiness = ivBusiness;
    this.ivCat = ivCat;
    this.ivCity = ivCity;
    this.ivEmail = ivEmail;
    this.ivFlag = ivFlag;
    this.ivMobile = ivMobile;
    this.ivOwnerName = ivOwnerName;
    this.ivType = ivType;
    this.linearAddDetails = linearAddDetails;
    this.linearApparel = linearApparel;
    this.linearAuto = linearAuto;
    this.linearCat = linearCat;
    this.linearCountryCode = linearCountryCode;
    this.linearDistributor = linearDistributor;
    this.linearDownload = linearDownload;
    this.linearDownloadShare = linearDownloadShare;
    this.linearEditAddress = linearEditAddress;
    this.linearEditBusinessName = linearEditBusinessName;
    this.linearEditCat = linearEditCat;
    this.linearEditMail = linearEditMail;
    this.linearEditNumber = linearEditNumber;
    this.linearEditOwnerName = linearEditOwnerName;
    this.linearEditType = linearEditType;
    this.linearElectronics = linearElectronics;
    this.linearGrocery = linearGrocery;
    this.linearHardware = linearHardware;
    this.linearKids = linearKids;
    this.linearListCat = linearListCat;
    this.linearListType = linearListType;
    this.linearMain = linearMain;
    this.linearManufacturer = linearManufacturer;
    this.linearMedical = linearMedical;
    this.linearMobile = linearMobile;
    this.linearOther = linearOther;
    this.linearOtherType = linearOtherType;
    this.linearRetail = linearRetail;
    this.linearSaveAddress = linearSaveAddress;
    this.linearSaveBusName = linearSaveBusName;
    this.linearSaveCat = linearSaveCat;
    this.linearSaveMail = linearSaveMail;
    this.linearSaveNumber = linearSaveNumber;
    this.linearSaveOwnerName = linearSaveOwnerName;
    this.linearSaveType = linearSaveType;
    this.linearServices = linearServices;
    this.linearShare = linearShare;
    this.linearSports = linearSports;
    this.linearType = linearType;
    this.linearWhole = linearWhole;
    this.pLocation = pLocation;
    this.rlAddress = rlAddress;
    this.rlBottom = rlBottom;
    this.rlBusinessName = rlBusinessName;
    this.rlCat = rlCat;
    this.rlCity = rlCity;
    this.rlEmail = rlEmail;
    this.rlMobile = rlMobile;
    this.rlOtherCat = rlOtherCat;
    this.rlOtherType = rlOtherType;
    this.rlOwnerName = rlOwnerName;
    this.rlType = rlType;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvApparel = tvApparel;
    this.tvAuto = tvAuto;
    this.tvBusinessName = tvBusinessName;
    this.tvCat = tvCat;
    this.tvCity = tvCity;
    this.tvCountryCode = tvCountryCode;
    this.tvDistributor = tvDistributor;
    this.tvElectronics = tvElectronics;
    this.tvEmail = tvEmail;
    this.tvGetLocation = tvGetLocation;
    this.tvHardware = tvHardware;
    this.tvKids = tvKids;
    this.tvKirana = tvKirana;
    this.tvManufacturer = tvManufacturer;
    this.tvMedical = tvMedical;
    this.tvMobile = tvMobile;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOther = tvOther;
    this.tvOtherType = tvOtherType;
    this.tvOwnerName = tvOwnerName;
    this.tvRegisteredMobile = tvRegisteredMobile;
    this.tvRetail = tvRetail;
    this.tvServices = tvServices;
    this.tvSports = tvSports;
    this.tvType = tvType;
    this.tvWhole = tvWhole;
    this.txtAddress = txtAddress;
    this.txtCat = txtCat;
    this.txtListCat = txtListCat;
    this.txtListType = txtListType;
    this.txtMobile = txtMobile;
    this.txtSaveAddress = txtSaveAddress;
    this.txtSaveBusName = txtSaveBusName;
    this.txtSaveCat = txtSaveCat;
    this.txtSaveMail = txtSaveMail;
    this.txtSaveNumber = txtSaveNumber;
    this.txtSaveOwnerName = txtSaveOwnerName;
    this.txtSaveType = txtSaveType;
    this.txtTop = txtTop;
    this.txtType = txtType;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root that bind received. Callers pass it to setContentView or add it to a
   * parent. Its type is narrowed from View to RelativeLayout, which Java allows on an override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the result as its whole content. No parent is given,
   * so the root's layout params come only from the layout file itself.
   */
  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false takes the branch in the three-argument form
    // that never touches parent. So this overload can't fail at addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_cards and then binds it. When a parent is given, it supplies layout params
   * to the new root even if attachToParent is false. If attachToParent is true, the parent must
   * not be null.
   */
  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. That way LayoutInflater returns the layout's own
    // root rather than the parent, and bind gets the RelativeLayout it expects instead of the
    // parent view group.
    View root = inflater.inflate(R.layout.activity_cards, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true and parent is null, the
    // addView call below throws a NullPointerException before bind runs.
    if (attachToParent) {
      // Adds the new root as the last child of parent, so the parent holds the root whether or not
      // bind later fails on a missing view.
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached, because bind searches only below
    // the root, not through the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, for example a view passed in by a
   * framework. The tree must contain every id below and have a RelativeLayout root. It returns a
   * new binding on each call, and two bindings of the same tree share the same view objects.
   */
  @NonNull
  public static ActivityCardsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A labeled block, not a loop. Each break jumps straight past the return to the error path
    // below, with id still holding the last id tried. Falling off the end of the block is
    // impossible, because the block ends in a return.
    missingId: {
      // Each lookup first stores its id in the shared variable before searching. The error path
      // reads only that variable, so this assignment must come before the findChildViewById call,
      // or a failure would report the previous view's id.
      id = R.id.btnAddDetails;
      // findChildViewById searches the views below rootView and returns null when no descendant
      // has this id. The result is cast to Button through the generic return type, so a view with
      // this id but a different class fails with a ClassCastException here rather than reaching
      // the null check.
      Button btnAddDetails = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id below the root. The method then
      // gives up at once; any later views are not looked up at all.
      if (btnAddDetails == null) {
        break missingId;
      }

      // Same pattern as above. For example, if btnAddDetails is found but etAreaLocality is not,
      // id holds R.id.etAreaLocality when the break runs, and the exception message names
      // etAreaLocality.
      id = R.id.etAreaLocality;
      EditText etAreaLocality = ViewBindings.findChildViewById(rootView, id);
      if (etAreaLocality == null) {
        break missingId;
      }

      id = R.id.etBusinessName;
      EditText etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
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

      id = R.id.etShopBuilding;
      EditText etShopBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etShopBuilding == null) {
        break missingId;
      }

      // The pattern is the same for every view type. Only the declared local type changes, and it
      // decides which class the looked-up view is cast to.
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivBusiness;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivCity;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivOwnerName;
      ImageView ivOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerName == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The LinearLayout lookups start here. A missing container is reported by its own id, even
      // if views that sit inside it were found earlier under their own ids elsewhere in the tree.
      id = R.id.linearAddDetails;
      LinearLayout linearAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearAddDetails == null) {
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

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      id = R.id.linearCountryCode;
      LinearLayout linearCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCountryCode == null) {
        break missingId;
      }

      id = R.id.linearDistributor;
      LinearLayout linearDistributor = ViewBindings.findChildViewById(rootView, id);
      if (linearDistributor == null) {
        break missingId;
      }

      id = R.id.linearDownload;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linearDownloadShare;
      LinearLayout linearDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (linearDownloadShare == null) {
        break missingId;
      }

      id = R.id.linearEditAddress;
      LinearLayout linearEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearEditAddress == null) {
        break missingId;
      }

      id = R.id.linearEditBusinessName;
      LinearLayout linearEditBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (linearEditBusinessName == null) {
        break missingId;
      }

      id = R.id.linearEditCat;
      LinearLayout linearEditCat = ViewBindings.findChildViewById(rootView, id);
      if (linearEditCat == null) {
        break missingId;
      }

      id = R.id.linearEditMail;
      LinearLayout linearEditMail = ViewBindings.findChildViewById(rootView, id);
      if (linearEditMail == null) {
        break missingId;
      }

      id = R.id.linearEditNumber;
      LinearLayout linearEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearEditNumber == null) {
        break missingId;
      }

      id = R.id.linearEditOwnerName;
      LinearLayout linearEditOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (linearEditOwnerName == null) {
        break missingId;
      }

      id = R.id.linearEditType;
      LinearLayout linearEditType = ViewBindings.findChildViewById(rootView, id);
      if (linearEditType == null) {
        break missingId;
      }

      id = R.id.linearElectronics;
      LinearLayout linearElectronics = ViewBindings.findChildViewById(rootView, id);
      if (linearElectronics == null) {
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

      id = R.id.linearListCat;
      LinearLayout linearListCat = ViewBindings.findChildViewById(rootView, id);
      if (linearListCat == null) {
        break missingId;
      }

      id = R.id.linearListType;
      LinearLayout linearListType = ViewBindings.findChildViewById(rootView, id);
      if (linearListType == null) {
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

      id = R.id.linearRetail;
      LinearLayout linearRetail = ViewBindings.findChildViewById(rootView, id);
      if (linearRetail == null) {
        break missingId;
      }

      id = R.id.linearSaveAddress;
      LinearLayout linearSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveAddress == null) {
        break missingId;
      }

      id = R.id.linearSaveBusName;
      LinearLayout linearSaveBusName = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveBusName == null) {
        break missingId;
      }

      id = R.id.linearSaveCat;
      LinearLayout linearSaveCat = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveCat == null) {
        break missingId;
      }

      id = R.id.linearSaveMail;
      LinearLayout linearSaveMail = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveMail == null) {
        break missingId;
      }

      id = R.id.linearSaveNumber;
      LinearLayout linearSaveNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveNumber == null) {
        break missingId;
      }

      id = R.id.linearSaveOwnerName;
      LinearLayout linearSaveOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveOwnerName == null) {
        break missingId;
      }

      id = R.id.linearSaveType;
      LinearLayout linearSaveType = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveType == null) {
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

      // The ProgressBar lookup. Like every other lookup, it makes its view required; a layout
      // variant without it makes bind throw rather than return a binding with a null field.
      id = R.id.pLocation;
      ProgressBar pLocation = ViewBindings.findChildViewById(rootView, id);
      if (pLocation == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBusinessName;
      RelativeLayout rlBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessName == null) {
        break missingId;
      }

      id = R.id.rlCat;
      RelativeLayout rlCat = ViewBindings.findChildViewById(rootView, id);
      if (rlCat == null) {
        break missingId;
      }

      id = R.id.rlCity;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlMobile;
      RelativeLayout rlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlMobile == null) {
        break missingId;
      }

      id = R.id.rlOtherCat;
      RelativeLayout rlOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherCat == null) {
        break missingId;
      }

      id = R.id.rlOtherType;
      RelativeLayout rlOtherType = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherType == null) {
        break missingId;
      }

      id = R.id.rlOwnerName;
      RelativeLayout rlOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnerName == null) {
        break missingId;
      }

      id = R.id.rlType;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      // TabLayout is a material components class. Its cast therefore depends on that library being
      // present, since the layout must have built an instance of it under this id.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvElectronics;
      TextView tvElectronics = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronics == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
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

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvRegisteredMobile;
      TextView tvRegisteredMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredMobile == null) {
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

      id = R.id.tvSports;
      TextView tvSports = ViewBindings.findChildViewById(rootView, id);
      if (tvSports == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txtListCat;
      TextView txtListCat = ViewBindings.findChildViewById(rootView, id);
      if (txtListCat == null) {
        break missingId;
      }

      id = R.id.txtListType;
      TextView txtListType = ViewBindings.findChildViewById(rootView, id);
      if (txtListType == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtSaveAddress;
      TextView txtSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveAddress == null) {
        break missingId;
      }

      id = R.id.txtSaveBusName;
      TextView txtSaveBusName = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveBusName == null) {
        break missingId;
      }

      id = R.id.txtSaveCat;
      TextView txtSaveCat = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveCat == null) {
        break missingId;
      }

      id = R.id.txtSaveMail;
      TextView txtSaveMail = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveMail == null) {
        break missingId;
      }

      id = R.id.txtSaveNumber;
      TextView txtSaveNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveNumber == null) {
        break missingId;
      }

      id = R.id.txtSaveOwnerName;
      TextView txtSaveOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveOwnerName == null) {
        break missingId;
      }

      id = R.id.txtSaveType;
      TextView txtSaveType = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveType == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Last lookup. After this check, every local passed to the constructor is known to be
      // non-null.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is where the root is cast to RelativeLayout. A root of another class throws a
      // ClassCastException here, after all child lookups have passed, so a wrong root class is
      // never reported as a missing view.
      return new ActivityCardsBinding((RelativeLayout) rootView, btnAddDetails, etAreaLocality,
          etBusinessName, etMail, etNumber, etOtherCat, etOtherType, etOwnerName, etShopBuilding,
          ibBack, ivAddress, ivBusiness, ivCat, ivCity, ivEmail, ivFlag, ivMobile, ivOwnerName,
          ivType, linearAddDetails, linearApparel, linearAuto, linearCat, linearCountryCode,
          linearDistributor, linearDownload, linearDownloadShare, linearEditAddress,
          linearEditBusinessName, linearEditCat, linearEditMail, linearEditNumber,
          linearEditOwnerName, linearEditType, linearElectronics, linearGrocery, linearHardware,
          linearKids, linearListCat, linearListType, linearMain, linearManufacturer, linearMedical,
          linearMobile, linearOther, linearOtherType, linearRetail, linearSaveAddress,
          linearSaveBusName, linearSaveCat, linearSaveMail, linearSaveNumber, linearSaveOwnerName,
          linearSaveType, linearServices, linearShare, linearSports, linearType, linearWhole,
          pLocation, rlAddress, rlBottom, rlBusinessName, rlCat, rlCity, rlEmail, rlMobile,
          rlOtherCat, rlOtherType, rlOwnerName, rlType, tabLayout, tvAddress, tvApparel, tvAuto,
          tvBusinessName, tvCat, tvCity, tvCountryCode, tvDistributor, tvElectronics, tvEmail,
          tvGetLocation, tvHardware, tvKids, tvKirana, tvManufacturer, tvMedical, tvMobile,
          tvMobileNumber, tvOther, tvOtherType, tvOwnerName, tvRegisteredMobile, tvRetail,
          tvServices, tvSports, tvType, tvWhole, txtAddress, txtCat, txtListCat, txtListType,
          txtMobile, txtSaveAddress, txtSaveBusName, txtSaveCat, txtSaveMail, txtSaveNumber,
          txtSaveOwnerName, txtSaveType, txtTop, txtType, viewPager);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName returns
    // the full form, for example "com.eldetec.digikhata:id/txtTop", so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller can never get a
    // binding with an absent view. Only the first missing id, in lookup order, appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
