/*
 * Holds typed references to the views of the activity_pos2 layout, so callers can reach them
 * without their own findViewById calls. Both inflate methods end in bind, which looks up each
 * required child id under the root in a fixed order. If every lookup succeeds, the private
 * constructor stores the root and each child in final fields, so a returned binding never holds a
 * null view. The first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the outermost view
 * through getRoot; the class is final and its constructor private, so instances come only from
 * bind.
 */
public final class ActivityPos2Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and unlike the child
   * views it is kept private.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup that bind has
   * already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final RecyclerView catRecyclerView;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibCart;

  @NonNull
  public final ImageButton ibHistory;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearCat;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivW;

  @NonNull
  public final RelativeLayout linearAddItem;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearProgress2;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCat;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvChooseCat;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that only bind can build an instance, and only after every argument has passed its
   * null check; the argument order must match the list bind passes in, since many arguments share
   * a type and a swap would not be caught.
   */
  private ActivityPos2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnNext,
      @NonNull RecyclerView catRecyclerView, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibCart, @NonNull ImageButton ibHistory,
      @NonNull ImageView imageView2, @NonNull ImageView imageView22, @NonNull ImageView iv,
      @NonNull ImageView ivCat, @NonNull ImageView ivClear, @NonNull ImageView ivClearCat,
      @NonNull ImageView ivNew, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivW, @NonNull RelativeLayout linearAddItem,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCat,
      @NonNull LinearLayout linearHome, @NonNull LinearLayout linearMore,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearProgress,
      @NonNull LinearLayout linearProgress2, @NonNull LinearLayout linearSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlTop, @NonNull TextView tvCat,
      @NonNull TextView tvChooseCat, @NonNull TextView tvCount, @NonNull TextView tvCount2,
      @NonNull TextView tvNO, @NonNull TextView tvTop, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.catRecyclerView = catRecyclerView;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibCart = ibCart;
    this.ibHistory = ibHistory;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.iv = iv;
    this.ivCat = ivCat;
    this.ivClear = ivClear;
    this.ivClearCat = ivClearCat;
    this.ivNew = ivNew;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivW = ivW;
    this.linearAddItem = linearAddItem;
    this.linearBottom = linearBottom;
    this.linearCat = linearCat;
    this.linearHome = linearHome;
    this.linearMore = linearMore;
    this.linearNO = linearNO;
    this.linearPOS = linearPOS;
    this.linearPay = linearPay;
    this.linearProgress = linearProgress;
    this.linearProgress2 = linearProgress2;
    this.linearSearch = linearSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlCat = rlCat;
    this.rlTop = rlTop;
    this.tvCat = tvCat;
    this.tvChooseCat = tvChooseCat;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvNO = tvNO;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same object that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller decides where it goes, for example by passing getRoot to
   * setContentView.
   */
  @NonNull
  public static ActivityPos2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityPos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false gives the root layout params that suit
    // parent without adding it, and makes inflate return the inflated view itself rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_pos2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether or not the view was attached; if it throws, a root already
    // added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityPos2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the constant of the view
      // that was not found.
      id = R.id.btnNext;
      // findChildViewById searches only the views under rootView; a view with this id but of
      // another class fails at this assignment with a ClassCastException rather than giving null.
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the whole block at once, so later ids are never looked up and only
      // the first missing view is named.
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.catRecyclerView;
      RecyclerView catRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (catRecyclerView == null) {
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

      id = R.id.ibCart;
      ImageButton ibCart = ViewBindings.findChildViewById(rootView, id);
      if (ibCart == null) {
        break missingId;
      }

      id = R.id.ibHistory;
      ImageButton ibHistory = ViewBindings.findChildViewById(rootView, id);
      if (ibHistory == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClearCat;
      ImageView ivClearCat = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCat == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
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

      id = R.id.ivW;
      ImageView ivW = ViewBindings.findChildViewById(rootView, id);
      if (ivW == null) {
        break missingId;
      }

      id = R.id.linearAddItem;
      RelativeLayout linearAddItem = ViewBindings.findChildViewById(rootView, id);
      if (linearAddItem == null) {
        break missingId;
      }

      // The layout id is written with an underscore while the field and local are camel case; this
      // is the one lookup here where the two names differ.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      id = R.id.linearHome;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linearMore;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.linearPay;
      LinearLayout linearPay = ViewBindings.findChildViewById(rootView, id);
      if (linearPay == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linearProgress2;
      LinearLayout linearProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress2 == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCat;
      RelativeLayout rlCat = ViewBindings.findChildViewById(rootView, id);
      if (rlCat == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvChooseCat;
      TextView tvChooseCat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCat == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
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

      // Last check; getting past it means all thirty-nine child views were found.
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast is the only step that can still fail here: a root that is not a
      // RelativeLayout throws ClassCastException, and only after every child lookup has passed.
      return new ActivityPos2Binding((RelativeLayout) rootView, btnNext, catRecyclerView, etHidden,
          etSearch, ibBack, ibCart, ibHistory, imageView2, imageView22, iv, ivCat, ivClear,
          ivClearCat, ivNew, ivScan, ivSearch, ivW, linearAddItem, linearBottom, linearCat,
          linearHome, linearMore, linearNO, linearPOS, linearPay, linearProgress, linearProgress2,
          linearSearch, progressBar, recyclerView, rlCat, rlTop, tvCat, tvChooseCat, tvCount,
          tvCount2, tvNO, tvTop, tvTotal);
    }
    // id is always an R.id constant set just before the failed lookup, so getResourceName gives
    // the "package:type/entry" form, such as com.eldetec.digikhata:id/tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking ivScan, the lookups from btnNext through ivNew succeed, the break
    // leaves id at R.id.ivScan, and the message reads Missing required view with ID:
    // com.eldetec.digikhata:id/ivScan; callers that want to handle a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
