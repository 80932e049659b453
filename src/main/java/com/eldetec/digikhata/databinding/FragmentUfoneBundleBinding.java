/*
 * Binds the views of the fragment_ufone_bundle layout to typed final fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up sixteen child views by id in a fixed order and builds the binding only when every
 * one is present. Otherwise it throws, naming the first id that was absent. getRoot then hands
 * back the same RelativeLayout that bind was given.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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

public final class FragmentUfoneBundleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * Filled from the id recycler_view, so the field name and the layout id are spelled differently;
   * searching the layout for recyclerView will not find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrool;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvFu;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tveasyCard;

  @NonNull
  public final RecyclerView typerecycelrr;

  /**
   * Private, so instances come only from bind, which has already checked that every argument it
   * passes is non-null.
   */
  private FragmentUfoneBundleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout filters, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrool,
      @NonNull ImageView search, @NonNull TextView tvAll, @NonNull TextView tvFreq,
      @NonNull TextView tvFu, @NonNull TextView tvNO, @NonNull TextView tvStay,
      @NonNull TextView tveasyCard, @NonNull RecyclerView typerecycelrr) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.filters = filters;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearNO = linearNO;
    this.linearSearch = linearSearch;
    this.recyclerView = recyclerView;
    this.scrool = scrool;
    this.search = search;
    this.tvAll = tvAll;
    this.tvFreq = tvFreq;
    this.tvFu = tvFu;
    this.tvNO = tvNO;
    this.tvStay = tvStay;
    this.tveasyCard = tveasyCard;
    this.typerecycelrr = typerecycelrr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUfoneBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUfoneBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done by the next step instead. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ufone_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id still fails even though its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUfoneBundleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break fires, id
    // still holds the id that was sought. For example, if etSearch and filters are found but
    // ivClear is not, id is R.id.ivClear at the throw.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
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

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrool;
      HorizontalScrollView scrool = ViewBindings.findChildViewById(rootView, id);
      if (scrool == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvFreq;
      TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tvFu;
      TextView tvFu = ViewBindings.findChildViewById(rootView, id);
      if (tvFu == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvStay;
      TextView tvStay = ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.tveasyCard;
      TextView tveasyCard = ViewBindings.findChildViewById(rootView, id);
      if (tveasyCard == null) {
        break missingId;
      }

      id = R.id.typerecycelrr;
      RecyclerView typerecycelrr = ViewBindings.findChildViewById(rootView, id);
      if (typerecycelrr == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the layout's root
      // element is a RelativeLayout; any other root type fails here with ClassCastException.
      return new FragmentUfoneBundleBinding((RelativeLayout) rootView, etSearch, filters, ivClear,
          ivSearch, linearNO, linearSearch, recyclerView, scrool, search, tvAll, tvFreq, tvFu, tvNO,
          tvStay, tveasyCard, typerecycelrr);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This local
    // string only shares the block label's name and is a separate identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
