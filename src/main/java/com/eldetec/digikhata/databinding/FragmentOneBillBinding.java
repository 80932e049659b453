/*
 * Gives typed, non-null access to twenty-five views of the one-bill layout: five EditText inputs,
 * six ImageViews, eight TextViews, four nested RelativeLayouts, one CheckBox and one Button.
 * Callers inflate through either overload or wrap an existing root with bind. bind resolves each
 * view by ID in the order the fields are declared. A single absent view makes the whole bind fail
 * with an exception naming that ID, so a partly filled binding is never returned.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentOneBillBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accImg;

  @NonNull
  public final TextView banklimit;

  @NonNull
  public final Button btnamountenext;

  /**
   * Declared as CheckBox, so callers can read its checked state; the btn prefix in its name does
   * not mean a Button.
   */
  @NonNull
  public final CheckBox btnpartial;

  /**
   * emails is a RelativeLayout container, not a text field; the email input itself is etemail.
   */
  @NonNull
  public final RelativeLayout emails;

  @NonNull
  public final EditText etAccNumber;

  /**
   * etAmount and tvAmountLimit are separate views; nothing in this holder links the input to the
   * limit text, so any check between them is up to the caller.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etemail;

  @NonNull
  public final ImageView ivClearAccNum;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClearCnic;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivClearMobileNum;

  /**
   * rlAccNum, rlAmount and rlIbans are only typed references; bind does not set their visibility
   * or contents.
   */
  @NonNull
  public final RelativeLayout rlAccNum;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final TextView tfive;

  @NonNull
  public final TextView tfour;

  @NonNull
  public final TextView tsix;

  @NonNull
  public final TextView tthree;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLimit;

  private FragmentOneBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accImg,
      @NonNull TextView banklimit, @NonNull Button btnamountenext, @NonNull CheckBox btnpartial,
      @NonNull RelativeLayout emails, @NonNull EditText etAccNumber, @NonNull EditText etAmount,
      @NonNull EditText etCnic, @NonNull EditText etMobile, @NonNull EditText etemail,
      @NonNull ImageView ivClearAccNum, @NonNull ImageView ivClearAmount,
      @NonNull ImageView ivClearCnic, @NonNull ImageView ivClearEmail,
      @NonNull ImageView ivClearMobileNum, @NonNull RelativeLayout rlAccNum,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans, @NonNull TextView tfive,
      @NonNull TextView tfour, @NonNull TextView tsix, @NonNull TextView tthree,
      @NonNull TextView tvAccNumber, @NonNull TextView tvAmount, @NonNull TextView tvAmountLimit) {
    this.rootView = rootView;
    this.accImg = accImg;
    this.banklimit = banklimit;
    this.btnamountenext = btnamountenext;
    this.btnpartial = btnpartial;
    this.emails = emails;
    this.etAccNumber = etAccNumber;
    this.etAmount = etAmount;
    this.etCnic = etCnic;
    this.etMobile = etMobile;
    this.etemail = etemail;
    this.ivClearAccNum = ivClearAccNum;
    this.ivClearAmount = ivClearAmount;
    this.ivClearCnic = ivClearCnic;
    this.ivClearEmail = ivClearEmail;
    this.ivClearMobileNum = ivClearMobileNum;
    this.rlAccNum = rlAccNum;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.tfive = tfive;
    this.tfour = tfour;
    this.tsix = tsix;
    this.tthree = tthree;
    this.tvAccNumber = tvAccNumber;
    this.tvAmount = tvAmount;
    this.tvAmountLimit = tvAmountLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate; the attach branch in the three-argument overload is
    // skipped because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent, and
    // bind needs that root to cast to RelativeLayout. parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_one_bill, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so after a break id names the absent view.
    // For example, if etCnic is missing, the first seven lookups succeed, id is R.id.etCnic, and
    // the seventeen later views are not searched.
    missingId: {
      id = R.id.accImg;
      // findChildViewById searches the views inside rootView, and the typed assignment casts the
      // result. A view found under this ID with another type throws ClassCastException instead of
      // breaking out.
      ImageView accImg = ViewBindings.findChildViewById(rootView, id);
      if (accImg == null) {
        break missingId;
      }

      id = R.id.banklimit;
      TextView banklimit = ViewBindings.findChildViewById(rootView, id);
      if (banklimit == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.btnpartial;
      CheckBox btnpartial = ViewBindings.findChildViewById(rootView, id);
      if (btnpartial == null) {
        break missingId;
      }

      id = R.id.emails;
      RelativeLayout emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      EditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCnic;
      EditText etCnic = ViewBindings.findChildViewById(rootView, id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etemail;
      EditText etemail = ViewBindings.findChildViewById(rootView, id);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.ivClearAccNum;
      ImageView ivClearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccNum == null) {
        break missingId;
      }

      id = R.id.ivClearAmount;
      ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAmount == null) {
        break missingId;
      }

      id = R.id.ivClearCnic;
      ImageView ivClearCnic = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCnic == null) {
        break missingId;
      }

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.ivClearMobileNum;
      ImageView ivClearMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMobileNum == null) {
        break missingId;
      }

      id = R.id.rlAccNum;
      RelativeLayout rlAccNum = ViewBindings.findChildViewById(rootView, id);
      if (rlAccNum == null) {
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

      id = R.id.tfive;
      TextView tfive = ViewBindings.findChildViewById(rootView, id);
      if (tfive == null) {
        break missingId;
      }

      id = R.id.tfour;
      TextView tfour = ViewBindings.findChildViewById(rootView, id);
      if (tfour == null) {
        break missingId;
      }

      id = R.id.tsix;
      TextView tsix = ViewBindings.findChildViewById(rootView, id);
      if (tsix == null) {
        break missingId;
      }

      id = R.id.tthree;
      TextView tthree = ViewBindings.findChildViewById(rootView, id);
      if (tthree == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLimit;
      TextView tvAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimit == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The argument order must match the
      // constructor's parameters, because several share a type and a swap would still compile.
      return new FragmentOneBillBinding((RelativeLayout) rootView, accImg, banklimit,
          btnamountenext, btnpartial, emails, etAccNumber, etAmount, etCnic, etMobile, etemail,
          ivClearAccNum, ivClearAmount, ivClearCnic, ivClearEmail, ivClearMobileNum, rlAccNum,
          rlAmount, rlIbans, tfive, tfour, tsix, tthree, tvAccNumber, tvAmount, tvAmountLimit);
    }
    // getResourceName gives the ID's package:type/entry name, for example one ending in id/etCnic
    // in the case above, and that name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, and the caller gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
