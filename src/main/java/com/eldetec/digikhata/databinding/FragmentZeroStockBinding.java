/*
 * Wraps one inflated instance of the fragment_zero_stock layout and holds typed references to
 * twenty-two of its child views, plus the root. Both inflate overloads inflate that layout and
 * hand the result to bind. bind looks up every child by id, and only when all are found does it
 * build the instance through the private constructor. If any is missing, it throws naming the
 * first one. Callers read the public final fields and use getRoot as the view to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentZeroStockBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts the view it receives to RelativeLayout only
   * after all child lookups succeed, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once by the constructor. Because bind refuses to construct
   * when any lookup returns null, each field is non-null for the life of the binding. Being final,
   * the fields keep pointing at the original views even if the tree is later changed.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bView;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView img;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvStockValue;

  @NonNull
  public final TextView txtItems;

  /**
   * Private, so bind is the only way to obtain an instance, and that is what backs the non-null
   * guarantee on the fields. The arguments are stored as given, with no checks of their own.
   */
  private FragmentZeroStockBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bView, @NonNull Button btnTutorial,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView img, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearReport,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBackup,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvAmount, @NonNull TextView tvCount, @NonNull TextView tvNO,
      @NonNull TextView tvStockValue, @NonNull TextView txtItems) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.btnTutorial = btnTutorial;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.img = img;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.recyclerView = recyclerView;
    this.rlBackup = rlBackup;
    this.rlReport = rlReport;
    this.rlSearch = rlSearch;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvNO = tvNO;
    this.tvStockValue = tvStockValue;
    this.txtItems = txtItems;
  }

  /**
   * Returns the exact view bind received, already typed as RelativeLayout, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the root, so layout_ attributes
   * on the root element have no effect until a container assigns params.
   */
  @NonNull
  public static FragmentZeroStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZeroStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams for the root.
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_zero_stock, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so a missing child throws after the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below, not only a fresh inflation. Each
   * lookup's result is assigned to its declared widget type, so an id sitting on a view of a
   * different class fails with a ClassCastException rather than a null.
   */
  @NonNull
  public static FragmentZeroStockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if both ivClear and tvCount were absent,
    // ivClear is checked first, so the message names ivClear and tvCount is never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.recyclerView;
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

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvStockValue;
      TextView tvStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockValue == null) {
        break missingId;
      }

      id = R.id.txtItems;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new FragmentZeroStockBinding((RelativeLayout) rootView, appBarLayout, bView,
          btnTutorial, etHidden, etSearch, ibFilters, ibPDF, img, ivClear, ivSearch, linearButtons,
          linearNO, linearReport, recyclerView, rlBackup, rlReport, rlSearch, tvAmount, tvCount,
          tvNO, tvStockValue, txtItems);
    }
    // getResourceName yields the full package:type/entry form of the id, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
