/*
 * Gives typed references to the views of the request money home layout, including a TabLayout and
 * a ViewPager, so calling code can reach them without its own lookups. inflate builds the tree
 * from R.layout.activity_req_money_home, bind finds all fourteen required child views by id, and
 * the private constructor stores them. A returned binding always has every field set; otherwise
 * bind throws, naming the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityReqMoneyHomeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; a root of any other class
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout linearTabs;

  @NonNull
  public final RelativeLayout rlOld;

  @NonNull
  public final RelativeLayout rlOld2;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final RelativeLayout rlinfo;

  /**
   * Declared and looked up as a LinearLayout, despite the rl prefix it shares with the
   * RelativeLayout fields.
   */
  @NonNull
  public final LinearLayout rlods;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtold;

  @NonNull
  public final TextView txtold2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after every lookup succeeded. Arguments are matched by position, so the
   * order here and in bind's call must stay in step.
   */
  private ActivityReqMoneyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout linearTabs, @NonNull RelativeLayout rlOld,
      @NonNull RelativeLayout rlOld2, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops,
      @NonNull RelativeLayout rlinfo, @NonNull LinearLayout rlods, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCount, @NonNull TextView txtTop, @NonNull TextView txtold,
      @NonNull TextView txtold2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linearTabs = linearTabs;
    this.rlOld = rlOld;
    this.rlOld2 = rlOld2;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.rlinfo = rlinfo;
    this.rlods = rlods;
    this.tabLayout = tabLayout;
    this.tvCount = tvCount;
    this.txtTop = txtTop;
    this.txtold = txtold;
    this.txtold2 = txtold2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReqMoneyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReqMoneyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_req_money_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout and all fourteen ids to be present beneath it; a view
   * found with the wrong class throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityReqMoneyHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id in place; for example, a
      // missing tabLayout leaves id equal to R.id.tabLayout after the first eight lookups succeed.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.linearTabs;
      LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearTabs == null) {
        break missingId;
      }

      id = R.id.rlOld;
      RelativeLayout rlOld = ViewBindings.findChildViewById(rootView, id);
      if (rlOld == null) {
        break missingId;
      }

      id = R.id.rlOld2;
      RelativeLayout rlOld2 = ViewBindings.findChildViewById(rootView, id);
      if (rlOld2 == null) {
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

      id = R.id.rlinfo;
      RelativeLayout rlinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlinfo == null) {
        break missingId;
      }

      id = R.id.rlods;
      LinearLayout rlods = ViewBindings.findChildViewById(rootView, id);
      if (rlods == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtold;
      TextView txtold = ViewBindings.findChildViewById(rootView, id);
      if (txtold == null) {
        break missingId;
      }

      id = R.id.txtold2;
      TextView txtold2 = ViewBindings.findChildViewById(rootView, id);
      if (txtold2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityReqMoneyHomeBinding((RelativeLayout) rootView, btnBack, linearTabs, rlOld,
          rlOld2, rlTop, rlTops, rlinfo, rlods, tabLayout, tvCount, txtTop, txtold, txtold2,
          viewPager);
    }
    // Reached only via a break; the resource name makes the error message identify the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
