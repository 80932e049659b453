/*
 * Wraps the activity_staff_ledger layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * by id, stops at the first absent one and throws. Otherwise bind hands every view to the private
 * constructor. The object holds only these references, so it can be read freely once built.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, so a non-null binding means all thirteen child views were found.
 */
public final class ActivityStaffLedgerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btm;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout linearTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final View vBack;

  @NonNull
  public final RelativeLayout vLayer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only assigns; all lookups and checks have already happened in bind.
   */
  private ActivityStaffLedgerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btm,
      @NonNull ImageButton btnBack, @NonNull Button btnNext, @NonNull LinearLayout linearTabs,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTops, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView txtTop, @NonNull View vBack, @NonNull RelativeLayout vLayer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btm = btm;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.linearTabs = linearTabs;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtTop = txtTop;
    this.vBack = vBack;
    this.vLayer = vLayer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, so after inflate it is the layout's own root,
    // already inside parent if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityStaffLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is inflated detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, while attaching is
    // deferred to the next step so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_staff_ledger, parent, false);
    // Parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffLedgerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup jumps past the return to the throw below, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.btm;
      ImageButton btm = ViewBindings.findChildViewById(rootView, id);
      if (btm == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The resource id is btn_next while the field is btnNext, so search the layout for the
      // underscore form.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linearTabs;
      LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearTabs == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vLayer;
      RelativeLayout vLayer = ViewBindings.findChildViewById(rootView, id);
      if (vLayer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even when every child exists.
      return new ActivityStaffLedgerBinding((RelativeLayout) rootView, btm, btnBack, btnNext,
          linearTabs, progressBar, rlTop, rlTops, tabLayout, toolbar, txtTop, vBack, vLayer,
          viewPager);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // com.eldetec.digikhata:id/tabLayout when only tabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if btm and viewPager are both absent,
    // the message names btm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
