/*
 * Binds the views of the fragment_jazz_load layout to 21 typed fields, with a RelativeLayout as
 * the root. Calling inflate builds the tree and calls bind. bind looks up each required child in a
 * fixed order and throws a NullPointerException naming the first one not found. When all are
 * present, it hands them to the private constructor. Several fields take camel-case names that
 * differ from their underscore resource IDs.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Every field is final and non-null once constructed, because the only constructor is private and
 * called from bind after all lookups succeed.
 */
public final class FragmentJazzLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UserNAme;

  @NonNull
  public final ScrollView bottom;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPaid;

  @NonNull
  public final Button btnUnPaid;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etamount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageButton ivcontact;

  @NonNull
  public final LinearLayout linearPaid;

  /**
   * Declared as a RelativeLayout even though its name starts with linear; the type comes from the
   * layout, not the name.
   */
  @NonNull
  public final RelativeLayout linearUsers;

  /**
   * A RelativeLayout here, unlike the LinearLayout field of the same name in the get-banks
   * binding.
   */
  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtcnic;

  @NonNull
  public final TextView txtminAmount;

  /**
   * Assigns the already-checked views in the same order bind passes them; a parameter added here
   * must also be found and passed in bind.
   */
  private FragmentJazzLoadBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
      @NonNull ScrollView bottom, @NonNull ImageButton btnBack, @NonNull Button btnNext,
      @NonNull Button btnPaid, @NonNull Button btnUnPaid, @NonNull EditText etNumber,
      @NonNull EditText etamount, @NonNull ImageView ivClear, @NonNull ImageView ivClearAmount,
      @NonNull ImageView ivClearNum, @NonNull ImageButton ivcontact, @NonNull LinearLayout linearPaid,
      @NonNull RelativeLayout linearUsers, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops,
      @NonNull TextView txtTop, @NonNull TextView txtcnic, @NonNull TextView txtminAmount) {
    this.rootView = rootView;
    this.UserNAme = UserNAme;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPaid = btnPaid;
    this.btnUnPaid = btnUnPaid;
    this.etNumber = etNumber;
    this.etamount = etamount;
    this.ivClear = ivClear;
    this.ivClearAmount = ivClearAmount;
    this.ivClearNum = ivClearNum;
    this.ivcontact = ivcontact;
    this.linearPaid = linearPaid;
    this.linearUsers = linearUsers;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.txtTop = txtTop;
    this.txtcnic = txtcnic;
    this.txtminAmount = txtminAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJazzLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJazzLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; attaching is then
    // done explicitly when requested.
    View root = inflater.inflate(R.layout.fragment_jazz_load, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJazzLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported below.
    int id;
    // A break from any lookup skips the constructor and lands on the error path with id set to the
    // failing ID.
    missingId: {
      id = R.id.UserNAme;
      TextView UserNAme = ViewBindings.findChildViewById(rootView, id);
      if (UserNAme == null) {
        break missingId;
      }

      id = R.id.bottom;
      ScrollView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The field is btnNext but the resource ID is btn_next, so a search in the layout must use
      // the underscore form; btnPaid, btnUnPaid and txtminAmount follow the same pattern below.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_paid;
      Button btnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.btn_un_paid;
      Button btnUnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnUnPaid == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etamount;
      EditText etamount = ViewBindings.findChildViewById(rootView, id);
      if (etamount == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClearAmount;
      ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAmount == null) {
        break missingId;
      }

      id = R.id.ivClearNum;
      ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNum == null) {
        break missingId;
      }

      id = R.id.ivcontact;
      ImageButton ivcontact = ViewBindings.findChildViewById(rootView, id);
      if (ivcontact == null) {
        break missingId;
      }

      id = R.id.linearPaid;
      LinearLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
      if (linearPaid == null) {
        break missingId;
      }

      id = R.id.linearUsers;
      RelativeLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearUsers == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTops;
      RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
      if (rlTops == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtcnic;
      TextView txtcnic = ViewBindings.findChildViewById(rootView, id);
      if (txtcnic == null) {
        break missingId;
      }

      id = R.id.txtmin_amount;
      TextView txtminAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtminAmount == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the tree came from a
      // layout whose root is another type.
      return new FragmentJazzLoadBinding((RelativeLayout) rootView, UserNAme, bottom, btnBack,
          btnNext, btnPaid, btnUnPaid, etNumber, etamount, ivClear, ivClearAmount, ivClearNum,
          ivcontact, linearPaid, linearUsers, rlAmount, rlIbans, rlTop, rlTops, txtTop, txtcnic,
          txtminAmount);
    }
    // id still holds the last ID tried, which is the missing one. For example, if ivcontact is
    // absent, the lookups for linearPaid and later views never run, and the message names
    // ivcontact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
