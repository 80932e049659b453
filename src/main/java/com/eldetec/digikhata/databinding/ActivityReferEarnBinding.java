/*
 * Keeps direct references to the views of the activity_refer_earn layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up every listed id beneath the root. It then either builds the holder with all 23 view fields
 * set or throws, naming the first id it could not find. Every field is final, so the references
 * never change after construction.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implementing ViewBinding lets shared code treat this holder like any other binding and reach the
 * top view through getRoot.
 */
public final class ActivityReferEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibBank;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearTabs;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlEarnings;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txTop;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCollect;

  @NonNull
  public final TextView txtInvite;

  /**
   * Declared as plain View, so callers get no widget-specific methods from it and must cast to use
   * any.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReferEarnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnInvite, @NonNull Button btnTutorial, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibBank, @NonNull ImageButton ibInfo, @NonNull ImageView iv2,
      @NonNull ImageView ivAnimation, @NonNull LinearLayout linearAnimation,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearTabs, @NonNull TextView ok,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlEarnings,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout, @NonNull TextView tvNO,
      @NonNull TextView txAddCus, @NonNull TextView txTop, @NonNull TextView txtAmount,
      @NonNull TextView txtCollect, @NonNull TextView txtInvite, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnTutorial = btnTutorial;
    this.ibBack = ibBack;
    this.ibBank = ibBank;
    this.ibInfo = ibInfo;
    this.iv2 = iv2;
    this.ivAnimation = ivAnimation;
    this.linearAnimation = linearAnimation;
    this.linearNO = linearNO;
    this.linearTabs = linearTabs;
    this.ok = ok;
    this.rlDetails = rlDetails;
    this.rlEarnings = rlEarnings;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvNO = tvNO;
    this.txAddCus = txAddCus;
    this.txTop = txTop;
    this.txtAmount = txtAmount;
    this.txtCollect = txtCollect;
    this.txtInvite = txtInvite;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout root rather than parent, which bind needs. parent only supplies the layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_refer_earn, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferEarnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if a layout lacked both ibBank and viewPager, the ibBank check fails first and id
      // keeps R.id.ibBank. viewPager is never searched, so the error names only ibBank.
      id = R.id.btnInvite;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but a different widget class throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibBank;
      ImageButton ibBank = ViewBindings.findChildViewById(rootView, id);
      if (ibBank == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.linearAnimation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearTabs;
      LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearTabs == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rlEarnings;
      RelativeLayout rlEarnings = ViewBindings.findChildViewById(rootView, id);
      if (rlEarnings == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCollect;
      TextView txtCollect = ViewBindings.findChildViewById(rootView, id);
      if (txtCollect == null) {
        break missingId;
      }

      id = R.id.txtInvite;
      TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The argument order must match the constructor
      // exactly, since many parameters share a type and a swap would still compile.
      return new ActivityReferEarnBinding((RelativeLayout) rootView, btnInvite, btnTutorial,
          ibBack, ibBank, ibInfo, iv2, ivAnimation, linearAnimation, linearNO, linearTabs, ok,
          rlDetails, rlEarnings, rlTop, tabLayout, tvNO, txAddCus, txTop, txtAmount, txtCollect,
          txtInvite, view, viewPager);
    }
    // Turns the numeric id into its full resource name so the message names the view, for example
    // "com.eldetec.digikhata:id/btnInvite".
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException rather than a dedicated type, with the resolved
    // resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
