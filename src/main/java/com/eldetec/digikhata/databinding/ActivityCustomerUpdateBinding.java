/*
 * Binds the views of the activity_customer_update layout, a RelativeLayout root with 42 required
 * descendants, to typed final fields so callers can reach them without their own lookups. Either
 * inflate overload leads into bind, which looks up each id in turn with
 * ViewBindings.findChildViewById. It passes the results to the private constructor only when every
 * lookup succeeds. A missing view ends binding at once with a NullPointerException naming the
 * first absent id, so nothing partial is returned. The binding only holds references, which keep
 * the view tree reachable for as long as the binding itself is held.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each one therefore has every field filled with a view that was found.
 */
public final class ActivityCustomerUpdateBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; every other field of this binding refers to
   * a view somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Its type comes from an external widget library, so the layout must declare that class, or a
   * subclass, under this id for bind to accept it.
   */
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
  public final EditText etCreditLimit;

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

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it in
   * the layout.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlCreditLimit;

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
  public final TextView tvCreditLimit;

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
   * Filled by the last lookup in bind, which is attempted only after every other view has been
   * found.
   */
  @NonNull
  public final View views;

  /**
   * Takes the root first and then the views in the same order as the field declarations and the
   * lookups in bind. All arguments are positional, so any reordering must be matched at the single
   * call in bind.
   */
  private ActivityCustomerUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editText,
      @NonNull EditText editText1, @NonNull EditText etBuilding, @NonNull EditText etCnic,
      @NonNull EditText etCreditLimit, @NonNull EditText etcity, @NonNull EditText etlandmark,
      @NonNull EditText etpincode, @NonNull EditText etstate, @NonNull ImageButton ibBack,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ImageView ivflag,
      @NonNull LinearLayout linearCity, @NonNull LinearLayout linearProvince,
      @NonNull LinearLayout rl, @NonNull RelativeLayout rlCnic,
      @NonNull RelativeLayout rlCreditLimit, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlSpinner, @NonNull RelativeLayout rlSpinnerProvince,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rladdnumber,
      @NonNull RelativeLayout rladressnew, @NonNull Spinner spinner,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayoutbuilding,
      @NonNull TextInputLayout textInputLayoutcity, @NonNull TextInputLayout textInputLayoutlandmark,
      @NonNull TextInputLayout textInputLayoutpincode,
      @NonNull TextInputLayout textInputLayoutstate, @NonNull TextView tvCity,
      @NonNull TextView tvCnic, @NonNull TextView tvCreditLimit, @NonNull TextView tvSpinner,
      @NonNull TextView tvSpinnerProvince, @NonNull TextView tvTop, @NonNull TextView tvcode,
      @NonNull TextView tvshortname, @NonNull View views) {
    // Only stores references; no view is changed, measured or attached here.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.countryCodePicker = countryCodePicker;
    this.editText = editText;
    this.editText1 = editText1;
    this.etBuilding = etBuilding;
    this.etCnic = etCnic;
    this.etCreditLimit = etCreditLimit;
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
    this.rlCreditLimit = rlCreditLimit;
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
    this.tvCreditLimit = tvCreditLimit;
    this.tvSpinner = tvSpinner;
    this.tvSpinnerProvince = tvSpinnerProvince;
    this.tvTop = tvTop;
    this.tvcode = tvcode;
    this.tvshortname = tvshortname;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, already cast, so callers get the
    // concrete layout type without a cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityCustomerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout
    // parameters, so the root's own layout_ attributes are not applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false makes the inflater build layout parameters for
    // that parent yet still return the inflated root. With true it would return the parent, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_customer_update, parent, false);
    // Attaching is done here instead, after inflation; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labels and local variables live in separate Java namespaces, so this label and the String
    // missingId declared after the block do not clash. For example, if etCnic is absent, the five
    // earlier lookups succeed, the break leaves id set to R.id.etCnic, and the exception names
    // that resource.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic, so the cast to Button happens at this assignment: a view
      // with this id but of another class throws ClassCastException instead of taking the
      // missing-view path. Only the root's descendants are searched, never the root itself.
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

      id = R.id.etCreditLimit;
      EditText etCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (etCreditLimit == null) {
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

      id = R.id.rlCreditLimit;
      RelativeLayout rlCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditLimit == null) {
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

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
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
      // Any view class passes the generic cast into a plain View, so only an absent id can fail
      // this lookup.
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Reached only when all 42 lookups found a view. The cast to RelativeLayout comes last, so a
      // root of another type throws ClassCastException only after every child check has passed.
      return new ActivityCustomerUpdateBinding((RelativeLayout) rootView, btnSave, countryCodePicker,
          editText, editText1, etBuilding, etCnic, etCreditLimit, etcity, etlandmark, etpincode,
          etstate, ibBack, ivArrow, ivArrow2, ivflag, linearCity, linearProvince, rl, rlCnic,
          rlCreditLimit, rlName, rlSpinner, rlSpinnerProvince, rlTop, rladdnumber, rladressnew,
          spinner, textInputLayout, textInputLayoutbuilding, textInputLayoutcity,
          textInputLayoutlandmark, textInputLayoutpincode, textInputLayoutstate, tvCity, tvCnic,
          tvCreditLimit, tvSpinner, tvSpinnerProvince, tvTop, tvcode, tvshortname, views);
    }
    // Runs only after a break, because the success path returns inside the block; getResourceName
    // expands the int id into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never hand back an
    // absent binding. The message is the fixed prefix followed by, for instance, the
    // package-qualified name of R.id.tvTop when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
