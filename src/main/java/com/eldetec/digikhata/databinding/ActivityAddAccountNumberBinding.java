/*
 * Gives typed access to the views of the activity_add_account_number layout, whose root must be a
 * RelativeLayout. Callers get an instance from either inflate overload, which inflates the layout
 * and passes its root to bind, or by calling bind on a view tree they already inflated. bind looks
 * up twenty-two views below the root by ID in a fixed order and throws on the first one that is
 * absent, so an instance is only ever built when every view exists. After that the instance only
 * holds final references and does no further work.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is final and annotated non-null; bind rejects a missing view before the
 * constructor runs, so screen code can read these fields without null checks.
 */
public final class ActivityAddAccountNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns RelativeLayout rather than plain View,
   * so callers can attach the whole screen without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnamountenext;

  @NonNull
  public final EditText etOwnerNumber;

  @NonNull
  public final EditText etamount;

  @NonNull
  public final EditText etcnic;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClearCnic;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView jazzcash;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final ScrollView scro;

  /**
   * bind fills this from R.id.scroll_View, so the field name does not match the ID spelling;
   * search the layout for the ID, not the field name, when renaming.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilcnic;

  @NonNull
  public final TextView txtTop;

  /**
   * bind fills this from R.id.txtacc_num, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtc;

  @NonNull
  public final TextView txtcnic;

  /**
   * bind fills this from R.id.txtmin_amount, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView txtminAmount;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as the three EditTexts
   * and five RelativeLayouts, so swapping two arguments in bind's call would still compile but
   * would put the wrong view in a field; keep both argument lists in the same order.
   */
  private ActivityAddAccountNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnamountenext,
      @NonNull EditText etOwnerNumber, @NonNull EditText etamount, @NonNull EditText etcnic,
      @NonNull ImageView ivClearAmount, @NonNull ImageView ivClearCnic,
      @NonNull ImageView ivClearNum, @NonNull ImageView jazzcash, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlCnic, @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlmain, @NonNull ScrollView scro, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilcnic, @NonNull TextView txtTop, @NonNull TextView txtaccNum,
      @NonNull TextView txtc, @NonNull TextView txtcnic, @NonNull TextView txtminAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnamountenext = btnamountenext;
    this.etOwnerNumber = etOwnerNumber;
    this.etamount = etamount;
    this.etcnic = etcnic;
    this.ivClearAmount = ivClearAmount;
    this.ivClearCnic = ivClearCnic;
    this.ivClearNum = ivClearNum;
    this.jazzcash = jazzcash;
    this.rlAmount = rlAmount;
    this.rlCnic = rlCnic;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.rlmain = rlmain;
    this.scro = scro;
    this.scrollView = scrollView;
    this.tilcnic = tilcnic;
    this.txtTop = txtTop;
    this.txtaccNum = txtaccNum;
    this.txtc = txtc;
    this.txtcnic = txtcnic;
    this.txtminAmount = txtminAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and stays detached;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, inflate would return the
    // parent instead of the layout's own RelativeLayout, and bind's cast would fail. A non-null
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_account_number, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, that view's ID is stored in id. When a lookup returns null, the break
    // leaves the block with id still naming the missing view, and the code after the block reports
    // it. The return inside the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.btnBack;
      // For example, if the layout lacks etamount, the first three lookups succeed, id is set to
      // R.id.etamount, that search returns null, and control breaks out. The remaining views are
      // never searched, so the error names only the first missing view in this order.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.etOwnerNumber;
      EditText etOwnerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerNumber == null) {
        break missingId;
      }

      id = R.id.etamount;
      EditText etamount = ViewBindings.findChildViewById(rootView, id);
      if (etamount == null) {
        break missingId;
      }

      id = R.id.etcnic;
      EditText etcnic = ViewBindings.findChildViewById(rootView, id);
      if (etcnic == null) {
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

      id = R.id.ivClearNum;
      ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNum == null) {
        break missingId;
      }

      id = R.id.jazzcash;
      ImageView jazzcash = ViewBindings.findChildViewById(rootView, id);
      if (jazzcash == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlCnic;
      RelativeLayout rlCnic = ViewBindings.findChildViewById(rootView, id);
      if (rlCnic == null) {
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

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.scro;
      ScrollView scro = ViewBindings.findChildViewById(rootView, id);
      if (scro == null) {
        break missingId;
      }

      id = R.id.scroll_View;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilcnic;
      TextInputLayout tilcnic = ViewBindings.findChildViewById(rootView, id);
      if (tilcnic == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      id = R.id.txtc;
      TextView txtc = ViewBindings.findChildViewById(rootView, id);
      if (txtc == null) {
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

      // The cast throws a ClassCastException if the root of the layout passed to bind is not a
      // RelativeLayout.
      return new ActivityAddAccountNumberBinding((RelativeLayout) rootView, btnBack, btnamountenext,
          etOwnerNumber, etamount, etcnic, ivClearAmount, ivClearCnic, ivClearNum, jazzcash,
          rlAmount, rlCnic, rlIbans, rlTop, rlmain, scro, scrollView, tilcnic, txtTop, txtaccNum,
          txtc, txtcnic, txtminAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the missing view in readable form, for example ending in id/etamount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
