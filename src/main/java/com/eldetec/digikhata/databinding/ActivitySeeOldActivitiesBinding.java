/*
 * Wraps the views of the activity_see_old_activities layout so callers get typed references
 * instead of looking each view up again. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds every required child by ID, and builds the holder
 * through the private constructor only when all of them are present. If a child is missing, bind
 * throws an exception naming its ID, so a layout that lacks one of these views fails at inflation
 * rather than at first use. Every field is final and set once, so an instance keeps pointing at
 * the tree it was bound to.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that is what guarantees no field is ever null.
 */
public final class ActivitySeeOldActivitiesBinding implements ViewBinding {
  /**
   * Top-level container of the inflated layout, kept private and handed out through getRoot, for
   * example to pass to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etInvisible;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final LinearLayout rlTotal;

  @NonNull
  public final RelativeLayout searchRv;

  @NonNull
  public final LinearLayout tryagain;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txtTop;

  /**
   * Declared as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View vCenter;

  /**
   * Stores views that have already been checked and does no checking of its own, so its only
   * caller, bind, must pass non-null views in this exact parameter order.
   */
  private ActivitySeeOldActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull EditText etInvisible, @NonNull EditText etSearch,
      @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF, @NonNull ImageView imageView,
      @NonNull ImageView iv, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearget, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAddContact, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTops, @NonNull LinearLayout rlTotal,
      @NonNull RelativeLayout searchRv, @NonNull LinearLayout tryagain, @NonNull TextView tvAddNew,
      @NonNull TextView tvContacts, @NonNull TextView tvGet, @NonNull TextView tvNO,
      @NonNull TextView tvPurchase, @NonNull TextView tvRs, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPurchase, @NonNull TextView txtTop, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etInvisible = etInvisible;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.imageView = imageView;
    this.iv = iv;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearget = linearget;
    this.recyclerView = recyclerView;
    this.rlAddContact = rlAddContact;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.rlTotal = rlTotal;
    this.searchRv = searchRv;
    this.tryagain = tryagain;
    this.tvAddNew = tvAddNew;
    this.tvContacts = tvContacts;
    this.tvGet = tvGet;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvTotal = tvTotal;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txtTop = txtTop;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeOldActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeOldActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build the root's
    // layout params from it, and the attaching is done by hand below. parent may be null only when
    // attachToParent is false, because the addView call dereferences it.
    View root = inflater.inflate(R.layout.activity_see_old_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySeeOldActivitiesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Labeled block: each failed lookup leaves it with break, which skips the return, and id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView, and its result is cast to the declared local
      // type, so a view with the right ID but the wrong class throws ClassCastException here
      // instead of reaching the break.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: if btnBack is found but
      // etInvisible is not, id is R.id.etInvisible when the block exits and no later view is
      // searched.
      id = R.id.etInvisible;
      EditText etInvisible = ViewBindings.findChildViewById(rootView, id);
      if (etInvisible == null) {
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.rlAddContact;
      RelativeLayout rlAddContact = ViewBindings.findChildViewById(rootView, id);
      if (rlAddContact == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTops;
      RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
      if (rlTops == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      LinearLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RelativeLayout searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tryagain;
      LinearLayout tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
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

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have returned non-null views; the arguments follow the
      // constructor's parameter order.
      return new ActivitySeeOldActivitiesBinding((RelativeLayout) rootView, btnBack, etInvisible,
          etSearch, ibFilters, ibPDF, imageView, iv, ivClear, ivSearch, linearButtons, linearNO,
          linearget, recyclerView, rlAddContact, rlTop, rlTops, rlTotal, searchRv, tryagain,
          tvAddNew, tvContacts, tvGet, tvNO, tvPurchase, tvRs, tvTotal, tvTotalPurchase, txtTop,
          vCenter);
    }
    // Gives the ID in package:type/entry form, e.g. "com.eldetec.digikhata:id/btnBack", so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The result is an exception rather than a null return, so a caller never receives a holder
    // with some views missing; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
