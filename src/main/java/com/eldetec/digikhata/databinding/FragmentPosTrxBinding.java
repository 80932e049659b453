/*
 * Binds the fragment_pos_trx layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up twenty-six child views by ID and passes them, with the root, to the
 * private constructor. Callers with a tree inflated elsewhere can call bind directly. A binding is
 * returned only when every lookup succeeds, so each public field is non-null for the binding's
 * whole life and belongs to the same tree as getRoot.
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

/**
 * Holds only final references set once at construction, so views added to or replaced in the tree
 * afterwards are not reflected in these fields.
 */
public final class FragmentPosTrxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearAmt;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private FragmentPosTrxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnTutorial, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout linearAmt,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearDate,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearStart,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTotal, @NonNull RelativeLayout rlView, @NonNull TextView tvEnd,
      @NonNull TextView tvNO, @NonNull TextView tvPurchase, @NonNull TextView tvRs,
      @NonNull TextView tvStart, @NonNull TextView tvTotalPurchase, @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnTutorial = btnTutorial;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearAmt = linearAmt;
    this.linearButtons = linearButtons;
    this.linearDate = linearDate;
    this.linearEnd = linearEnd;
    this.linearNO = linearNO;
    this.linearSearch = linearSearch;
    this.linearStart = linearStart;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlTotal = rlTotal;
    this.rlView = rlView;
    this.tvEnd = tvEnd;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvStart = tvStart;
    this.tvTotalPurchase = tvTotalPurchase;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosTrxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosTrxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout attributes are resolved against
    // it. attachToRoot is false so the inflater returns the layout's own RelativeLayout rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_pos_trx, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, before bind runs. With attachToParent true, parent must be
      // non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required IDs in a fixed order below rootView and stops at the first one
   * findChildViewById cannot find. rootView must itself be a RelativeLayout, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentPosTrxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives failure a single exit. Every null check breaks out, which skips the
    // return and lands on the exception code, while success returns from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        // For example, if appBarLayout was found but btnTutorial is absent, id still holds
        // R.id.btnTutorial when this break runs. The exception then names btnTutorial, and the
        // later lookups are never tried.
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

      id = R.id.linearAmt;
      LinearLayout linearAmt = ViewBindings.findChildViewById(rootView, id);
      if (linearAmt == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearDate;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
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

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.view1;
      // This lookup is typed as plain View, so any widget with this ID passes. The other lookups
      // assign to specific widget types, and a view of the wrong class there fails with
      // ClassCastException instead of reaching its null check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded, so every argument is non-null.
      return new FragmentPosTrxBinding((RelativeLayout) rootView, appBarLayout, btnTutorial,
          etHidden, etSearch, ibFilters, ibPDF, ivClear, ivSearch, linearAmt, linearButtons,
          linearDate, linearEnd, linearNO, linearSearch, linearStart, recyclerView, rlSearch,
          rlTotal, rlView, tvEnd, tvNO, tvPurchase, tvRs, tvStart, tvTotalPurchase, view1);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and inflate, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
