/*
 * Binds the supplier-update screen's view tree to typed fields, so callers reach each widget
 * without calling findViewById themselves. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root to bind
 * directly. bind looks up 39 child views in a fixed order and builds the instance only when every
 * one is found. Otherwise it throws with the name of the first absent ID. All fields are final, so
 * an instance keeps referring to the views it was built with.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class ActivitySupplierUpdateBinding implements ViewBinding {
  /**
   * This is the inflated layout root. It is kept private and returned by getRoot. bind fills it by
   * casting the given root to RelativeLayout, so a layout whose root is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText etBuilding;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etcity;

  @NonNull
  public final EditText etlandmark;

  @NonNull
  public final EditText etpincode;

  @NonNull
  public final EditText etstate;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivflag;

  @NonNull
  public final LinearLayout linearCity;

  @NonNull
  public final LinearLayout linearProvince;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RelativeLayout rlSpinnerProvince;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rladdnumber;

  @NonNull
  public final RelativeLayout rladressnew;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayoutbuilding;

  @NonNull
  public final TextInputLayout textInputLayoutcity;

  @NonNull
  public final TextInputLayout textInputLayoutlandmark;

  @NonNull
  public final TextInputLayout textInputLayoutpincode;

  @NonNull
  public final TextInputLayout textInputLayoutstate;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCnic;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvSpinnerProvince;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvcode;

  @NonNull
  public final TextView tvshortname;

  /**
   * This field is declared as a plain View, so whatever widget type carries this ID in the layout
   * is accepted without a narrower type.
   */
  @NonNull
  public final View views;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument non-null. The constructor itself only stores the references and checks nothing.
   */
  private ActivitySupplierUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editText,
      @NonNull EditText editText1, @NonNull EditText etBuilding, @NonNull EditText etCnic,
      @NonNull EditText etcity, @NonNull EditText etlandmark, @NonNull EditText etpincode,
      @NonNull EditText etstate, @NonNull ImageButton ibBack, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivflag, @NonNull LinearLayout linearCity,
      @NonNull LinearLayout linearProvince, @NonNull LinearLayout rl, @NonNull RelativeLayout rlCnic,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout rlSpinnerProvince, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rladdnumber, @NonNull RelativeLayout rladressnew,
      @NonNull Spinner spinner, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayoutbuilding, @NonNull TextInputLayout textInputLayoutcity,
      @NonNull TextInputLayout textInputLayoutlandmark,
      @NonNull TextInputLayout textInputLayoutpincode,
      @NonNull TextInputLayout textInputLayoutstate, @NonNull TextView tvCity,
      @NonNull TextView tvCnic, @NonNull TextView tvSpinner, @NonNull TextView tvSpinnerProvince,
      @NonNull TextView tvTop, @NonNull TextView tvcode, @NonNull TextView tvshortname,
      @NonNull View views) {
    // Each reference is stored once. The fields are public and final, so callers read widgets
    // directly but cannot reassign them.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.countryCodePicker = countryCodePicker;
    this.editText = editText;
    this.editText1 = editText1;
    this.etBuilding = etBuilding;
    this.etCnic = etCnic;
    this.etcity = etcity;
    this.etlandmark = etlandmark;
    this.etpincode = etpincode;
    this.etstate = etstate;
    this.ibBack = ibBack;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivflag = ivflag;
    this.linearCity = linearCity;
    this.linearProvince = linearProvince;
    this.rl = rl;
    this.rlCnic = rlCnic;
    this.rlName = rlName;
    this.rlSpinner = rlSpinner;
    this.rlSpinnerProvince = rlSpinnerProvince;
    this.rlTop = rlTop;
    this.rladdnumber = rladdnumber;
    this.rladressnew = rladressnew;
    this.spinner = spinner;
    this.textInputLayout = textInputLayout;
    this.textInputLayoutbuilding = textInputLayoutbuilding;
    this.textInputLayoutcity = textInputLayoutcity;
    this.textInputLayoutlandmark = textInputLayoutlandmark;
    this.textInputLayoutpincode = textInputLayoutpincode;
    this.textInputLayoutstate = textInputLayoutstate;
    this.tvCity = tvCity;
    this.tvCnic = tvCnic;
    this.tvSpinner = tvSpinner;
    this.tvSpinnerProvince = tvSpinnerProvince;
    this.tvTop = tvTop;
    this.tvcode = tvcode;
    this.tvshortname = tvshortname;
    this.views = views;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is
   * attached to nothing. The caller decides where the root goes.
   */
  @NonNull
  public static ActivitySupplierUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach. Passing parent still lets the
   * layout root's layout attributes be resolved for that container type, and attaching afterwards
   * with addView keeps the inflate-then-bind order the same either way. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static ActivitySupplierUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root rather than parent.
    // bind needs that root both to search for the child IDs and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_supplier_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID under rootView, in declaration order, and stops at the
   * first one not found. It works on any already inflated tree, as long as the tree's root is a
   * RelativeLayout and all 39 IDs exist beneath it.
   */
  @NonNull
  public static ActivitySupplierUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each search, so after a break
    // it still names the view that failed, which the error message below reports.
    int id;
    // The labeled block gives failures a single exit: each null check breaks to the throw after
    // the block, and only a full pass reaches the return inside it. For example, if btnSave is
    // found but countryCodePicker is not, id equals R.id.countryCodePicker at the break and the
    // message names that resource; the remaining 37 lookups are skipped.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches the children of rootView rather than rootView itself, so the
      // root's own ID is never matched here. The returned view takes its type from the variable it
      // is assigned to.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.etBuilding;
      EditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.etCnic;
      EditText etCnic = ViewBindings.findChildViewById(rootView, id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.etcity;
      EditText etcity = ViewBindings.findChildViewById(rootView, id);
      if (etcity == null) {
        break missingId;
      }

      id = R.id.etlandmark;
      EditText etlandmark = ViewBindings.findChildViewById(rootView, id);
      if (etlandmark == null) {
        break missingId;
      }

      id = R.id.etpincode;
      EditText etpincode = ViewBindings.findChildViewById(rootView, id);
      if (etpincode == null) {
        break missingId;
      }

      id = R.id.etstate;
      EditText etstate = ViewBindings.findChildViewById(rootView, id);
      if (etstate == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ivflag;
      ImageView ivflag = ViewBindings.findChildViewById(rootView, id);
      if (ivflag == null) {
        break missingId;
      }

      id = R.id.linearCity;
      LinearLayout linearCity = ViewBindings.findChildViewById(rootView, id);
      if (linearCity == null) {
        break missingId;
      }

      id = R.id.linearProvince;
      LinearLayout linearProvince = ViewBindings.findChildViewById(rootView, id);
      if (linearProvince == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlCnic;
      RelativeLayout rlCnic = ViewBindings.findChildViewById(rootView, id);
      if (rlCnic == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rlSpinnerProvince;
      RelativeLayout rlSpinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinnerProvince == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rladdnumber;
      RelativeLayout rladdnumber = ViewBindings.findChildViewById(rootView, id);
      if (rladdnumber == null) {
        break missingId;
      }

      id = R.id.rladressnew;
      RelativeLayout rladressnew = ViewBindings.findChildViewById(rootView, id);
      if (rladressnew == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutbuilding;
      TextInputLayout textInputLayoutbuilding = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutbuilding == null) {
        break missingId;
      }

      id = R.id.textInputLayoutcity;
      TextInputLayout textInputLayoutcity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutcity == null) {
        break missingId;
      }

      id = R.id.textInputLayoutlandmark;
      TextInputLayout textInputLayoutlandmark = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutlandmark == null) {
        break missingId;
      }

      id = R.id.textInputLayoutpincode;
      TextInputLayout textInputLayoutpincode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutpincode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutstate;
      TextInputLayout textInputLayoutstate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutstate == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCnic;
      TextView tvCnic = ViewBindings.findChildViewById(rootView, id);
      if (tvCnic == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tvSpinnerProvince;
      TextView tvSpinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerProvince == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvcode;
      TextView tvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvcode == null) {
        break missingId;
      }

      id = R.id.tvshortname;
      TextView tvshortname = ViewBindings.findChildViewById(rootView, id);
      if (tvshortname == null) {
        break missingId;
      }

      id = R.id.views;
      // This is the last lookup, so getting past this check means all 39 views were found.
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the rootView field type.
      // The arguments must follow the constructor's parameter order exactly, because reordering
      // either side would silently swap same-typed views such as the EditTexts.
      return new ActivitySupplierUpdateBinding((RelativeLayout) rootView, btnSave, countryCodePicker,
          editText, editText1, etBuilding, etCnic, etcity, etlandmark, etpincode, etstate, ibBack,
          ivArrow, ivArrow2, ivflag, linearCity, linearProvince, rl, rlCnic, rlName, rlSpinner,
          rlSpinnerProvince, rlTop, rladdnumber, rladressnew, spinner, textInputLayout,
          textInputLayoutbuilding, textInputLayoutcity, textInputLayoutlandmark,
          textInputLayoutpincode, textInputLayoutstate, tvCity, tvCnic, tvSpinner,
          tvSpinnerProvince, tvTop, tvcode, tvshortname, views);
    }
    // Converts the numeric ID into its full resource name so the failure is readable.
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the ID name. A layout lacking
    // any required view therefore fails at bind time rather than later, when the field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
