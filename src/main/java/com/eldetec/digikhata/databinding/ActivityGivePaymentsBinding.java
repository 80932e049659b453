/*
 * Binds the activity_give_payments layout to typed fields so callers reach its 27 child views
 * without their own lookups. The inflate overloads build the view tree and pass its root to bind,
 * and bind is also the entry point when the tree already exists. bind finds each child by ID in a
 * fixed order and hands all of them, with the root, to the private constructor. If any child is
 * absent, no binding is created and a NullPointerException names the first missing ID. The only
 * state is the final view references, set once at construction.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityGivePaymentsBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same object given to bind; it stays private and is reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addcash;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView jazzcash;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearOnline;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final Button payonline;

  @NonNull
  public final CheckBox rbCash;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final LinearLayout rlOne;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtcnic;

  @NonNull
  public final TextView txtjoiningdate;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null, which makes every public field non-null for the object's whole life.
   */
  private ActivityGivePaymentsBinding(@NonNull RelativeLayout rootView, @NonNull Button addcash,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout done, @NonNull EditText etAmount,
      @NonNull EditText etDetail, @NonNull ImageView ivClearNum, @NonNull ImageView jazzcash,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearOnline,
      @NonNull LinearLayout linearTick, @NonNull Button payonline, @NonNull CheckBox rbCash,
      @NonNull RadioButton rbOnline, @NonNull RelativeLayout rlCnic, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlIbans, @NonNull LinearLayout rlOne, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlmain, @NonNull Button save,
      @NonNull TextView tvCash, @NonNull TextView tvOnline, @NonNull TextView txtTop,
      @NonNull TextView txtaccNum, @NonNull TextView txtcnic, @NonNull TextView txtjoiningdate) {
    this.rootView = rootView;
    this.addcash = addcash;
    this.btnBack = btnBack;
    this.done = done;
    this.etAmount = etAmount;
    this.etDetail = etDetail;
    this.ivClearNum = ivClearNum;
    this.jazzcash = jazzcash;
    this.linearCash = linearCash;
    this.linearOnline = linearOnline;
    this.linearTick = linearTick;
    this.payonline = payonline;
    this.rbCash = rbCash;
    this.rbOnline = rbOnline;
    this.rlCnic = rlCnic;
    this.rlDate = rlDate;
    this.rlIbans = rlIbans;
    this.rlOne = rlOne;
    this.rlPhone = rlPhone;
    this.rlTop = rlTop;
    this.rlmain = rlmain;
    this.save = save;
    this.tvCash = tvCash;
    this.tvOnline = tvOnline;
    this.txtTop = txtTop;
    this.txtaccNum = txtaccNum;
    this.txtcnic = txtcnic;
    this.txtjoiningdate = txtjoiningdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference itself, so changes made through it, such as adding or removing
    // children, change the live layout.
    return rootView;
  }

  @NonNull
  public static ActivityGivePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent and the caller
    // must add it to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGivePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params for the root;
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_give_payments, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups as for a tree the caller inflated, so both paths fail the same
    // way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityGivePaymentsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error below reports.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Lookups stop at the first
    // missing view, so only that one is reported. For example, if etAmount and save are both
    // missing, the message names etAmount, the fourth lookup, and save is never searched for.
    missingId: {
      id = R.id.addcash;
      // findChildViewById searches below rootView and returns null when nothing has the ID. The
      // result is cast to the variable's type, so a view with the right ID but another class
      // throws ClassCastException instead of reaching the break.
      Button addcash = ViewBindings.findChildViewById(rootView, id);
      if (addcash == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDetail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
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

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearOnline;
      LinearLayout linearOnline = ViewBindings.findChildViewById(rootView, id);
      if (linearOnline == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.payonline;
      Button payonline = ViewBindings.findChildViewById(rootView, id);
      if (payonline == null) {
        break missingId;
      }

      id = R.id.rbCash;
      // rbCash is bound as a CheckBox while rbOnline, next, is a RadioButton, so code using the
      // two must treat them as different widget types.
      CheckBox rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rbOnline;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.rlCnic;
      RelativeLayout rlCnic = ViewBindings.findChildViewById(rootView, id);
      if (rlCnic == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlOne;
      LinearLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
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

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The layout ID is txtacc_num while the field is txtaccNum; search the layout for the ID
      // form when changing this view.
      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      id = R.id.txtcnic;
      TextView txtcnic = ViewBindings.findChildViewById(rootView, id);
      if (txtcnic == null) {
        break missingId;
      }

      id = R.id.txtjoiningdate;
      TextView txtjoiningdate = ViewBindings.findChildViewById(rootView, id);
      if (txtjoiningdate == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast requires the layout's root element to
      // be a RelativeLayout; any other root class throws ClassCastException here.
      return new ActivityGivePaymentsBinding((RelativeLayout) rootView, addcash, btnBack, done,
          etAmount, etDetail, ivClearNum, jazzcash, linearCash, linearOnline, linearTick, payonline,
          rbCash, rbOnline, rlCnic, rlDate, rlIbans, rlOne, rlPhone, rlTop, rlmain, save, tvCash,
          tvOnline, txtTop, txtaccNum, txtcnic, txtjoiningdate);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing save button
    // yields "com.eldetec.digikhata:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    // Fixed prefix plus the resource name found above; callers see a NullPointerException, not a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
