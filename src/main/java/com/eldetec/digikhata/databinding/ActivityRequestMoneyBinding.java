/*
 * Holds typed references to the thirteen views of the activity_request_money layout. inflate
 * builds the tree and passes its root to bind. bind finds each view by id in a fixed order and
 * feeds them all to the private constructor. If any one is missing, bind throws, naming that id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRequestMoneyBinding implements ViewBinding {
  /**
   * The layout root. bind casts to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgContact11;

  @NonNull
  public final LinearLayout linearCashRegister;

  @NonNull
  public final RelativeLayout rlPending;

  /**
   * Bound from R.id.rv_no: the field name drops the underscore.
   */
  @NonNull
  public final RelativeLayout rvNo;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A view named top inside the layout, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView txtTop2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once every argument has been checked non-null.
   */
  private ActivityRequestMoneyBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton ibInfo, @NonNull ImageView imageView1, @NonNull ImageView imgContact11,
      @NonNull LinearLayout linearCashRegister, @NonNull RelativeLayout rlPending,
      @NonNull RelativeLayout rvNo, @NonNull TabLayout tabLayout, @NonNull RelativeLayout top,
      @NonNull TextView tvHead, @NonNull TextView tvTotal1, @NonNull TextView txtTop2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.ibInfo = ibInfo;
    this.imageView1 = imageView1;
    this.imgContact11 = imgContact11;
    this.linearCashRegister = linearCashRegister;
    this.rlPending = rlPending;
    this.rvNo = rvNo;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvHead = tvHead;
    this.tvTotal1 = tvTotal1;
    this.txtTop2 = txtTop2;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the call returns the layout root, not the parent. The parent
    // is used only to size the root's layout params.
    View root = inflater.inflate(R.layout.activity_request_money, parent, false);
    // A true attachToParent dereferences parent, so it then needs a non-null parent. The view is
    // added before bind and stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the children of rootView through ViewBindings.findChildViewById. A non-ViewGroup
   * root makes the first lookup fail and throw naming R.id.back.
   */
  @NonNull
  public static ActivityRequestMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it at the first absent view. For
      // example, if rv_no is missing, id stays R.id.rv_no.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgContact11;
      ImageView imgContact11 = ViewBindings.findChildViewById(rootView, id);
      if (imgContact11 == null) {
        break missingId;
      }

      id = R.id.linearCashRegister;
      LinearLayout linearCashRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearCashRegister == null) {
        break missingId;
      }

      id = R.id.rlPending;
      RelativeLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      id = R.id.rv_no;
      RelativeLayout rvNo = ViewBindings.findChildViewById(rootView, id);
      if (rvNo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvTotal1;
      TextView tvTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.txtTop2;
      TextView txtTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all thirteen views were found.
      return new ActivityRequestMoneyBinding((RelativeLayout) rootView, back, ibInfo, imageView1,
          imgContact11, linearCashRegister, rlPending, rvNo, tabLayout, top, tvHead, tvTotal1,
          txtTop2, viewPager);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
