/*
 * Binds the layout R.layout.fragment_bundels to typed view references. inflate builds the view
 * tree, and bind finds fifteen required children under its RelativeLayout root, then hands them to
 * the private constructor. The fields are final and non-null once the object is built. A missing
 * id ends in an exception that names it.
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

public final class FragmentBundelsBinding implements ViewBinding {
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
   * This field's id differs from its name: bind reads it from R.id.recycler_view.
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
  public final TextView tvFu;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tveasyCard;

  @NonNull
  public final RecyclerView typerecycelr;

  /**
   * Stores the fifteen views in argument order. bind must pass them in the same order, because
   * several share the types TextView, ImageView or LinearLayout, and a swap would still compile.
   */
  private FragmentBundelsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout filters, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrool,
      @NonNull ImageView search, @NonNull TextView tvAll, @NonNull TextView tvFu,
      @NonNull TextView tvNO, @NonNull TextView tvStay, @NonNull TextView tveasyCard,
      @NonNull RecyclerView typerecycelr) {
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
    this.tvFu = tvFu;
    this.tvNO = tvNO;
    this.tvStay = tvStay;
    this.tveasyCard = tveasyCard;
    this.typerecycelr = typerecycelr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the caller to attach the root and supply its layout
   * params.
   */
  @NonNull
  public static FragmentBundelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added manually below, so the
    // method still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_bundels, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any null lookup breaks out with id set to that view's id and skips all later checks. For
    // example, if only search is absent, id is R.id.search and that name is reported.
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

      // The id here is recycler_view, so a layout that gives this list any other id fails this
      // check.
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

      id = R.id.typerecycelr;
      RecyclerView typerecycelr = ViewBindings.findChildViewById(rootView, id);
      if (typerecycelr == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass. A root that is not a RelativeLayout
      // still throws ClassCastException.
      return new FragmentBundelsBinding((RelativeLayout) rootView, etSearch, filters, ivClear,
          ivSearch, linearNO, linearSearch, recyclerView, scrool, search, tvAll, tvFu, tvNO, tvStay,
          tveasyCard, typerecycelr);
    }
    // Reached only through a break. The resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
