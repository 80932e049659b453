/*
 * Connects the vouchers screen layout to typed references for each of its views, so callers reach
 * them through fields instead of repeated lookups. The inflate methods turn the layout resource
 * into a view tree and pass its root to bind. bind looks up every required child by id and either
 * builds a binding holding all of them or throws naming the first id it could not find. Once
 * built, a binding's references never change, and getRoot gives the top-level RelativeLayout that
 * a screen would set as its content.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * this guarantees every field refers to a view that was found in the tree.
 */
public final class ActivityVouchersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other public view fields are assigned once in the constructor and are non-null,
   * since bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final LinearLayout TargetLinear;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView dates;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAcheived;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView txtTop;

  /**
   * Takes the root and the 23 child views in the same order bind finds them; the arguments are
   * stored unchanged without further checks.
   */
  private ActivityVouchersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout TargetLinear, @NonNull ImageButton btnBack, @NonNull TextView dates,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearNO,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop, @NonNull TextView tvAcheived,
      @NonNull TextView tvBonus, @NonNull TextView tvDesc, @NonNull TextView tvNO,
      @NonNull TextView tvProgress, @NonNull TextView tvTarget, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.TargetLinear = TargetLinear;
    this.btnBack = btnBack;
    this.dates = dates;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearBottom = linearBottom;
    this.linearNO = linearNO;
    this.linearProgressIndicator = linearProgressIndicator;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.recyclerView = recyclerView;
    this.rlProgress = rlProgress;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.tvAcheived = tvAcheived;
    this.tvBonus = tvBonus;
    this.tvDesc = tvDesc;
    this.tvNO = tvNO;
    this.tvProgress = tvProgress;
    this.tvTarget = tvTarget;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, so repeated calls never inflate again.
    return rootView;
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root gets no layout parameters from a container;
    // suitable when the result becomes a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately lets the parent still supply layout
    // parameters during inflation. When attachToParent is true, parent must be non-null, or
    // addView fails on null.
    View root = inflater.inflate(R.layout.activity_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root whether or not it was attached, so both inflate paths share
    // the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw below;
    // only when all 23 lookups succeed does control reach the return. Lookups run top to bottom,
    // so if both btnBack and dates were missing, only btnBack would be reported.
    missingId: {
      id = R.id.TargetLinear;
      // The result is assigned to the declared widget type, so a view with this id but a different
      // class would fail with a ClassCastException rather than a null.
      LinearLayout TargetLinear = ViewBindings.findChildViewById(rootView, id);
      if (TargetLinear == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dates;
      TextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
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

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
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

      // The resource id uses an underscore name while the field is camel-cased; an error for this
      // view would show recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAcheived;
      TextView tvAcheived = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheived == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout whose top view is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ActivityVouchersBinding((RelativeLayout) rootView, TargetLinear, btnBack, dates,
          etHidden, etSearch, ivClear, ivSearch, linearBottom, linearNO, linearProgressIndicator,
          linearReport, linearSearch, recyclerView, rlProgress, rlSearch, rlTop, tvAcheived,
          tvBonus, tvDesc, tvNO, tvProgress, tvTarget, txtTop);
    }
    // id still holds the last id tried, which is the one that failed. For example, a missing
    // tvBonus yields a name such as com.eldetec.digikhata:id/tvBonus.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means bind never returns null, so callers need no null check on
    // the binding or any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
