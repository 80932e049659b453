/*
 * Binds the views of the card_categories_bottom_sheet layout to typed fields: nested
 * LinearLayouts, TextViews, an EditText with its TextInputLayout, and a Button. Callers get those
 * views without doing their own lookups. Either inflate method creates the view tree and ends in
 * bind, or a caller can pass an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and builds the binding only when all of them are found. The
 * first missing view ends the search and is reported by resource name in a NullPointerException.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls. So an
 * instance exists only after every required view was found.
 */
public final class CardCategoriesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etOtherCat;

  @NonNull
  public final TextInputLayout layoutEtOtherCat;

  @NonNull
  public final LinearLayout linearApparel;

  @NonNull
  public final LinearLayout linearAuto;

  @NonNull
  public final LinearLayout linearElectronics;

  @NonNull
  public final LinearLayout linearGrocery;

  @NonNull
  public final LinearLayout linearHardware;

  @NonNull
  public final LinearLayout linearKids;

  @NonNull
  public final LinearLayout linearMedical;

  @NonNull
  public final LinearLayout linearMobile;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearSports;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so it and
   * getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rvSlectCat;

  @NonNull
  public final TextView tvApparel;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvElectronics;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvKids;

  @NonNull
  public final TextView tvKirana;

  @NonNull
  public final TextView tvMedical;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSports;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Stores the views as given, without checks; bind makes sure none is null before calling it.
   */
  private CardCategoriesBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etOtherCat, @NonNull TextInputLayout layoutEtOtherCat,
      @NonNull LinearLayout linearApparel, @NonNull LinearLayout linearAuto,
      @NonNull LinearLayout linearElectronics, @NonNull LinearLayout linearGrocery,
      @NonNull LinearLayout linearHardware, @NonNull LinearLayout linearKids,
      @NonNull LinearLayout linearMedical, @NonNull LinearLayout linearMobile,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearSports,
      @NonNull LinearLayout rvSlectCat, @NonNull TextView tvApparel, @NonNull TextView tvAuto,
      @NonNull TextView tvElectronics, @NonNull TextView tvHardware, @NonNull TextView tvKids,
      @NonNull TextView tvKirana, @NonNull TextView tvMedical, @NonNull TextView tvMobile,
      @NonNull TextView tvOther, @NonNull TextView tvSports, @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etOtherCat = etOtherCat;
    this.layoutEtOtherCat = layoutEtOtherCat;
    this.linearApparel = linearApparel;
    this.linearAuto = linearAuto;
    this.linearElectronics = linearElectronics;
    this.linearGrocery = linearGrocery;
    this.linearHardware = linearHardware;
    this.linearKids = linearKids;
    this.linearMedical = linearMedical;
    this.linearMobile = linearMobile;
    this.linearOther = linearOther;
    this.linearSports = linearSports;
    this.rvSlectCat = rvSlectCat;
    this.tvApparel = tvApparel;
    this.tvAuto = tvAuto;
    this.tvElectronics = tvElectronics;
    this.tvHardware = tvHardware;
    this.tvKids = tvKids;
    this.tvKirana = tvKirana;
    this.tvMedical = tvMedical;
    this.tvMobile = tvMobile;
    this.tvOther = tvOther;
    this.tvSports = tvSports;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes yield no layout params and the root is
    // left unattached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation unless attachToParent is true. In that
   * case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static CardCategoriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root; attaching happens separately below.
    View root = inflater.inflate(R.layout.card_categories_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works for a root inflated elsewhere, as long as its tree holds every required id. Lookups
   * run in the order written. If several ids are missing, only the first one in this order is
   * reported.
   */
  @NonNull
  public static CardCategoriesBottomSheetBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it. The block ends in a
    // return, so control never falls through to the throw on success.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. If a view has the id but another type, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etOtherCat;
      EditText etOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (etOtherCat == null) {
        break missingId;
      }

      id = R.id.layout_etOtherCat;
      TextInputLayout layoutEtOtherCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtOtherCat == null) {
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

      id = R.id.linearSports;
      LinearLayout linearSports = ViewBindings.findChildViewById(rootView, id);
      if (linearSports == null) {
        break missingId;
      }

      // No lookup and no update of id here. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      LinearLayout rvSlectCat = (LinearLayout) rootView;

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

      id = R.id.tvElectronics;
      TextView tvElectronics = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronics == null) {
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

      id = R.id.tvSports;
      TextView tvSports = ViewBindings.findChildViewById(rootView, id);
      if (tvSports == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast again for the root field,
      // so rootView and rvSlectCat hold the same object.
      return new CardCategoriesBottomSheetBinding((LinearLayout) rootView, btnDone, etOtherCat,
          layoutEtOtherCat, linearApparel, linearAuto, linearElectronics, linearGrocery,
          linearHardware, linearKids, linearMedical, linearMobile, linearOther, linearSports,
          rvSlectCat, tvApparel, tvAuto, tvElectronics, tvHardware, tvKids, tvKirana, tvMedical,
          tvMobile, tvOther, tvSports, typeLayout);
    }
    // id still holds the id whose lookup returned null. Its resource name goes into the message,
    // in the form package:id/name, for example com.eldetec.digikhata:id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at binding time, not later when one of
    // the non-null fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
