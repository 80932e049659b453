/*
 * Binds the views of the activity_wallet_detail layout to typed, final fields so callers reach
 * each child without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind. Both paths end in bind, which finds
 * all forty-three required children under the root and passes them to the private constructor. If
 * any child is absent, bind throws before an object exists, so every field of a returned instance
 * refers to a found view. The root must be a RelativeLayout for the final cast in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per looked-up child plus the root; nothing is reassigned after
 * construction, and instances come only from bind.
 */
public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the same View object
   * handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amgive;

  @NonNull
  public final TextView amgot;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backB;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final LinearLayout linearmoneyout;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final RecyclerView reyclerView;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout fields rlHeading, rlTop and rlTotal; bind
   * assigns the found view to this type, so the layout must put a LinearLayout (or subclass) under
   * this ID.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RelativeLayout rltoal;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreenCurrency;

  @NonNull
  public final TextView tvMonthDate;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView tvcommision;

  @NonNull
  public final TextView tvout;

  @NonNull
  public final TextView tvtoalam;

  @NonNull
  public final TextView tvtodayDate;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txTop;

  @NonNull
  public final TextView txViewReport;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtYouGot;

  /**
   * Held as a plain View, so any view type placed under R.id.vCenter satisfies bind.
   */
  @NonNull
  public final View vCenter;

  /**
   * Private, so bind is the only way to build an instance; that guarantees every argument came
   * from a lookup that returned non-null.
   */
  private ActivityWalletDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView amgive,
      @NonNull TextView amgot, @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backB,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibInfo, @NonNull ProgressBar idPBLoading,
      @NonNull ImageView imageView, @NonNull ImageView iv1, @NonNull ImageView ivBank,
      @NonNull ImageView ivNodata, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearmoneyout,
      @NonNull LinearLayout reportButton, @NonNull RecyclerView reyclerView,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTotal,
      @NonNull RelativeLayout rltoal, @NonNull TextView topName, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreenCurrency, @NonNull TextView tvMonthDate,
      @NonNull TextView tvNO, @NonNull TextView tvPurchase, @NonNull TextView tvRs,
      @NonNull TextView tvTotalPurchase, @NonNull TextView tvcommision, @NonNull TextView tvout,
      @NonNull TextView tvtoalam, @NonNull TextView tvtodayDate, @NonNull TextView txEntries,
      @NonNull TextView txTop, @NonNull TextView txViewReport, @NonNull TextView txtGave,
      @NonNull TextView txtGot, @NonNull TextView txtYouGot, @NonNull View vCenter) {
    // Plain copies with no checks of their own; the @NonNull contract on each field rests on bind
    // having rejected nulls before calling.
    this.rootView = rootView;
    this.amgive = amgive;
    this.amgot = amgot;
    this.appBarLayout = appBarLayout;
    this.backB = backB;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
    this.idPBLoading = idPBLoading;
    this.imageView = imageView;
    this.iv1 = iv1;
    this.ivBank = ivBank;
    this.ivNodata = ivNodata;
    this.linearGot = linearGot;
    this.linearMain = linearMain;
    this.linearNO = linearNO;
    this.linearget = linearget;
    this.linearmoneyout = linearmoneyout;
    this.reportButton = reportButton;
    this.reyclerView = reyclerView;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlTop = rlTop;
    this.rlTotal = rlTotal;
    this.rltoal = rltoal;
    this.topName = topName;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreenCurrency = tvGreenCurrency;
    this.tvMonthDate = tvMonthDate;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvTotalPurchase = tvTotalPurchase;
    this.tvcommision = tvcommision;
    this.tvout = tvout;
    this.tvtoalam = tvtoalam;
    this.tvtodayDate = tvtodayDate;
    this.txEntries = txEntries;
    this.txTop = txTop;
    this.txViewReport = txViewReport;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtYouGot = txtYouGot;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object bind received, typed as RelativeLayout to satisfy the
    // ViewBinding contract with a narrower type.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload; with a
   * null parent the inflater has no container to build layout parameters from.
   */
  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds the children.
   */
  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    // Attaching is done by hand after inflation; asking to attach requires a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate; it neither inflates nor attaches, it
   * only looks up children and wraps them.
   */
  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below with id still holding the ID that failed.
    missingId: {
      // id is updated before each lookup so it always names the view being searched for; for
      // example, if amgive is found but amgot is not, id equals R.id.amgot when the break runs and
      // the error names amgot.
      id = R.id.amgive;
      // ViewBindings.findChildViewById searches among rootView's children, and its generic result
      // takes the type of the variable; a view found under this ID but of an incompatible type
      // raises ClassCastException at this assignment rather than the missing-ID error.
      TextView amgive = ViewBindings.findChildViewById(rootView, id);
      if (amgive == null) {
        break missingId;
      }

      id = R.id.amgot;
      TextView amgot = ViewBindings.findChildViewById(rootView, id);
      if (amgot == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backB;
      ImageButton backB = ViewBindings.findChildViewById(rootView, id);
      if (backB == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.linearGot;
      LinearLayout linearGot = ViewBindings.findChildViewById(rootView, id);
      if (linearGot == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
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

      id = R.id.linearmoneyout;
      LinearLayout linearmoneyout = ViewBindings.findChildViewById(rootView, id);
      if (linearmoneyout == null) {
        break missingId;
      }

      id = R.id.reportButton;
      LinearLayout reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // The ID keeps the spelling reyclerView, matching the field; the lookup depends only on this
      // R.id constant, not on the field name.
      id = R.id.reyclerView;
      RecyclerView reyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rltoal;
      RelativeLayout rltoal = ViewBindings.findChildViewById(rootView, id);
      if (rltoal == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvGreenCurrency;
      TextView tvGreenCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenCurrency == null) {
        break missingId;
      }

      id = R.id.tvMonthDate;
      TextView tvMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDate == null) {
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

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.tvcommision;
      TextView tvcommision = ViewBindings.findChildViewById(rootView, id);
      if (tvcommision == null) {
        break missingId;
      }

      id = R.id.tvout;
      TextView tvout = ViewBindings.findChildViewById(rootView, id);
      if (tvout == null) {
        break missingId;
      }

      id = R.id.tvtoalam;
      TextView tvtoalam = ViewBindings.findChildViewById(rootView, id);
      if (tvtoalam == null) {
        break missingId;
      }

      id = R.id.tvtodayDate;
      TextView tvtodayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvtodayDate == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      id = R.id.txViewReport;
      TextView txViewReport = ViewBindings.findChildViewById(rootView, id);
      if (txViewReport == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      id = R.id.txtYouGot;
      TextView txtYouGot = ViewBindings.findChildViewById(rootView, id);
      if (txtYouGot == null) {
        break missingId;
      }

      // Last lookup; because vCenter is typed View, only absence, never type, can make it fail.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to RelativeLayout
      // happens here, after all children were found, so a root of another type surfaces as
      // ClassCastException instead of the missing-ID message.
      return new ActivityWalletDetailBinding((RelativeLayout) rootView, amgive, amgot, appBarLayout,
          backB, ibBack, ibInfo, idPBLoading, imageView, iv1, ivBank, ivNodata, linearGot,
          linearMain, linearNO, linearget, linearmoneyout, reportButton, reyclerView, rlBottom,
          rlHeading, rlTop, rlTotal, rltoal, topName, tvGet, tvGive, tvGreenCurrency, tvMonthDate,
          tvNO, tvPurchase, tvRs, tvTotalPurchase, tvcommision, tvout, tvtoalam, tvtodayDate,
          txEntries, txTop, txViewReport, txtGave, txtGot, txtYouGot, vCenter);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view that was absent rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a call either yields a complete binding or none; both
    // inflate overloads pass this exception on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
