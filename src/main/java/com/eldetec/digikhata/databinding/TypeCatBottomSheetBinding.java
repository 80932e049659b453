/*
 * Connects the type_cat_bottom_sheet layout to code: it either inflates the layout or takes a view
 * that is already inflated, then looks up every required child by id and keeps each one in a final
 * public field. Both inflate overloads end in bind. bind checks the ids in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The only state is
 * the view references, set once in the private constructor. Any root passed to bind must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Gives callers typed, non-null access to the layout's views, so they need no findViewById calls
 * or casts. An instance can only come from bind, directly or through inflate, because the
 * constructor is private.
 */
public final class TypeCatBottomSheetBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot. bind casts it to RelativeLayout, so a root of
   * any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each Button field is final and non-null: bind returns no binding while any of these lookups
   * gives null, so callers need no null checks.
   */
  @NonNull
  public final Button btnAddress;

  @NonNull
  public final Button btnCat;

  @NonNull
  public final Button btnType;

  /**
   * The EditText fields are found by the ids with the same names. A view with a matching id but a
   * type other than EditText fails with ClassCastException in bind, not later in this field.
   */
  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etOtherCat;

  @NonNull
  public final EditText etOtherType;

  /**
   * TextInputLayout comes from the Material components library. Its ids in the layout use an
   * underscore, as in layout_etCity, and the field names turn that into camel case; bind shows
   * each mapping.
   */
  @NonNull
  public final TextInputLayout layoutEtCity;

  @NonNull
  public final TextInputLayout layoutEtLocation;

  @NonNull
  public final TextInputLayout layoutEtOtherCat;

  @NonNull
  public final TextInputLayout layoutEtOtherType;

  /**
   * The LinearLayout fields run in alphabetical order by name, the same order in which bind looks
   * them up and passes them to the constructor.
   */
  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearApparel;

  @NonNull
  public final LinearLayout linearAuto;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final LinearLayout linearDistributor;

  @NonNull
  public final LinearLayout linearElectronics;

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
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearOtherType;

  @NonNull
  public final LinearLayout linearRetail;

  @NonNull
  public final LinearLayout linearServices;

  @NonNull
  public final LinearLayout linearSports;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final LinearLayout linearWhole;

  /**
   * Kept under the name pLocation, as looked up by R.id.pLocation. It must be a ProgressBar or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ProgressBar pLocation;

  /**
   * The TextView fields are the last group checked in bind. Since the search stops at the first
   * missing view, a bad id here is reported only after every earlier view has been found.
   */
  @NonNull
  public final TextView tvApparel;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvElectronics;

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
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherType;

  @NonNull
  public final TextView tvRetail;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSports;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWhole;

  /**
   * Private, so bind is the only caller. Every argument is stored without change. Many parameters
   * share a type, so swapping two LinearLayout or TextView arguments at the call in bind would
   * still compile but wire a field to the wrong view; the order here and at that call must stay
   * the same.
   */
  private TypeCatBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddress,
      @NonNull Button btnCat, @NonNull Button btnType, @NonNull EditText etCity,
      @NonNull EditText etLocation, @NonNull EditText etOtherCat, @NonNull EditText etOtherType,
      @NonNull TextInputLayout layoutEtCity, @NonNull TextInputLayout layoutEtLocation,
      @NonNull TextInputLayout layoutEtOtherCat, @NonNull TextInputLayout layoutEtOtherType,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearApparel,
      @NonNull LinearLayout linearAuto, @NonNull LinearLayout linearCat,
      @NonNull LinearLayout linearDistributor, @NonNull LinearLayout linearElectronics,
      @NonNull LinearLayout linearGrocery, @NonNull LinearLayout linearHardware,
      @NonNull LinearLayout linearKids, @NonNull LinearLayout linearManufacturer,
      @NonNull LinearLayout linearMedical, @NonNull LinearLayout linearMobile,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearOtherType,
      @NonNull LinearLayout linearRetail, @NonNull LinearLayout linearServices,
      @NonNull LinearLayout linearSports, @NonNull LinearLayout linearType,
      @NonNull LinearLayout linearWhole, @NonNull ProgressBar pLocation,
      @NonNull TextView tvApparel, @NonNull TextView tvAuto, @NonNull TextView tvDistributor,
      @NonNull TextView tvElectronics, @NonNull TextView tvGetLocation,
      @NonNull TextView tvHardware, @NonNull TextView tvKids, @NonNull TextView tvKirana,
      @NonNull TextView tvManufacturer, @NonNull TextView tvMedical, @NonNull TextView tvMobile,
      @NonNull TextView tvOther, @NonNull TextView tvOtherType, @NonNull TextView tvRetail,
      @NonNull TextView tvServices, @NonNull TextView tvSports, @NonNull TextView tvTop,
      @NonNull TextView tvWhole) {
    // Each assignment only copies a reference. The order of these lines has no effect, because no
    // field is read while the constructor runs.
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnCat = btnCat;
    this.btnType = btnType;
    this.etCity = etCity;
    this.etLocation = etLocation;
    this.etOtherCat = etOtherCat;
    this.etOtherType = etOtherType;
    this.layoutEtCity = layoutEtCity;
    this.layoutEtLocation = layoutEtLocation;
    this.layoutEtOtherCat = layoutEtOtherCat;
    this.layoutEtOtherType = layoutEtOtherType;
    this.linearAddress = linearAddress;
    this.linearApparel = linearApparel;
    this.linearAuto = linearAuto;
    this.linearCat = linearCat;
    this.linearDistributor = linearDistributor;
    this.linearElectronics = linearElectronics;
    this.linearGrocery = linearGrocery;
    this.linearHardware = linearHardware;
    this.linearKids = linearKids;
    this.linearManufacturer = linearManufacturer;
    this.linearMedical = linearMedical;
    this.linearMobile = linearMobile;
    this.linearOther = linearOther;
    this.linearOtherType = linearOtherType;
    this.linearRetail = linearRetail;
    this.linearServices = linearServices;
    this.linearSports = linearSports;
    this.linearType = linearType;
    this.linearWhole = linearWhole;
    this.pLocation = pLocation;
    this.tvApparel = tvApparel;
    this.tvAuto = tvAuto;
    this.tvDistributor = tvDistributor;
    this.tvElectronics = tvElectronics;
    this.tvGetLocation = tvGetLocation;
    this.tvHardware = tvHardware;
    this.tvKids = tvKids;
    this.tvKirana = tvKirana;
    this.tvManufacturer = tvManufacturer;
    this.tvMedical = tvMedical;
    this.tvMobile = tvMobile;
    this.tvOther = tvOther;
    this.tvOtherType = tvOtherType;
    this.tvRetail = tvRetail;
    this.tvServices = tvServices;
    this.tvSports = tvSports;
    this.tvTop = tvTop;
    this.tvWhole = tvWhole;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout. Callers get the
   * root typed without a cast, which is possible because bind checked its type by casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object each time. It is the inflated layout root, not a parent it may
    // have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater creates no
   * parent-based LayoutParams for the root, so the caller must place the returned root view in a
   * container itself.
   */
  @NonNull
  public static TypeCatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater even when attachToParent is false, so the root's layout
   * attributes are resolved into LayoutParams of the parent's type.
   */
  @NonNull
  public static TypeCatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the layout's own root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.type_cat_bottom_sheet, parent, false);
    // Attaching by hand keeps root pointing at the layout's own top view. A caller passing true
    // must also pass a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view reference is checked before a binding exists, so a layout missing any id fails
    // here at inflate time, not later when a field is used.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, such as one created by a framework.
   * ViewBindings.findChildViewById searches beneath rootView, not rootView itself. Each lookup
   * returns its generic type unchecked, so a view of the wrong class throws ClassCastException at
   * the assignment. A missing view instead leads to the NullPointerException at the end.
   */
  @NonNull
  public static TypeCatBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // id is set just before each lookup, so when a break leaves the block, id still holds the
    // failing lookup. For example, if btnAddress and btnCat are found but btnType is not, the
    // break happens while id is R.id.btnType, and the message names that resource.
    missingId: {
      // When several views are missing, only the first in this order is reported. Fixing it can
      // expose the next one on a later run.
      id = R.id.btnAddress;
      Button btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnCat;
      Button btnCat = ViewBindings.findChildViewById(rootView, id);
      if (btnCat == null) {
        break missingId;
      }

      id = R.id.btnType;
      Button btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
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

      // The resource id is layout_etCity while the local variable and field use camel case, so
      // renaming the id in the layout means changing this lookup too.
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

      // From here on come the LinearLayout lookups. Each one relies on the view's class being
      // LinearLayout or a subclass.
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

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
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

      // A single ProgressBar lookup sits between the LinearLayout and TextView groups; its place
      // in the order only affects which id is reported first.
      id = R.id.pLocation;
      ProgressBar pLocation = ViewBindings.findChildViewById(rootView, id);
      if (pLocation == null) {
        break missingId;
      }

      // The TextView lookups also accept subclasses of TextView, since only the assignment's cast
      // is checked.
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

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The last check. When it passes, every required view is non-null and the block can finish
      // with a return.
      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      // The only successful exit. It returns from inside the labeled block, so the code after the
      // block runs only when some break was taken. The cast of rootView is the final type check.
      return new TypeCatBottomSheetBinding((RelativeLayout) rootView, btnAddress, btnCat, btnType,
          etCity, etLocation, etOtherCat, etOtherType, layoutEtCity, layoutEtLocation,
          layoutEtOtherCat, layoutEtOtherType, linearAddress, linearApparel, linearAuto, linearCat,
          linearDistributor, linearElectronics, linearGrocery, linearHardware, linearKids,
          linearManufacturer, linearMedical, linearMobile, linearOther, linearOtherType,
          linearRetail, linearServices, linearSports, linearType, linearWhole, pLocation,
          tvApparel, tvAuto, tvDistributor, tvElectronics, tvGetLocation, tvHardware, tvKids,
          tvKirana, tvManufacturer, tvMedical, tvMobile, tvOther, tvOtherType, tvRetail,
          tvServices, tvSports, tvTop, tvWhole);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers of bind and inflate are not
    // forced to catch it. A layout missing a required view stops at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
