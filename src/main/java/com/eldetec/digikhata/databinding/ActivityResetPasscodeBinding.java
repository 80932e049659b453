/*
 * Turns the reset-passcode screen's layout into one object with a typed field for each of its
 * identified child views. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every child view by resource id in a fixed order, and only when all of them are
 * found does it call the private constructor. If any lookup fails, it throws an exception naming
 * the first id that was absent. Callers normally inflate once, then keep the binding and use
 * getRoot as the content view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.eldetec.digikhata.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Instances are created only through bind, directly or through either inflate overload, so each
 * public field below always holds a non-null view of the declared type.
 */
public final class ActivityResetPasscodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which lets the binding satisfy the ViewBinding
   * contract with the more specific RelativeLayout return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEditNumber;

  @NonNull
  public final Button btnGetPin;

  @NonNull
  public final LinearLayout btnResendCall;

  @NonNull
  public final LinearLayout btnResendCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final Button btnsendotp;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A picker widget from the rilixtech countrycodepicker library, not a platform view; the layout
   * must declare this exact class under this id or the typed lookup in bind fails.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  /**
   * etfive, etfour, etone, etsix, etthree and ettwo are six separate EditText fields with their
   * own ids; nothing in this class groups or orders them.
   */
  @NonNull
  public final EditText etfive;

  @NonNull
  public final EditText etfour;

  @NonNull
  public final EditText etone;

  @NonNull
  public final EditText etotp;

  @NonNull
  public final EditText etsix;

  @NonNull
  public final EditText etthree;

  @NonNull
  public final EditText ettwo;

  @NonNull
  public final ImageView ivcall;

  @NonNull
  public final LinearLayout linearDes;

  @NonNull
  public final LinearLayout linearetcode;

  @NonNull
  public final LinearLayout linearotp;

  @NonNull
  public final LinearLayout linearsend;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout otplayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ProgressBar progressotp;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvCodeSentTo;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDidNot;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtSms;

  /**
   * txtTop and txttop, declared below, are two distinct fields whose names differ only in letter
   * case, and they are bound to two distinct ids, R.id.txtTop and R.id.txttop.
   */
  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txteasyload;

  @NonNull
  public final TextView txtnum;

  @NonNull
  public final TextView txtotp;

  @NonNull
  public final TextView txtsecure;

  @NonNull
  public final TextView txtterms;

  @NonNull
  public final TextView txttop;

  /**
   * Private, so the null checks in bind cannot be skipped; it only stores references and does no
   * lookup or validation of its own.
   */
  private ActivityResetPasscodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnEditNumber, @NonNull Button btnGetPin,
      @NonNull LinearLayout btnResendCall, @NonNull LinearLayout btnResendCode,
      @NonNull Button btnSubmit, @NonNull ImageView btncross, @NonNull Button btnsendotp,
      @NonNull CheckBox checkbox, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText etCode, @NonNull EditText etNumber, @NonNull EditText etfive,
      @NonNull EditText etfour, @NonNull EditText etone, @NonNull EditText etotp,
      @NonNull EditText etsix, @NonNull EditText etthree, @NonNull EditText ettwo,
      @NonNull ImageView ivcall, @NonNull LinearLayout linearDes,
      @NonNull LinearLayout linearetcode, @NonNull LinearLayout linearotp,
      @NonNull LinearLayout linearsend, @NonNull ImageView logo,
      @NonNull RelativeLayout otplayout, @NonNull ProgressBar progressbar,
      @NonNull ProgressBar progressotp, @NonNull RelativeLayout rlTop, @NonNull LinearLayout terms,
      @NonNull TextView tvCodeSentTo, @NonNull TextView tvCountdown, @NonNull TextView tvDidNot,
      @NonNull TextView txtCall, @NonNull TextView txtSms, @NonNull TextView txtTop,
      @NonNull TextView txteasyload, @NonNull TextView txtnum, @NonNull TextView txtotp,
      @NonNull TextView txtsecure, @NonNull TextView txtterms, @NonNull TextView txttop) {
    // Plain field assignments; the same view objects that live in the tree are stored, so changes
    // made through a field show up on screen.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEditNumber = btnEditNumber;
    this.btnGetPin = btnGetPin;
    this.btnResendCall = btnResendCall;
    this.btnResendCode = btnResendCode;
    this.btnSubmit = btnSubmit;
    this.btncross = btncross;
    this.btnsendotp = btnsendotp;
    this.checkbox = checkbox;
    this.countryCodePicker = countryCodePicker;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.etfive = etfive;
    this.etfour = etfour;
    this.etone = etone;
    this.etotp = etotp;
    this.etsix = etsix;
    this.etthree = etthree;
    this.ettwo = ettwo;
    this.ivcall = ivcall;
    this.linearDes = linearDes;
    this.linearetcode = linearetcode;
    this.linearotp = linearotp;
    this.linearsend = linearsend;
    this.logo = logo;
    this.otplayout = otplayout;
    this.progressbar = progressbar;
    this.progressotp = progressotp;
    this.rlTop = rlTop;
    this.terms = terms;
    this.tvCodeSentTo = tvCodeSentTo;
    this.tvCountdown = tvCountdown;
    this.tvDidNot = tvDidNot;
    this.txtCall = txtCall;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txteasyload = txteasyload;
    this.txtnum = txtnum;
    this.txtotp = txtotp;
    this.txtsecure = txtsecure;
    this.txtterms = txtterms;
    this.txttop = txttop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater.inflate returns the parent instead of
    // the layout root when attaching; bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_reset_passcode, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the parent's layout parameters on the root while
      // still giving bind the root view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasscodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any failed lookup into a jump past the return statement to the error
    // path. id always holds the last id that was tried, so after a break it names the view that
    // was not found.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported; if btnBack and
      // txttop were both absent, the message would name btnBack alone.
      id = R.id.btnBack;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result is cast to the declared variable type, so a view of another class
      // under this id raises ClassCastException rather than taking the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditNumber;
      Button btnEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNumber == null) {
        break missingId;
      }

      id = R.id.btnGetPin;
      Button btnGetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPin == null) {
        break missingId;
      }

      id = R.id.btnResendCall;
      LinearLayout btnResendCall = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCall == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      LinearLayout btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.btnsendotp;
      Button btnsendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnsendotp == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etfive;
      EditText etfive = ViewBindings.findChildViewById(rootView, id);
      if (etfive == null) {
        break missingId;
      }

      id = R.id.etfour;
      EditText etfour = ViewBindings.findChildViewById(rootView, id);
      if (etfour == null) {
        break missingId;
      }

      id = R.id.etone;
      EditText etone = ViewBindings.findChildViewById(rootView, id);
      if (etone == null) {
        break missingId;
      }

      id = R.id.etotp;
      EditText etotp = ViewBindings.findChildViewById(rootView, id);
      if (etotp == null) {
        break missingId;
      }

      id = R.id.etsix;
      EditText etsix = ViewBindings.findChildViewById(rootView, id);
      if (etsix == null) {
        break missingId;
      }

      id = R.id.etthree;
      EditText etthree = ViewBindings.findChildViewById(rootView, id);
      if (etthree == null) {
        break missingId;
      }

      id = R.id.ettwo;
      EditText ettwo = ViewBindings.findChildViewById(rootView, id);
      if (ettwo == null) {
        break missingId;
      }

      id = R.id.ivcall;
      ImageView ivcall = ViewBindings.findChildViewById(rootView, id);
      if (ivcall == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      id = R.id.linearetcode;
      LinearLayout linearetcode = ViewBindings.findChildViewById(rootView, id);
      if (linearetcode == null) {
        break missingId;
      }

      id = R.id.linearotp;
      LinearLayout linearotp = ViewBindings.findChildViewById(rootView, id);
      if (linearotp == null) {
        break missingId;
      }

      id = R.id.linearsend;
      LinearLayout linearsend = ViewBindings.findChildViewById(rootView, id);
      if (linearsend == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otplayout;
      RelativeLayout otplayout = ViewBindings.findChildViewById(rootView, id);
      if (otplayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressotp;
      ProgressBar progressotp = ViewBindings.findChildViewById(rootView, id);
      if (progressotp == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvCodeSentTo;
      TextView tvCodeSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSentTo == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The field is named tvDidNot, but the resource id is tv_did_not, so renaming the id in the
      // layout means changing this lookup, not the field.
      id = R.id.tv_did_not;
      TextView tvDidNot = ViewBindings.findChildViewById(rootView, id);
      if (tvDidNot == null) {
        break missingId;
      }

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      // This id differs from R.id.txttop, bound near the end of the block, only by case; the two
      // must stay separate ids in the layout.
      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.txtnum;
      TextView txtnum = ViewBindings.findChildViewById(rootView, id);
      if (txtnum == null) {
        break missingId;
      }

      id = R.id.txtotp;
      TextView txtotp = ViewBindings.findChildViewById(rootView, id);
      if (txtotp == null) {
        break missingId;
      }

      id = R.id.txtsecure;
      TextView txtsecure = ViewBindings.findChildViewById(rootView, id);
      if (txtsecure == null) {
        break missingId;
      }

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The cast requires the layout root to
      // be a RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityResetPasscodeBinding((RelativeLayout) rootView, btnBack, btnEditNumber,
          btnGetPin, btnResendCall, btnResendCode, btnSubmit, btncross, btnsendotp, checkbox,
          countryCodePicker, etCode, etNumber, etfive, etfour, etone, etotp, etsix, etthree, ettwo,
          ivcall, linearDes, linearetcode, linearotp, linearsend, logo, otplayout, progressbar,
          progressotp, rlTop, terms, tvCodeSentTo, tvCountdown, tvDidNot, txtCall, txtSms, txtTop,
          txteasyload, txtnum, txtotp, txtsecure, txtterms, txttop);
    }
    // getResourceName returns the full package:type/entry form, so a missing btnBack would appear
    // as the app package followed by :id/btnBack. This lookup itself throws
    // Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no field is ever
    // null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
