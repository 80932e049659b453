/*
 * Binds the activity_archived layout to thirty typed fields plus its RelativeLayout root. inflate
 * builds the tree, using the given parent only for layout params, and passes the root to bind, and
 * bind alone can wrap a tree already created. bind checks the thirty ids one at a time in
 * declaration order, so a call reports at most one missing view even when several are absent, and
 * the NullPointerException message carries that view's resource name. Every field is final and set
 * once in the private constructor, so the references always point to the views found when bind
 * ran.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityArchivedBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; getRoot returns this same object, for example for
   * setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppBarLayout comes from the Material Components library, so this layout needs that library at
   * runtime.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  /**
   * Declared as ImageView, so the view under this id may be any ImageView, including an
   * ImageButton, since ImageButton extends ImageView.
   */
  @NonNull
  public final ImageView ibArchived;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClearSelection;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View, so these three ids accept any view class and never cause a
   * ClassCastException in bind.
   */
  @NonNull
  public final View vHide;

  @NonNull
  public final View vReport;

  @NonNull
  public final View viCenter;

  /**
   * Argument order must match bind's constructor call; many parameters share a type, so swapping
   * two of the same type would still compile and silently mix up fields.
   */
  private ActivityArchivedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageView ibArchived, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibClearSelection, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearget, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelection,
      @NonNull RelativeLayout rlTotal, @NonNull TextView tvGet, @NonNull TextView tvGive,
      @NonNull TextView tvGreen, @NonNull TextView tvNO, @NonNull TextView tvRed,
      @NonNull TextView tvSelectCount, @NonNull TextView txtTop, @NonNull View vHide,
      @NonNull View vReport, @NonNull View viCenter) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibArchived = ibArchived;
    this.ibBack = ibBack;
    this.ibClearSelection = ibClearSelection;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.linearget = linearget;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.rlSearch = rlSearch;
    this.rlSelection = rlSelection;
    this.rlTotal = rlTotal;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvNO = tvNO;
    this.tvRed = tvRed;
    this.tvSelectCount = tvSelectCount;
    this.txtTop = txtTop;
    this.vHide = vHide;
    this.vReport = vReport;
    this.viCenter = viCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets neither a parent nor parent-derived layout params.
   */
  @NonNull
  public static ActivityArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it.
   */
  @NonNull
  public static ActivityArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, whatever attachToParent is.
    return bind(root);
  }

  /**
   * Besides the NullPointerException for an absent id, this throws ClassCastException when
   * rootView is not a RelativeLayout or when a found view does not match its field's type, for
   * example a plain TextView under R.id.etSearch, since a TextView is not an EditText.
   */
  @NonNull
  public static ActivityArchivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed sequence; with both tvGet and vHide absent, only tvGet is reported,
      // because its check comes first and breaks out before vHide is looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.ibArchived;
      ImageView ibArchived = ViewBindings.findChildViewById(rootView, id);
      if (ibArchived == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClearSelection;
      ImageButton ibClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSelection == null) {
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

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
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

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSelection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.vHide;
      View vHide = ViewBindings.findChildViewById(rootView, id);
      if (vHide == null) {
        break missingId;
      }

      id = R.id.vReport;
      View vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      id = R.id.viCenter;
      View viCenter = ViewBindings.findChildViewById(rootView, id);
      if (viCenter == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null views; the RelativeLayout cast
      // runs only here, so a wrong root type surfaces after the id checks rather than before them.
      return new ActivityArchivedBinding((RelativeLayout) rootView, appBarLayout, etHidden,
          etSearch, ibArchived, ibBack, ibClearSelection, ibFilters, ibPDF, ivClear, ivSearch,
          linearButtons, linearNO, linearReport, linearSearch, linearget, recyclerView, rl1,
          rlSearch, rlSelection, rlTotal, tvGet, tvGive, tvGreen, tvNO, tvRed, tvSelectCount,
          txtTop, vHide, vReport, viCenter);
    }
    // id still holds the failing view's id; getResourceName turns it into "<package>:id/<entry>",
    // so the message ends in id/linearNO when that LinearLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
