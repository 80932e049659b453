/*
 * Holds typed references to the views of the layout activity_kyc_bank, so callers can reach each
 * view through a field instead of looking it up by id. Callers get an instance from one of the
 * inflate methods, which build the view tree and hand its root to bind, or call bind directly on a
 * root view that already exists. bind checks every required id in a fixed order and stops at the
 * first one that is missing. It then reports that id by its resource name. Every field is final
 * and set once in the private constructor, so a binding never changes after it is created.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityKycBankBinding implements ViewBinding {
  /**
   * Root of the bound view tree, which getRoot returns; bind stores the view it was given after
   * casting it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar faceBar1;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView imvBank;

  /**
   * The same object as rootView, taken from a cast of the root rather than from an id lookup, so
   * it is never checked for being missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout manualRv;

  @NonNull
  public final LinearLayout rv111;

  @NonNull
  public final RelativeLayout rvCheque;

  @NonNull
  public final RelativeLayout rvEdit0;

  @NonNull
  public final RelativeLayout selectBankRv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tShow;

  @NonNull
  public final ImageView tickSelfie;

  @NonNull
  public final TextInputEditText tieAccountNumber;

  @NonNull
  public final TextInputEditText tieAccountTitle;

  @NonNull
  public final TextInputEditText tieBankName;

  @NonNull
  public final TextInputEditText tieNtn;

  @NonNull
  public final TextView title3;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScanFace;

  @NonNull
  public final TextView tvfacedetail;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtfaceupload;

  private ActivityKycBankBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar faceBar1,
      @NonNull ImageButton ibBack, @NonNull ImageView im1, @NonNull ImageView imvBank,
      @NonNull RelativeLayout main, @NonNull LinearLayout manualRv, @NonNull LinearLayout rv111,
      @NonNull RelativeLayout rvCheque, @NonNull RelativeLayout rvEdit0,
      @NonNull RelativeLayout selectBankRv, @NonNull Button submit, @NonNull TextView tShow,
      @NonNull ImageView tickSelfie, @NonNull TextInputEditText tieAccountNumber,
      @NonNull TextInputEditText tieAccountTitle, @NonNull TextInputEditText tieBankName,
      @NonNull TextInputEditText tieNtn, @NonNull TextView title3, @NonNull RelativeLayout top,
      @NonNull LinearLayout tv, @NonNull TextView tv1, @NonNull TextView tvBank,
      @NonNull TextView tvPhone, @NonNull TextView tvScanFace, @NonNull TextView tvfacedetail,
      @NonNull TextView txtTop, @NonNull TextView txtfaceupload) {
    this.rootView = rootView;
    this.faceBar1 = faceBar1;
    this.ibBack = ibBack;
    this.im1 = im1;
    this.imvBank = imvBank;
    this.main = main;
    this.manualRv = manualRv;
    this.rv111 = rv111;
    this.rvCheque = rvCheque;
    this.rvEdit0 = rvEdit0;
    this.selectBankRv = selectBankRv;
    this.submit = submit;
    this.tShow = tShow;
    this.tickSelfie = tickSelfie;
    this.tieAccountNumber = tieAccountNumber;
    this.tieAccountTitle = tieAccountTitle;
    this.tieBankName = tieBankName;
    this.tieNtn = tieNtn;
    this.title3 = title3;
    this.top = top;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvBank = tvBank;
    this.tvPhone = tvPhone;
    this.tvScanFace = tvScanFace;
    this.tvfacedetail = tvfacedetail;
    this.txtTop = txtTop;
    this.txtfaceupload = txtfaceupload;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes have no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityKycBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, and attaches it to parent only when the caller asks.
   */
  @NonNull
  public static ActivityKycBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a parent still lets the inflater build the root's
    // LayoutParams, and attaching is done by hand below so that inflate always returns the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_kyc_bank, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and returns a new binding, or throws if any is
   * absent. The root must be a RelativeLayout or the casts below throw ClassCastException. A view
   * whose id matches but whose class differs from the declared field type also fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityKycBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw after it, so the block ends in a
    // return only when every view has been found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed and the error can name it.
      id = R.id.faceBar1;
      ProgressBar faceBar1 = ViewBindings.findChildViewById(rootView, id);
      if (faceBar1 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.imvBank;
      ImageView imvBank = ViewBindings.findChildViewById(rootView, id);
      if (imvBank == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this view, so this step cannot break out of the
      // block.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.manualRv;
      LinearLayout manualRv = ViewBindings.findChildViewById(rootView, id);
      if (manualRv == null) {
        break missingId;
      }

      id = R.id.rv111;
      LinearLayout rv111 = ViewBindings.findChildViewById(rootView, id);
      if (rv111 == null) {
        break missingId;
      }

      id = R.id.rvCheque;
      RelativeLayout rvCheque = ViewBindings.findChildViewById(rootView, id);
      if (rvCheque == null) {
        break missingId;
      }

      id = R.id.rvEdit0;
      RelativeLayout rvEdit0 = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit0 == null) {
        break missingId;
      }

      id = R.id.selectBankRv;
      RelativeLayout selectBankRv = ViewBindings.findChildViewById(rootView, id);
      if (selectBankRv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tShow;
      TextView tShow = ViewBindings.findChildViewById(rootView, id);
      if (tShow == null) {
        break missingId;
      }

      id = R.id.tickSelfie;
      ImageView tickSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tickSelfie == null) {
        break missingId;
      }

      id = R.id.tieAccountNumber;
      TextInputEditText tieAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieAccountNumber == null) {
        break missingId;
      }

      id = R.id.tieAccountTitle;
      TextInputEditText tieAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tieAccountTitle == null) {
        break missingId;
      }

      id = R.id.tieBankName;
      TextInputEditText tieBankName = ViewBindings.findChildViewById(rootView, id);
      if (tieBankName == null) {
        break missingId;
      }

      id = R.id.tieNtn;
      TextInputEditText tieNtn = ViewBindings.findChildViewById(rootView, id);
      if (tieNtn == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv;
      LinearLayout tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvScanFace;
      TextView tvScanFace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFace == null) {
        break missingId;
      }

      id = R.id.tvfacedetail;
      TextView tvfacedetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfacedetail == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtfaceupload;
      TextView txtfaceupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfaceupload == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; main and rootView therefore end up as
      // the same object.
      return new ActivityKycBankBinding((RelativeLayout) rootView, faceBar1, ibBack, im1, imvBank,
          main, manualRv, rv111, rvCheque, rvEdit0, selectBankRv, submit, tShow, tickSelfie,
          tieAccountNumber, tieAccountTitle, tieBankName, tieNtn, title3, top, tv, tv1, tvBank,
          tvPhone, tvScanFace, tvfacedetail, txtTop, txtfaceupload);
    }
    // Only reached by a break, with id set to the first missing view in lookup order. For example,
    // if tieNtn is absent, every earlier lookup has passed, id holds R.id.tieNtn, and
    // getResourceName gives its full name in package:id/tieNtn form.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from the line above goes into the message, so the failure names the view
    // that is absent rather than showing a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
