/*
 * Wraps one inflated instance of the fragment_zong_bundles layout, exposing sixteen typed child
 * views and its RelativeLayout root. The two inflate overloads inflate that layout and delegate to
 * bind. bind resolves every child id in a fixed order and, only if none is missing, constructs the
 * binding privately. Otherwise it throws naming the first absent id.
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

public final class FragmentZongBundlesBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is cast from the plain View given to bind, so a layout
   * rooted in another type fails at construction with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields can be null, since bind stops before construction on the first
   * failed lookup. Each is fixed at construction and keeps its original view.
   */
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
   * Bound from the id recycler_view, not recyclerView, so renaming the id in the layout changes
   * which lookup fails even though this field name stays the same.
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
   * Only bind calls this constructor, which keeps every instance fully populated. It performs no
   * checks itself.
   */
  private FragmentZongBundlesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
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

  /**
   * Passing no parent means the root gets no LayoutParams from a container, so layout_ attributes
   * on the root element have no effect at first.
   */
  @NonNull
  public static FragmentZongBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZongBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself. The parent, when given, is
    // used only to generate LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_zong_bundles, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it. Attachment
    // happens before bind, so a missing child still throws with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view containing these ids. A view found under an id but of a different class than
   * the field's type causes a ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentZongBundlesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Checks run from etSearch through typerecycelrr, and the first null ends the block. For
    // example, with both scrool and tvStay missing, only scrool is reported, because it is checked
    // earlier.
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

      return new FragmentZongBundlesBinding((RelativeLayout) rootView, etSearch, filters, ivClear,
          ivSearch, linearNO, linearSearch, recyclerView, scrool, search, tvAll, tvFreq, tvFu,
          tvNO, tvStay, tveasyCard, typerecycelrr);
    }
    // Converts the failing integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
