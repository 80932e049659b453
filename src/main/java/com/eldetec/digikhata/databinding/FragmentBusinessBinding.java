/*
 * Binds the layout R.layout.fragment_business to typed view references. inflate builds the view
 * tree, and bind finds its three required children (a LinearLayout, a RecyclerView and a TextView)
 * under a RelativeLayout root before calling the private constructor. If a child is missing, bind
 * throws with the missing id's name instead.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearNo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read from R.id.tv_no, not from an id named tvNo.
   */
  @NonNull
  public final TextView tvNo;

  private FragmentBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearNo, @NonNull RecyclerView recyclerView, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.linearNo = linearNo;
    this.recyclerView = recyclerView;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run linearNo, recyclerView, tv_no in that order. The first null one is the only
    // id named in the exception.
    missingId: {
      id = R.id.linearNo;
      LinearLayout linearNo = ViewBindings.findChildViewById(rootView, id);
      if (linearNo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a wrong
      // root type throws ClassCastException here.
      return new FragmentBusinessBinding((RelativeLayout) rootView, linearNo, recyclerView, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
