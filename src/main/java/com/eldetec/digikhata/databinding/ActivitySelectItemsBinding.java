/*
 * Holds typed references to the views of the activity_select_items layout. The inflate overloads
 * create the tree from that layout, optionally add it to a parent, and pass the root to bind. bind
 * looks up sixteen required children by ID in a fixed order. It either returns a holder with every
 * field set or throws, naming the first ID it could not find. Callers read views through the
 * public final fields and the root through getRoot.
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

/**
 * The private constructor makes bind the only way to get an instance, so no field is ever null.
 */
public final class ActivitySelectItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as RelativeLayout: the view under this ID must be a RelativeLayout or a subclass, since
   * bind assigns it to a variable of that type.
   */
  @NonNull
  public final RelativeLayout linearAddItem;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txAddCus;

  /**
   * Assigns only; bind has already checked for null every view it passes.
   */
  private ActivitySelectItemsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibBack,
      @NonNull ImageView iv, @NonNull ImageView ivClear, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout linearAddItem,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop, @NonNull TextView tvNO,
      @NonNull TextView tvTop, @NonNull TextView txAddCus) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.iv = iv;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.linearAddItem = linearAddItem;
    this.linearNO = linearNO;
    this.linearSearch = linearSearch;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvNO = tvNO;
    this.tvTop = tvTop;
    this.txAddCus = txAddCus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here; the actual attach happens below.
    View root = inflater.inflate(R.layout.activity_select_items, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectItemsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // A break from inside this block jumps past the return, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.btnNext;
      // The generic result is cast to Button when assigned, so a different view class under this
      // ID throws ClassCastException instead of being reported as missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearAddItem;
      RelativeLayout linearAddItem = ViewBindings.findChildViewById(rootView, id);
      if (linearAddItem == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      // Only reached when all sixteen views were found.
      return new ActivitySelectItemsBinding((RelativeLayout) rootView, btnNext, etHidden, etSearch,
          ibBack, iv, ivClear, ivScan, ivSearch, linearAddItem, linearNO, linearSearch, recyclerView,
          rlTop, tvNO, tvTop, txAddCus);
    }
    // Turns the numeric ID back into its qualified resource name. If only txAddCus is absent, the
    // fifteen lookups before it succeed and its name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
