/*
 * Binds the activity_trash layout to typed fields so callers reach its twelve named child views
 * without looking them up again. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated tree straight to bind. bind looks up every view by id in a fixed order. It then
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. The layout's root is handed back by getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTrashBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton backSelect;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind is the only way to build an instance, which means each field has passed
   * its null check before it is stored.
   */
  private ActivityTrashBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton backSelect, @NonNull Button btnRestore, @NonNull Button btnSelect,
      @NonNull TextView heading, @NonNull ImageButton ibInfo, @NonNull RelativeLayout rlSelection,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout top, @NonNull TextView tvCount,
      @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.backSelect = backSelect;
    this.btnRestore = btnRestore;
    this.btnSelect = btnSelect;
    this.heading = heading;
    this.ibInfo = ibInfo;
    this.rlSelection = rlSelection;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvCount = tvCount;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so nothing is attached and the root gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params for the root.
    // Attaching happens separately below, so bind receives the layout's own root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the return. The code after the block therefore runs only on a miss. Lookups run
    // in the order shown, so if both tabLayout and viewPager were absent, tabLayout would be
    // reported.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_select;
      ImageButton backSelect = ViewBindings.findChildViewById(rootView, id);
      if (backSelect == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a RelativeLayout, or a ClassCastException is thrown.
      return new ActivityTrashBinding((RelativeLayout) rootView, back, backSelect, btnRestore,
          btnSelect, heading, ibInfo, rlSelection, tabLayout, top, tvCount, view, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id, for example one ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
