/*
 * Binds the views of the activity_cards_buy layout to typed fields, so callers can reach each view
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, or passes an already inflated root to bind; both paths end in bind. bind looks up
 * each required view under the root in a fixed order and fails on the first one that is absent.
 * Only then does it build the object, so a constructed binding never holds a null view.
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
 * The public fields are final and set once, so a binding reflects the hierarchy as it was when
 * bind ran.
 */
public final class ActivityCardsBuyBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to RelativeLayout there. getRoot hands it back, and
   * callers typically pass it to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to a view found under the root by the resource id of the same or a
   * similar name; it stays non-null for the life of the binding.
   */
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
  public final EditText edEmail;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etamount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView ivIcon;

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
   * Only bind calls this, and only after every lookup has succeeded. The argument order must match
   * the call in bind exactly, because several parameters share a type and a swap would not fail to
   * compile.
   */
  private ActivityCardsBuyBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
      @NonNull ScrollView bottom, @NonNull ImageButton btnBack, @NonNull Button btnNext,
      @NonNull Button btnPaid, @NonNull Button btnUnPaid, @NonNull EditText edEmail,
      @NonNull EditText etNumber, @NonNull EditText etamount, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearAmount, @NonNull ImageView ivClearEmail,
      @NonNull ImageView ivClearNum, @NonNull ImageView ivIcon, @NonNull ImageButton ivcontact,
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
    this.edEmail = edEmail;
    this.etNumber = etNumber;
    this.etamount = etamount;
    this.ivClear = ivClear;
    this.ivClearAmount = ivClearAmount;
    this.ivClearEmail = ivClearEmail;
    this.ivClearNum = ivClearNum;
    this.ivIcon = ivIcon;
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
  public static ActivityCardsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated on its own, and parent-based
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false makes inflate return the inflated view itself
    // rather than the parent, which is what bind needs. Attaching is then done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cards_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardsBuyBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, and the error can name that view.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw below. A successful pass returns from inside the block.
    missingId: {
      id = R.id.UserNAme;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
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

      // Some resource ids use underscores while the fields use camel case, for example btn_next
      // binds to btnNext and txtmin_amount to txtminAmount.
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

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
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

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.ivClearNum;
      ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNum == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // The cast requires the root of the layout to be a RelativeLayout; any other root type would
      // fail here with a ClassCastException instead of the missing-view error.
      return new ActivityCardsBuyBinding((RelativeLayout) rootView, UserNAme, bottom, btnBack,
          btnNext, btnPaid, btnUnPaid, edEmail, etNumber, etamount, ivClear, ivClearAmount,
          ivClearEmail, ivClearNum, ivIcon, ivcontact, linearPaid, linearUsers, rlAmount, rlIbans,
          rlTop, txtTop, txtcnic, txtminAmount);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry. For
    // example, if btn_paid were missing, the message would end in id/btn_paid, preceded by the app
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    // The method fails with an exception rather than returning null, so callers of bind and
    // inflate never need to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
