/*
 * Ties the activity_loan layout to typed fields so callers reach its views without repeated id
 * lookups. Control enters through either inflate overload, which inflates the layout and passes
 * the root to bind, or through bind directly on a root that is already inflated. bind checks each
 * required id beneath the root in a fixed order, stops at the first one that is absent and throws,
 * so an instance only exists when every field could be set. The root must be a RelativeLayout,
 * because bind casts it before building the object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds one reference per required view of the layout; every field is final and public, so callers
 * read the views directly and the set cannot change after bind returns.
 */
public final class ActivityLoanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what a caller passes to setContentView
   * or adds to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id btn_back, so the field name and the layout id differ; search the layout for
   * btn_back, not btnBack, when renaming.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout ibFaqs;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final ImageView ivKey4;

  @NonNull
  public final ImageView ivKeyds;

  @NonNull
  public final ImageView ivKeyw;

  @NonNull
  public final TextView ivfour;

  @NonNull
  public final TextView ivone;

  @NonNull
  public final TextView ivthree;

  @NonNull
  public final TextView ivtwo;

  /**
   * linearCheckLimit and linearCheckLimits are two distinct ids that differ by one letter; bind
   * requires both, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout linearCheckLimit;

  @NonNull
  public final LinearLayout linearCheckLimits;

  @NonNull
  public final LinearLayout linearLock;

  @NonNull
  public final LinearLayout linearReg;

  @NonNull
  public final LinearLayout linearinfo;

  @NonNull
  public final LinearLayout linearopt;

  @NonNull
  public final LinearLayout linearotpout;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ImageView one;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrolinfo;

  @NonNull
  public final ScrollView scrollmain;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvinfo;

  @NonNull
  public final TextView tvlimit;

  @NonNull
  public final TextView tvlock;

  @NonNull
  public final TextView tvoptout;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtreg;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; the parameter order must match the argument order in bind's constructor call
   * exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityLoanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout ibFaqs, @NonNull ImageView ivKey, @NonNull ImageView ivKey4,
      @NonNull ImageView ivKeyds, @NonNull ImageView ivKeyw, @NonNull TextView ivfour,
      @NonNull TextView ivone, @NonNull TextView ivthree, @NonNull TextView ivtwo,
      @NonNull LinearLayout linearCheckLimit, @NonNull LinearLayout linearCheckLimits,
      @NonNull LinearLayout linearLock, @NonNull LinearLayout linearReg,
      @NonNull LinearLayout linearinfo, @NonNull LinearLayout linearopt,
      @NonNull LinearLayout linearotpout, @NonNull TextView moreInfo, @NonNull ImageView one,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrolinfo, @NonNull ScrollView scrollmain,
      @NonNull TextView top, @NonNull TextView tvinfo, @NonNull TextView tvlimit,
      @NonNull TextView tvlock, @NonNull TextView tvoptout, @NonNull TextView txt,
      @NonNull TextView txtreg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ibFaqs = ibFaqs;
    this.ivKey = ivKey;
    this.ivKey4 = ivKey4;
    this.ivKeyds = ivKeyds;
    this.ivKeyw = ivKeyw;
    this.ivfour = ivfour;
    this.ivone = ivone;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linearCheckLimit = linearCheckLimit;
    this.linearCheckLimits = linearCheckLimits;
    this.linearLock = linearLock;
    this.linearReg = linearReg;
    this.linearinfo = linearinfo;
    this.linearopt = linearopt;
    this.linearotpout = linearotpout;
    this.moreInfo = moreInfo;
    this.one = one;
    this.rlTop = rlTop;
    this.scrolinfo = scrolinfo;
    this.scrollmain = scrollmain;
    this.top = top;
    this.tvinfo = tvinfo;
    this.tvlimit = tvlimit;
    this.tvlock = tvlock;
    this.tvoptout = tvoptout;
    this.txt = txt;
    this.txtreg = txtreg;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which is safe because bind
   * already cast the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: the parent still supplies layout parameters
    // for the root, and the call returns the layout's own root; passing true would make inflate
    // return the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and wraps them; it can be called on a view tree
   * that was inflated elsewhere, as long as it comes from the same layout.
   */
  @NonNull
  public static ActivityLoanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before the search, so after a break the variable holds exactly the
    // id that failed; for example, if both ivKey and txtreg are absent, ivKey is checked first and
    // is the one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ibFaqs;
      LinearLayout ibFaqs = ViewBindings.findChildViewById(rootView, id);
      if (ibFaqs == null) {
        break missingId;
      }

      id = R.id.ivKey;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.ivKey4;
      ImageView ivKey4 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey4 == null) {
        break missingId;
      }

      id = R.id.ivKeyds;
      ImageView ivKeyds = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyds == null) {
        break missingId;
      }

      id = R.id.ivKeyw;
      ImageView ivKeyw = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyw == null) {
        break missingId;
      }

      id = R.id.ivfour;
      TextView ivfour = ViewBindings.findChildViewById(rootView, id);
      if (ivfour == null) {
        break missingId;
      }

      id = R.id.ivone;
      TextView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivthree;
      TextView ivthree = ViewBindings.findChildViewById(rootView, id);
      if (ivthree == null) {
        break missingId;
      }

      id = R.id.ivtwo;
      TextView ivtwo = ViewBindings.findChildViewById(rootView, id);
      if (ivtwo == null) {
        break missingId;
      }

      id = R.id.linearCheckLimit;
      LinearLayout linearCheckLimit = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckLimit == null) {
        break missingId;
      }

      id = R.id.linearCheckLimits;
      LinearLayout linearCheckLimits = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckLimits == null) {
        break missingId;
      }

      id = R.id.linearLock;
      LinearLayout linearLock = ViewBindings.findChildViewById(rootView, id);
      if (linearLock == null) {
        break missingId;
      }

      id = R.id.linearReg;
      LinearLayout linearReg = ViewBindings.findChildViewById(rootView, id);
      if (linearReg == null) {
        break missingId;
      }

      id = R.id.linearinfo;
      LinearLayout linearinfo = ViewBindings.findChildViewById(rootView, id);
      if (linearinfo == null) {
        break missingId;
      }

      id = R.id.linearopt;
      LinearLayout linearopt = ViewBindings.findChildViewById(rootView, id);
      if (linearopt == null) {
        break missingId;
      }

      id = R.id.linearotpout;
      LinearLayout linearotpout = ViewBindings.findChildViewById(rootView, id);
      if (linearotpout == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrolinfo;
      ScrollView scrolinfo = ViewBindings.findChildViewById(rootView, id);
      if (scrolinfo == null) {
        break missingId;
      }

      id = R.id.scrollmain;
      ScrollView scrollmain = ViewBindings.findChildViewById(rootView, id);
      if (scrollmain == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvinfo;
      TextView tvinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvinfo == null) {
        break missingId;
      }

      id = R.id.tvlimit;
      TextView tvlimit = ViewBindings.findChildViewById(rootView, id);
      if (tvlimit == null) {
        break missingId;
      }

      id = R.id.tvlock;
      TextView tvlock = ViewBindings.findChildViewById(rootView, id);
      if (tvlock == null) {
        break missingId;
      }

      id = R.id.tvoptout;
      TextView tvoptout = ViewBindings.findChildViewById(rootView, id);
      if (tvoptout == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtreg;
      TextView txtreg = ViewBindings.findChildViewById(rootView, id);
      if (txtreg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child lookup succeeded.
      return new ActivityLoanBinding((RelativeLayout) rootView, btnBack, ibFaqs, ivKey, ivKey4,
          ivKeyds, ivKeyw, ivfour, ivone, ivthree, ivtwo, linearCheckLimit, linearCheckLimits,
          linearLock, linearReg, linearinfo, linearopt, linearotpout, moreInfo, one, rlTop,
          scrolinfo, scrollmain, top, tvinfo, tvlimit, tvlock, tvoptout, txt, txtreg);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like
    // com.eldetec.digikhata:id/ivKey rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
