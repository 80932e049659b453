/*
 * Holds typed references to 39 child views of the fragment_all_items layout under a RelativeLayout
 * root, among them an AppBarLayout, a RecyclerView, two EditTexts, two ImageButtons and many
 * LinearLayouts, ImageViews and TextViews. inflate builds the tree and passes its root to bind.
 * bind looks up every child by id in declaration order, stops at the first one it cannot find and
 * throws; otherwise it passes all 39 to the private constructor. That constructor is reached only
 * after every lookup succeeds, so each public field of a returned binding is non-null and is never
 * reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances carry no state besides the final view fields, so reading a field costs no lookup;
 * every lookup happens once, in bind.
 */
public final class FragmentAllItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The order of these fields matches both the constructor parameters and the lookup order in
   * bind, so adding a view means changing all three in step.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so whatever widget carries R.id.bView is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final ConstraintLayout bottolcontrain;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linearAddItem;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearBottomDai;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearInReport;

  /**
   * linearNO and linearno below are separate fields bound to separate ids, because Java names and
   * R.id entries are case-sensitive. Both are LinearLayouts, so mixing them up would bind the
   * wrong view with no error.
   */
  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearOutReport;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearno;

  /**
   * Typed as the androidx RecyclerView, so a layout that puts another view class under this id
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDash;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvRateList;

  @NonNull
  public final TextView tvStockValue;

  @NonNull
  public final TextView tvValuation;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtItems;

  /**
   * Takes the root plus 39 views in the same order that bind passes them. It does no checks of its
   * own and relies on bind having rejected nulls.
   */
  private FragmentAllItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bView,
      @NonNull ConstraintLayout bottolcontrain, @NonNull Button btnTutorial,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageView imageView, @NonNull ImageView img, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout lin,
      @NonNull LinearLayout linearAddItem, @NonNull LinearLayout linearAnimation,
      @NonNull LinearLayout linearBottomDai, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearInReport, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearOutReport, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearno,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBackup,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlSearch,
      @NonNull TextView textView3, @NonNull TextView tvAmount, @NonNull TextView tvCount,
      @NonNull TextView tvDash, @NonNull TextView tvNO, @NonNull TextView tvRateList,
      @NonNull TextView tvStockValue, @NonNull TextView tvValuation, @NonNull TextView txAddCus,
      @NonNull TextView txtItems) {
    // Each reference is stored once; with final fields it stays fixed for the life of the object.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.bottolcontrain = bottolcontrain;
    this.btnTutorial = btnTutorial;
    this.constraintLayout = constraintLayout;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.imageView = imageView;
    this.img = img;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.lin = lin;
    this.linearAddItem = linearAddItem;
    this.linearAnimation = linearAnimation;
    this.linearBottomDai = linearBottomDai;
    this.linearButtons = linearButtons;
    this.linearInReport = linearInReport;
    this.linearNO = linearNO;
    this.linearOutReport = linearOutReport;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.linearno = linearno;
    this.recyclerView = recyclerView;
    this.rlBackup = rlBackup;
    this.rlReport = rlReport;
    this.rlSearch = rlSearch;
    this.textView3 = textView3;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDash = tvDash;
    this.tvNO = tvNO;
    this.tvRateList = tvRateList;
    this.tvStockValue = tvStockValue;
    this.tvValuation = tvValuation;
    this.txAddCus = txAddCus;
    this.txtItems = txtItems;
  }

  /**
   * Returns the root given to bind, narrowing ViewBinding's View return type covariantly to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which leaves the caller to place the returned root
   * in a hierarchy.
   */
  @NonNull
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the layout's own root, not parent,
    // and bind can search below it; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_all_items, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent fails with
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 39 ids and whose own type is RelativeLayout, not
   * only on a root produced by inflate.
   */
  @NonNull
  public static FragmentAllItemsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one. For example, if both etSearch and tvCount are absent, id holds R.id.etSearch when the
      // block is left.
      id = R.id.appBarLayout;
      // The generic result is cast to the declared variable type on assignment. A view with the
      // right id but another class, such as an ImageView where an AppBarLayout is expected, throws
      // ClassCastException here and never reaches the null check. Each later lookup behaves the
      // same way.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bView;
      // bView is fetched as View, so only its absence, never its class, can stop bind at this
      // step.
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.bottolcontrain;
      ConstraintLayout bottolcontrain = ViewBindings.findChildViewById(rootView, id);
      if (bottolcontrain == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibFilters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ibPDF;
      ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
      if (ibPDF == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linearAddItem;
      LinearLayout linearAddItem = ViewBindings.findChildViewById(rootView, id);
      if (linearAddItem == null) {
        break missingId;
      }

      id = R.id.linearAnimation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.linearBottomDai;
      LinearLayout linearBottomDai = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomDai == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearInReport;
      LinearLayout linearInReport = ViewBindings.findChildViewById(rootView, id);
      if (linearInReport == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearOutReport;
      LinearLayout linearOutReport = ViewBindings.findChildViewById(rootView, id);
      if (linearOutReport == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearno;
      LinearLayout linearno = ViewBindings.findChildViewById(rootView, id);
      if (linearno == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Like every lookup here, a null result means the id is not found under rootView; the view's
      // visibility plays no part.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBackup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDash;
      TextView tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvRateList;
      TextView tvRateList = ViewBindings.findChildViewById(rootView, id);
      if (tvRateList == null) {
        break missingId;
      }

      id = R.id.tvStockValue;
      TextView tvStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockValue == null) {
        break missingId;
      }

      id = R.id.tvValuation;
      TextView tvValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvValuation == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      // This is the last check. An object is built only after it passes, so a failed bind leaves
      // no partial binding behind.
      id = R.id.txtItems;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed. The root cast still throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentAllItemsBinding((RelativeLayout) rootView, appBarLayout, bView,
          bottolcontrain, btnTutorial, constraintLayout, etHidden, etSearch, ibFilters, ibPDF,
          imageView, img, ivAnimation, ivClear, ivSearch, lin, linearAddItem, linearAnimation,
          linearBottomDai, linearButtons, linearInReport, linearNO, linearOutReport, linearReport,
          linearSearch, linearno, recyclerView, rlBackup, rlReport, rlSearch, textView3, tvAmount,
          tvCount, tvDash, tvNO, tvRateList, tvStockValue, tvValuation, txAddCus, txtItems);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into
    // the full name. For example, a missing txtItems gives a message ending in
    // package:id/txtItems. The exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
