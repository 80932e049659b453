/*
 * Holds typed references to the views of the categories_bottom_sheet layout, so callers can reach
 * them without doing their own id lookups. Either inflate method inflates that layout and passes
 * the tree to bind. bind looks up 24 required child views by id in a fixed order and only then
 * builds an instance through the private constructor. If an id is missing, bind stops at the first
 * gap and throws a NullPointerException naming that resource, so every field of a returned binding
 * is set. The layout root must be a LinearLayout, because bind casts it to one.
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

public final class CategoriesBottomSheetBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and returned by getRoot with its LinearLayout type
   * so the ViewBinding contract is met.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etOtherCat;

  @NonNull
  public final TextInputLayout layoutEtOtherCat;

  /**
   * Each of the ten linear* containers and the eleven tv* text views is bound by its own id.
   * tvKirana and tvTop have no linear* field with the same suffix, and linearGrocery has no tv*
   * field with the same suffix.
   */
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
  public final TextView tvTop;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The parameter order must stay in step with the argument list built at the end of
   * bind.
   */
  private CategoriesBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etOtherCat, @NonNull TextInputLayout layoutEtOtherCat,
      @NonNull LinearLayout linearApparel, @NonNull LinearLayout linearAuto,
      @NonNull LinearLayout linearElectronics, @NonNull LinearLayout linearGrocery,
      @NonNull LinearLayout linearHardware, @NonNull LinearLayout linearKids,
      @NonNull LinearLayout linearMedical, @NonNull LinearLayout linearMobile,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearSports,
      @NonNull TextView tvApparel, @NonNull TextView tvAuto, @NonNull TextView tvElectronics,
      @NonNull TextView tvHardware, @NonNull TextView tvKids, @NonNull TextView tvKirana,
      @NonNull TextView tvMedical, @NonNull TextView tvMobile, @NonNull TextView tvOther,
      @NonNull TextView tvSports, @NonNull TextView tvTop) {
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
    this.tvTop = tvTop;
  }

  /**
   * Returns the very view passed to bind, not a copy, so it is the top of the tree that every
   * field lives in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static CategoriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   * When it is false, parent may be null, and if given it only informs the inflater's layout
   * params.
   */
  @NonNull
  public static CategoriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own root rather than
    // parent. Any attaching is done separately below, and bind receives this same root either way.
    View root = inflater.inflate(R.layout.categories_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static CategoriesBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that failed. Lookups
    // run top to bottom, so only the first absent view is reported even when several are missing.
    missingId: {
      id = R.id.btnDone;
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

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new CategoriesBottomSheetBinding((LinearLayout) rootView, btnDone, etOtherCat,
          layoutEtOtherCat, linearApparel, linearAuto, linearElectronics, linearGrocery,
          linearHardware, linearKids, linearMedical, linearMobile, linearOther, linearSports,
          tvApparel, tvAuto, tvElectronics, tvHardware, tvKids, tvKirana, tvMedical, tvMobile,
          tvOther, tvSports, tvTop);
    }
    // Turns the numeric id into its full resource name. For example, a missing linearAuto gives a
    // name ending in id/linearAuto, so the message points at the layout element rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
