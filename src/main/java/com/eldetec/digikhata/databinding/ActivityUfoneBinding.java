/*
 * Binds the activity_ufone layout to twenty-five typed fields, one per child view with an id, plus
 * the RelativeLayout root. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks each view up in a fixed order and stores all of them through the private constructor
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id. Instances hold no state beyond these final references, which are set once and never
 * change.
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
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUfoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout, so it is the
   * layout's top element rather than any parent it was attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids with underscores turned into camel case (btn_un_paid becomes
   * btnUnPaid, txtmin_amount becomes txtminAmount). Ids that have no underscores, such as UserNAme
   * and etamount, keep their spelling and case unchanged.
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
  public final EditText etNumber;

  @NonNull
  public final EditText etamount;

  @NonNull
  public final ImageView icon;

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
  public final LinearLayout linearTabs;

  /**
   * Declared as RelativeLayout, and bind assigns the looked-up view to this type. The view with id
   * linearUsers in the layout must therefore be a RelativeLayout, or the assignment fails with a
   * ClassCastException rather than the missing-view error.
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
   * Private, so a fully checked bind is the only path to an instance; the arguments arrive in the
   * same order in which bind looked them up.
   */
  private ActivityUfoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
      @NonNull ScrollView bottom, @NonNull ImageButton btnBack, @NonNull Button btnNext,
      @NonNull Button btnPaid, @NonNull Button btnUnPaid, @NonNull EditText etNumber,
      @NonNull EditText etamount, @NonNull ImageView icon, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearAmount, @NonNull ImageView ivClearNum,
      @NonNull ImageButton ivcontact, @NonNull LinearLayout linearPaid,
      @NonNull LinearLayout linearTabs, @NonNull RelativeLayout linearUsers,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops, @NonNull TabLayout tabLayout,
      @NonNull TextView txtTop, @NonNull TextView txtcnic, @NonNull TextView txtminAmount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.UserNAme = UserNAme;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPaid = btnPaid;
    this.btnUnPaid = btnUnPaid;
    this.etNumber = etNumber;
    this.etamount = etamount;
    this.icon = icon;
    this.ivClear = ivClear;
    this.ivClearAmount = ivClearAmount;
    this.ivClearNum = ivClearNum;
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
  public static ActivityUfoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params on the root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUfoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is
    // supplied. The parent is used only to generate layout params for it.
    View root = inflater.inflate(R.layout.activity_ufone, parent, false);
    // Attachment is done by hand after inflation; addView on parent happens before bind, so a bind
    // failure still leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUfoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step writes id before searching, so when a search returns null, the break leaves id
    // holding exactly that view's id. If UserNAme is present but bottom is not, the loop stops at
    // bottom and none of the later ids are searched.
    missingId: {
      id = R.id.UserNAme;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would not be found here.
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

      // Reached only after all twenty-five lookups returned a view; the cast makes bind fail with
      // a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityUfoneBinding((RelativeLayout) rootView, UserNAme, bottom, btnBack, btnNext,
          btnPaid, btnUnPaid, etNumber, etamount, icon, ivClear, ivClearAmount, ivClearNum,
          ivcontact, linearPaid, linearTabs, linearUsers, rlAmount, rlIbans, rlTop, rlTops,
          tabLayout, txtTop, txtcnic, txtminAmount, viewPager);
    }
    // Reuses the name missingId for a string, which is legal because the label and local variable
    // live in different namespaces. getResourceName turns the int id into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
