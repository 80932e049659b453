/*
 * Holds typed references to the views of the activity_request_and_payment layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up twenty views by id and passes them, with the root, to the private
 * constructor. Every field is final and set once, so a binding always reflects the tree it was
 * built from. A missing view stops construction with an exception naming its id, so no field is
 * ever left null.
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
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRequestAndPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UserNAme;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Bound from R.id.btn_next: the field name drops the underscores, so search layouts by the id,
   * not by this name.
   */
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
  public final ImageButton ivcontact;

  @NonNull
  public final LinearLayout linearPaid;

  @NonNull
  public final LinearLayout linearTabs;

  @NonNull
  public final RelativeLayout linearUsers;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilcnic;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtcnic;

  /**
   * Bound from R.id.txtmin_amount, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView txtminAmount;

  @NonNull
  public final ViewPager viewPager;

  private ActivityRequestAndPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView UserNAme, @NonNull ImageButton btnBack, @NonNull Button btnNext,
      @NonNull Button btnPaid, @NonNull Button btnUnPaid, @NonNull EditText etNumber,
      @NonNull EditText etamount, @NonNull ImageView ivClear, @NonNull ImageButton ivcontact,
      @NonNull LinearLayout linearPaid, @NonNull LinearLayout linearTabs,
      @NonNull RelativeLayout linearUsers, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTops, @NonNull TabLayout tabLayout,
      @NonNull TextInputLayout tilcnic, @NonNull TextView txtTop, @NonNull TextView txtcnic,
      @NonNull TextView txtminAmount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.UserNAme = UserNAme;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPaid = btnPaid;
    this.btnUnPaid = btnUnPaid;
    this.etNumber = etNumber;
    this.etamount = etamount;
    this.ivClear = ivClear;
    this.ivcontact = ivcontact;
    this.linearPaid = linearPaid;
    this.linearTabs = linearTabs;
    this.linearUsers = linearUsers;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.tabLayout = tabLayout;
    this.tilcnic = tilcnic;
    this.txtTop = txtTop;
    this.txtcnic = txtcnic;
    this.txtminAmount = txtminAmount;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, so showing it shows exactly the views these
   * fields point at.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityRequestAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only so the root gets matching layout params, while attach
   * is always false. Inflating with attach true would return the parent instead of the layout
   * root, and bind needs the root.
   */
  @NonNull
  public static ActivityRequestAndPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_and_payment, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent. The view is
    // added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any built tree. Lookups use ViewBindings.findChildViewById, which searches the
   * children of rootView, not rootView itself. If rootView is not a ViewGroup, every lookup
   * returns null, so this throws naming R.id.UserNAme.
   */
  @NonNull
  public static ActivityRequestAndPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one so that a break leaves it
      // naming exactly the failing view. For example, if btn_paid is absent, UserNAme through
      // btn_next succeed and id stays R.id.btn_paid.
      id = R.id.UserNAme;
      TextView UserNAme = ViewBindings.findChildViewById(rootView, id);
      if (UserNAme == null) {
        break missingId;
      }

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

      id = R.id.linearTabs;
      LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearTabs == null) {
        break missingId;
      }

      id = R.id.linearUsers;
      RelativeLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearUsers == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the layout's root element
      // is a RelativeLayout.
      return new ActivityRequestAndPaymentBinding((RelativeLayout) rootView, UserNAme, btnBack,
          btnNext, btnPaid, btnUnPaid, etNumber, etamount, ivClear, ivcontact, linearPaid,
          linearTabs, linearUsers, rlTop, rlTops, tabLayout, tilcnic, txtTop, txtcnic, txtminAmount,
          viewPager);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
