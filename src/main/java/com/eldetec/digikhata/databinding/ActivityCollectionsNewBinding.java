/*
 * Holds typed references to the views of the activity_collections_new layout, so callers can reach
 * them without repeated lookups. Callers get an instance in one of two ways: through either
 * inflate method, which both end in bind, or by calling bind directly on a view that is already
 * inflated. bind looks up each required view by id in a fixed order and builds the object only
 * once all are found, so every public field is non-null. A missing view stops it with an exception
 * naming that id. The instance keeps no other state, and its fields never change after
 * construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only bind creates instances, through the private constructor, and only after every lookup has
 * succeeded.
 */
public final class ActivityCollectionsNewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind casts it to RelativeLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClearSelection;

  @NonNull
  public final ImageButton ibDate;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final LinearLayout linearCollection;

  @NonNull
  public final LinearLayout linearNoCustomer;

  @NonNull
  public final LinearLayout linearNoTransaction;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final RelativeLayout rlSetDates;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOlderEntries;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTrx;

  @NonNull
  public final TextView txtCollect;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from bind,
   * its only caller.
   */
  private ActivityCollectionsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibClearSelection,
      @NonNull ImageButton ibDate, @NonNull ImageButton ibRemove, @NonNull ImageView iv2,
      @NonNull LinearLayout linearBuy, @NonNull LinearLayout linearCollection,
      @NonNull LinearLayout linearNoCustomer, @NonNull LinearLayout linearNoTransaction,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlSelection,
      @NonNull RelativeLayout rlSetDates, @NonNull RelativeLayout rlTop,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAddCustomer, @NonNull TextView tvBack,
      @NonNull TextView tvCount, @NonNull TextView tvOlderEntries, @NonNull TextView tvSelectCount,
      @NonNull TextView tvTrx, @NonNull TextView txtCollect, @NonNull TextView txtTop,
      @NonNull View view, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibClearSelection = ibClearSelection;
    this.ibDate = ibDate;
    this.ibRemove = ibRemove;
    this.iv2 = iv2;
    this.linearBuy = linearBuy;
    this.linearCollection = linearCollection;
    this.linearNoCustomer = linearNoCustomer;
    this.linearNoTransaction = linearNoTransaction;
    this.rlDetails = rlDetails;
    this.rlSelection = rlSelection;
    this.rlSetDates = rlSetDates;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvAddCustomer = tvAddCustomer;
    this.tvBack = tvBack;
    this.tvCount = tvCount;
    this.tvOlderEntries = tvOlderEntries;
    this.tvSelectCount = tvSelectCount;
    this.tvTrx = tvTrx;
    this.txtCollect = txtCollect;
    this.txtTop = txtTop;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which matches the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityCollectionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, while
    // a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_collections_new, parent, false);
    // Attaching is done here by hand, after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a RelativeLayout holding every
   * id looked up below.
   */
  @NonNull
  public static ActivityCollectionsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order and stop at the first null; for example, if ibBack and
    // ibClearSelection exist but ibDate does not, id ends as R.id.ibDate and no later view is
    // looked up.
    missingId: {
      id = R.id.ibBack;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent, which is what each check below tests for.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClearSelection;
      ImageButton ibClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSelection == null) {
        break missingId;
      }

      id = R.id.ibDate;
      ImageButton ibDate = ViewBindings.findChildViewById(rootView, id);
      if (ibDate == null) {
        break missingId;
      }

      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearCollection;
      LinearLayout linearCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearCollection == null) {
        break missingId;
      }

      id = R.id.linearNoCustomer;
      LinearLayout linearNoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearNoCustomer == null) {
        break missingId;
      }

      id = R.id.linearNoTransaction;
      LinearLayout linearNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linearNoTransaction == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rlSelection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rlSetDates;
      RelativeLayout rlSetDates = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDates == null) {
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

      id = R.id.tvAddCustomer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvOlderEntries;
      TextView tvOlderEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvOlderEntries == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTrx;
      TextView tvTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvTrx == null) {
        break missingId;
      }

      id = R.id.txtCollect;
      TextView txtCollect = ViewBindings.findChildViewById(rootView, id);
      if (txtCollect == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups above returned non-null views.
      return new ActivityCollectionsNewBinding((RelativeLayout) rootView, ibBack, ibClearSelection,
          ibDate, ibRemove, iv2, linearBuy, linearCollection, linearNoCustomer,
          linearNoTransaction, rlDetails, rlSelection, rlSetDates, rlTop, tabLayout, tvAddCustomer,
          tvBack, tvCount, tvOlderEntries, tvSelectCount, tvTrx, txtCollect, txtTop, view,
          viewPager);
    }
    // Converts the numeric id into its package-qualified resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
