/*
 * Connects the payment layout resource to typed fields, so callers get its views without looking
 * each one up again. Both inflate overloads build the view tree with a LayoutInflater, optionally
 * attach it to a parent, and pass the root to bind. bind looks up all 34 required ids below that
 * root in a fixed order and throws on the first one it cannot find. If every id is found, bind
 * passes the views to the private constructor, which stores them in final fields that never change
 * after that. getRoot returns the top RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind, because the constructor is private, so any object a caller holds
 * has passed every id check.
 */
public final class LayoutPaymentBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id. Several views come in
   * sets of three with suffixes 1 to 3, and each member of a set has its own id.
   */
  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBalance2;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  /**
   * Bound from the id tr_Date. The field name drops the underscore and changes the case, so search
   * for the id, not the field name, in the layout.
   */
  @NonNull
  public final TextView trDate;

  @NonNull
  public final TextView trDetail;

  @NonNull
  public final TextView trGot;

  @NonNull
  public final TextView tvAmount;

  /**
   * This is a different view from tvBalance below, with its own id. Each has its own lookup and
   * its own check in bind.
   */
  @NonNull
  public final TextView tvBalacne;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvItems;

  /**
   * Bound from the id tv_notif, so the field name and the id differ.
   */
  @NonNull
  public final TextView tvNotif;

  @NonNull
  public final TextView tvRegular;

  @NonNull
  public final TextView tvRegular2;

  @NonNull
  public final TextView tvRegular3;

  @NonNull
  public final TextView txtBal;

  /**
   * Typed as plain View, so whatever view class sits at this id is accepted without a cast to a
   * subclass.
   */
  @NonNull
  public final View view1;

  /**
   * Stores the references without checking them and relies on bind having rejected null for each
   * one. Parameter order must match the argument list at the end of bind, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private LayoutPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearBalance,
      @NonNull LinearLayout linearBalance2, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearImages, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull TextView trDate, @NonNull TextView trDetail,
      @NonNull TextView trGot, @NonNull TextView tvAmount, @NonNull TextView tvBalacne,
      @NonNull TextView tvBalance, @NonNull TextView tvCash, @NonNull TextView tvItems,
      @NonNull TextView tvNotif, @NonNull TextView tvRegular, @NonNull TextView tvRegular2,
      @NonNull TextView tvRegular3, @NonNull TextView txtBal, @NonNull View view1) {
    this.rootView = rootView;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linear = linear;
    this.linearBalance = linearBalance;
    this.linearBalance2 = linearBalance2;
    this.linearDetails = linearDetails;
    this.linearImages = linearImages;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.trDate = trDate;
    this.trDetail = trDetail;
    this.trGot = trGot;
    this.tvAmount = tvAmount;
    this.tvBalacne = tvBalacne;
    this.tvBalance = tvBalance;
    this.tvCash = tvCash;
    this.tvItems = tvItems;
    this.tvNotif = tvNotif;
    this.tvRegular = tvRegular;
    this.tvRegular2 = tvRegular2;
    this.tvRegular3 = tvRegular3;
    this.txtBal = txtBal;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object for every call; no new view is created here.
    return rootView;
  }

  @NonNull
  public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, and the caller
    // decides where to place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because inflating with true would return the parent
    // instead of the layout's own root. bind needs that root, which it casts to RelativeLayout.
    // Passing the parent still lets the inflater create layout params suited to that parent.
    View root = inflater.inflate(R.layout.layout_payment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a step breaks out, id still holds the id
    // that was missing. Example: if every view up to tvCash is present but tvCash is absent, the
    // break at that check leaves id equal to R.id.tvCash. The code after the block then reports
    // that id.
    missingId: {
      id = R.id.ibDownload1;
      // findChildViewById searches the views below rootView. The lookups are typed, so if a view
      // with this id has another class, that only shows up later as a ClassCastException, not as a
      // missing id.
      ImageButton ibDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload1 == null) {
        // Breaking out skips all the lookups after this one, so only the first missing id in this
        // fixed order is reported, even if several are missing.
        break missingId;
      }

      id = R.id.ibDownload2;
      ImageButton ibDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload2 == null) {
        break missingId;
      }

      id = R.id.ibDownload3;
      ImageButton ibDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearBalance2;
      LinearLayout linearBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance2 == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rlProgress1;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }

      id = R.id.rlProgress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }

      id = R.id.rlProgress3;
      RelativeLayout rlProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress3 == null) {
        break missingId;
      }

      // The id tr_Date is looked up here. The field it fills is named trDate.
      id = R.id.tr_Date;
      TextView trDate = ViewBindings.findChildViewById(rootView, id);
      if (trDate == null) {
        break missingId;
      }

      id = R.id.tr_detail;
      TextView trDetail = ViewBindings.findChildViewById(rootView, id);
      if (trDetail == null) {
        break missingId;
      }

      id = R.id.tr_got;
      TextView trGot = ViewBindings.findChildViewById(rootView, id);
      if (trGot == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalacne;
      TextView tvBalacne = ViewBindings.findChildViewById(rootView, id);
      if (tvBalacne == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_notif;
      TextView tvNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotif == null) {
        break missingId;
      }

      id = R.id.tvRegular;
      TextView tvRegular = ViewBindings.findChildViewById(rootView, id);
      if (tvRegular == null) {
        break missingId;
      }

      id = R.id.tvRegular2;
      TextView tvRegular2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegular2 == null) {
        break missingId;
      }

      id = R.id.tvRegular3;
      TextView tvRegular3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegular3 == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      // The last required lookup. Only after it succeeds does control reach the constructor call.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, even when
      // all 34 children are found.
      return new LayoutPaymentBinding((RelativeLayout) rootView, ibDownload1, ibDownload2,
          ibDownload3, imageView1, imageView2, imageView3, linear, linearBalance, linearBalance2,
          linearDetails, linearImages, progressBar1, progressBar2, progressBar3, rl1, rl2, rl3,
          rlProgress1, rlProgress2, rlProgress3, trDate, trDetail, trGot, tvAmount, tvBalacne,
          tvBalance, tvCash, tvItems, tvNotif, tvRegular, tvRegular2, tvRegular3, txtBal, view1);
    }
    // Reached only through a break. getResourceName returns the qualified name in the form
    // package:type/entry, so the message names the missing view, such as the tvCash id under the
    // app's package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind either returns a complete binding or fails. A
    // caller that catches this exception gets no partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
