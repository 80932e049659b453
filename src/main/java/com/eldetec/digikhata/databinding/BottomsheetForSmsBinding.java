/*
 * Holds typed references to the views of the bottomsheet_for_sms layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate overloads or from
 * bind. inflate builds the view tree from R.layout.bottomsheet_for_sms and passes its root to
 * bind, which resolves all twenty-four child ids and only then calls the private constructor.
 * Because construction happens only after every lookup succeeds, each public field is non-null for
 * the life of the object. A layout lacking any of the ids fails with an exception instead of
 * producing a partly filled binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Final with a private constructor, so instances come only from the static factories below and the
 * class cannot be subclassed.
 */
public final class BottomsheetForSmsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires; bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox checkLedger;

  /**
   * Typed as the library's CountryCodePicker class; the view carrying this id must be that class
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivflag;

  @NonNull
  public final RelativeLayout otpNumber;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rladdnumber;

  @NonNull
  public final RelativeLayout rlnumberotp;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvcode;

  @NonNull
  public final TextView tvshortname;

  @NonNull
  public final RelativeLayout two;

  @NonNull
  public final TextView txtNum;

  /**
   * Held as a plain View, so whatever view type carries this id is accepted; it is the one field
   * with no narrowing type requirement.
   */
  @NonNull
  public final View views;

  private BottomsheetForSmsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotNow,
      @NonNull Button btnSend, @NonNull CheckBox checkLedger,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editText,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivflag, @NonNull RelativeLayout otpNumber, @NonNull LinearLayout rl,
      @NonNull RelativeLayout rlBody, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlBusiness, @NonNull RelativeLayout rladdnumber,
      @NonNull RelativeLayout rlnumberotp, @NonNull TextView tvBusinessName,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvcode,
      @NonNull TextView tvshortname, @NonNull RelativeLayout two, @NonNull TextView txtNum,
      @NonNull View views) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSend = btnSend;
    this.checkLedger = checkLedger;
    this.countryCodePicker = countryCodePicker;
    this.editText = editText;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivflag = ivflag;
    this.otpNumber = otpNumber;
    this.rl = rl;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.rlBusiness = rlBusiness;
    this.rladdnumber = rladdnumber;
    this.rlnumberotp = rlnumberotp;
    this.tvBusinessName = tvBusinessName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvcode = tvcode;
    this.tvshortname = tvshortname;
    this.two = two;
    this.txtNum = txtNum;
    this.views = views;
  }

  /**
   * Returns the same LinearLayout instance on every call; this is the view to attach wherever the
   * sheet is shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BottomsheetForSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static BottomsheetForSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent is still given so the root's
    // layout parameters are built from it. Attaching is done separately below, so that bind
    // receives the layout's own root rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.bottomsheet_for_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one created elsewhere and passed
   * in. Each id is looked up in the fixed order below, and the first one not found stops the
   * search.
   */
  @NonNull
  public static BottomsheetForSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still set to the id that was
    // missing, so the code after the block knows which one to report.
    missingId: {
      id = R.id.btnNotNow;
      // The lookup's return type is inferred from the variable, so a view found under this id but
      // of another class throws ClassCastException here rather than producing null.
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkLedger;
      CheckBox checkLedger = ViewBindings.findChildViewById(rootView, id);
      if (checkLedger == null) {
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivflag;
      ImageView ivflag = ViewBindings.findChildViewById(rootView, id);
      if (ivflag == null) {
        break missingId;
      }

      id = R.id.otpNumber;
      RelativeLayout otpNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlBody;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBusiness;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rladdnumber;
      RelativeLayout rladdnumber = ViewBindings.findChildViewById(rootView, id);
      if (rladdnumber == null) {
        break missingId;
      }

      id = R.id.rlnumberotp;
      RelativeLayout rlnumberotp = ViewBindings.findChildViewById(rootView, id);
      if (rlnumberotp == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.two;
      RelativeLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BottomsheetForSmsBinding((LinearLayout) rootView, btnNotNow, btnSend, checkLedger,
          countryCodePicker, editText, iv1, iv2, iv3, ivflag, otpNumber, rl, rlBody, rlBottom,
          rlBusiness, rladdnumber, rlnumberotp, tvBusinessName, tvMessage, tvName, tvcode,
          tvshortname, two, txtNum, views);
    }
    // Turns the numeric id left by the break into its package:id/name resource string, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several are absent; for
    // example, if both btnSend and views are missing, the message names btnSend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
