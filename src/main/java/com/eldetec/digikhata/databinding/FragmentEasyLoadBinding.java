/*
 * Holds typed references to the twenty child views of the fragment_easy_load layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads inflate the layout and then
 * hand the root to bind, and a view that is already inflated can be passed to bind directly. bind
 * finds each child by id in a fixed order and throws at the first one that is absent. A returned
 * instance therefore has every public field set, all tied to the one view tree that was bound.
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

public final class FragmentEasyLoadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the view given to bind, which is cast to RelativeLayout
   * there, so a root of any other type throws ClassCastException.
   */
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

  @NonNull
  public final RelativeLayout linearUsers;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtcnic;

  @NonNull
  public final TextView txtminAmount;

  /**
   * Private, so instances come only from bind after all twenty lookups succeed. The constructor
   * stores the references and does no checks of its own.
   */
  private FragmentEasyLoadBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
      @NonNull ScrollView bottom, @NonNull ImageButton btnBack, @NonNull Button btnNext,
      @NonNull Button btnPaid, @NonNull Button btnUnPaid, @NonNull EditText etNumber,
      @NonNull EditText etamount, @NonNull ImageView ivClear, @NonNull ImageView ivClearAmount,
      @NonNull ImageView ivClearNum, @NonNull ImageButton ivcontact,
      @NonNull LinearLayout linearPaid, @NonNull RelativeLayout linearUsers,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlTop, @NonNull TextView txtTop, @NonNull TextView txtcnic,
      @NonNull TextView txtminAmount) {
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
  public static FragmentEasyLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. A parent that is given still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_easy_load, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyLoadBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id of the view
    // that was missing.
    int id;
    // The labelled block is an early exit. Any lookup that returns null breaks to the error path
    // below, and the return inside the block runs only when every lookup passes.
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

      // The lookup uses the underscored id (as with btn_paid, btn_un_paid and txtmin_amount),
      // while the field uses the camel-case name.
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

      return new FragmentEasyLoadBinding((RelativeLayout) rootView, UserNAme, bottom, btnBack,
          btnNext, btnPaid, btnUnPaid, etNumber, etamount, ivClear, ivClearAmount, ivClearNum,
          ivcontact, linearPaid, linearUsers, rlAmount, rlIbans, rlTop, txtTop, txtcnic,
          txtminAmount);
    }
    // Only the first missing view in lookup order is reported. For example, if btn_paid and
    // txtcnic are both absent, id holds R.id.btn_paid at the break, so only btn_paid is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
