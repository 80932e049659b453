/*
 * Binds the views of the activity_credit_scoring_dashboard layout to typed final fields. Either
 * inflate overload creates the view tree and hands its root to bind, which looks up each required
 * child by id in a fixed order. bind then builds the binding, or throws naming the first id it
 * could not find. The main field and the root are the same object: main is cast from the layout
 * root, not looked up by id. Callers read views through the fields and get the tree to display
 * from getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * then refers to a view that was actually found.
 */
public final class ActivityCreditScoringDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final HorizontalBarChart barChart1;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearDetails;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the layout root into this
   * field instead of searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView txTop;

  private ActivityCreditScoringDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull HorizontalBarChart barChart1,
      @NonNull RelativeLayout body, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linearDetails, @NonNull LinearLayout main,
      @NonNull SpeedView speedView, @NonNull TextView txTop) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChart1 = barChart1;
    this.body = body;
    this.ibBack = ibBack;
    this.linearDetails = linearDetails;
    this.main = main;
    this.speedView = speedView;
    this.txTop = txTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditScoringDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditScoringDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which is what bind needs; the parent is still passed so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.activity_credit_scoring_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditScoringDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChart1;
      HorizontalBarChart barChart1 = ViewBindings.findChildViewById(rootView, id);
      if (barChart1 == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only at the
      // root's descendants. A root that is not a LinearLayout throws ClassCastException here,
      // after the first five lookups pass but before speedView and txTop are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      return new ActivityCreditScoringDashboardBinding((LinearLayout) rootView, barChart,
          barChart1, body, ibBack, linearDetails, main, speedView, txTop);
    }
    // Reached only by a break, since success returns inside the block; getResourceName expands the
    // int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
