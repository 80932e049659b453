/*
 * Gives typed access to every view of the activity_buy_package layout, so calling code never does
 * its own id lookups. Both inflate overloads inflate the layout resource and hand the new tree to
 * bind. bind looks up each required child by id, in a fixed order, and builds the binding only if
 * all of them are found. The binding keeps the root and twenty-one child references in final
 * fields, set once in the private constructor and never changed afterwards.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every field is
 * set from a lookup that succeeded.
 */
public final class ActivityBuyPackageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract; bind casts
   * the supplied view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageButton ivcontact;

  @NonNull
  public final ImageView ivnetwork;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvamounts;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtamount;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txtenewtwork;

  @NonNull
  public final TextView txtphone;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is why each
   * parameter can be marked NonNull.
   */
  private ActivityBuyPackageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnNext, @NonNull EditText etMobile, @NonNull ImageView img,
      @NonNull ImageView ivClearNum, @NonNull ImageButton ivcontact, @NonNull ImageView ivnetwork,
      @NonNull LinearLayout linearAmount, @NonNull LinearLayout linearetwork,
      @NonNull LinearLayout linearphone, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvamount, @NonNull TextView tvamounts,
      @NonNull TextView tvnetwork, @NonNull TextView tvnumber, @NonNull TextView txtTop,
      @NonNull TextView txtamount, @NonNull TextView txtconfirm, @NonNull TextView txtenewtwork,
      @NonNull TextView txtphone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etMobile = etMobile;
    this.img = img;
    this.ivClearNum = ivClearNum;
    this.ivcontact = ivcontact;
    this.ivnetwork = ivnetwork;
    this.linearAmount = linearAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.tvamount = tvamount;
    this.tvamounts = tvamounts;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.txtTop = txtTop;
    this.txtamount = txtamount;
    this.txtconfirm = txtconfirm;
    this.txtenewtwork = txtenewtwork;
    this.txtphone = txtphone;
  }

  /**
   * Returns the view given to bind. After inflate this is the top of the layout, ready to be
   * passed as an activity's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root has no layout
   * parent until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must also be non-null, because the method adds the root to
   * it directly.
   */
  @NonNull
  public static ActivityBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent still supplies layout parameters, and attachment
    // is done separately so the root view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_buy_package, parent, false);
    // Adding the root here, after inflation, means bind below still receives the layout's own root
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout and must contain a child for each of the twenty-one
   * required ids. If any is absent, the method throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityBuyPackageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup the code below can
    // report which view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return at its end. For
    // example, if etMobile is not found, id still holds R.id.etMobile when control reaches the
    // throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the earliest absent id is
      // reported.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.ivnetwork;
      ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork == null) {
        break missingId;
      }

      id = R.id.linearAmount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearetwork;
      LinearLayout linearetwork = ViewBindings.findChildViewById(rootView, id);
      if (linearetwork == null) {
        break missingId;
      }

      id = R.id.linearphone;
      LinearLayout linearphone = ViewBindings.findChildViewById(rootView, id);
      if (linearphone == null) {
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

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvamounts;
      TextView tvamounts = ViewBindings.findChildViewById(rootView, id);
      if (tvamounts == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtamount;
      TextView txtamount = ViewBindings.findChildViewById(rootView, id);
      if (txtamount == null) {
        break missingId;
      }

      id = R.id.txtconfirm;
      TextView txtconfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm == null) {
        break missingId;
      }

      id = R.id.txtenewtwork;
      TextView txtenewtwork = ViewBindings.findChildViewById(rootView, id);
      if (txtenewtwork == null) {
        break missingId;
      }

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityBuyPackageBinding((RelativeLayout) rootView, btnBack, btnNext, etMobile,
          img, ivClearNum, ivcontact, ivnetwork, linearAmount, linearetwork, linearphone, rlIbans,
          rlTop, tvamount, tvamounts, tvnetwork, tvnumber, txtTop, txtamount, txtconfirm,
          txtenewtwork, txtphone);
    }
    // Turns the failing numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout and this binding; the message ends with the resource
    // name of the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
