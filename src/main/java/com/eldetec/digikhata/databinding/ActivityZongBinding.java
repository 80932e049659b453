/*
 * Binds the activity_zong layout to typed, non-null view fields, so callers use its child views
 * without their own ID lookups. inflate inflates the layout and optionally attaches it to a
 * parent, then hands the root to bind. bind resolves all twenty-two child views by ID and passes
 * them to the private constructor. Because bind throws on the first absent view, a returned
 * binding always has every field set. The class holds only references; it sets no listeners or
 * text and keeps no other state.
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

/**
 * Each public field is final and assigned once in the constructor, so a binding keeps the same
 * views for its lifetime; re-inflating the layout needs a new binding.
 */
public final class ActivityZongBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the top-level
   * element of activity_zong has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UserNAme;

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
  public final ImageView icon;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageButton ivcontact;

  @NonNull
  public final LinearLayout linearPaid;

  @NonNull
  public final LinearLayout linearTabs;

  /**
   * Typed as RelativeLayout, matching the view that bind finds under R.id.linearUsers; the name
   * does not give its type.
   */
  @NonNull
  public final RelativeLayout linearUsers;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  /**
   * tabLayout and viewPager are only looked up here. Nothing in this class connects them, so any
   * linking of tabs to pages is left to the code holding the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtcnic;

  @NonNull
  public final TextView txtminAmount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked each
   * argument; the argument order must match the order of the call in bind.
   */
  private ActivityZongBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
      @NonNull ImageButton btnBack, @NonNull Button btnNext, @NonNull Button btnPaid,
      @NonNull Button btnUnPaid, @NonNull EditText etNumber, @NonNull EditText etamount,
      @NonNull ImageView icon, @NonNull ImageView ivClear, @NonNull ImageButton ivcontact,
      @NonNull LinearLayout linearPaid, @NonNull LinearLayout linearTabs,
      @NonNull RelativeLayout linearUsers, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops,
      @NonNull TabLayout tabLayout, @NonNull TextView txtTop, @NonNull TextView txtcnic,
      @NonNull TextView txtminAmount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.UserNAme = UserNAme;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPaid = btnPaid;
    this.btnUnPaid = btnUnPaid;
    this.etNumber = etNumber;
    this.etamount = etamount;
    this.icon = icon;
    this.ivClear = ivClear;
    this.ivcontact = ivcontact;
    this.linearPaid = linearPaid;
    this.linearTabs = linearTabs;
    this.linearUsers = linearUsers;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.tabLayout = tabLayout;
    this.txtTop = txtTop;
    this.txtcnic = txtcnic;
    this.txtminAmount = txtminAmount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent-derived layout params
    // until the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root rather than the parent,
    // which bind needs. parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_zong, parent, false);
    // Attaching is done by hand. A true flag with a null parent fails at addView, because parent
    // is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an already inflated activity_zong root; every view listed below must
   * exist in its subtree.
   */
  @NonNull
  public static ActivityZongBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Checks follow field order, so only the first missing view is named. For example, if btn_paid
    // and viewPager are both absent, the break fires with id equal to R.id.btn_paid, and viewPager
    // is never looked up.
    missingId: {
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

      // The ID names differ from the field names here: btn_next, btn_paid and btn_un_paid map to
      // btnNext, btnPaid and btnUnPaid. Renaming an ID in the layout changes which field it feeds.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The ID txtmin_amount feeds the field txtminAmount; a search for the field name will not
      // find it in the layout.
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

      // Reached only when all twenty-two lookups returned a view. The RelativeLayout cast throws
      // ClassCastException if bind was given a different root type.
      return new ActivityZongBinding((RelativeLayout) rootView, UserNAme, btnBack, btnNext,
          btnPaid, btnUnPaid, etNumber, etamount, icon, ivClear, ivcontact, linearPaid, linearTabs,
          linearUsers, rlAmount, rlIbans, rlTop, rlTops, tabLayout, txtTop, txtcnic, txtminAmount,
          viewPager);
    }
    // id still holds the resource of the failed lookup, and getResourceName expands it to the
    // package:id/name form for the message, e.g. ending in id/txtcnic when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
