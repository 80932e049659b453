/*
 * Wraps the view tree of the wallet report layout and gives a typed, non-null handle to each child
 * view that has an id, so callers need no repeated findViewById calls or casts. Objects come from
 * inflate, which inflates R.layout.activity_wallet_report and passes the root to bind. bind looks
 * up every required child in a fixed order and, only when all are present, passes them to the
 * private constructor. The first id that cannot be found stops the lookups and throws a
 * NullPointerException that names that id's resource. Every field is final, so a binding stays
 * tied to the one view tree it was bound to.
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
 * Holds one final reference per required view plus the root; the constructor is private, so
 * instances come only from bind or the inflate overloads that delegate to it.
 */
public final class ActivityWalletReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to RelativeLayout,
   * so a layout whose root has another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backB;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageButton ibPrint;

  @NonNull
  public final ProgressBar idPBLoading;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearGotd;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final TextView repoDate;

  @NonNull
  public final TextView repoName;

  @NonNull
  public final TextView repoggave;

  @NonNull
  public final TextView repoggot;

  /**
   * The field and its resource id both use the spelling reyclerView, and R.id.reyclerView in bind
   * must keep matching the layout's id.
   */
  @NonNull
  public final RecyclerView reyclerView;

  @NonNull
  public final RelativeLayout rlBalance;

  /**
   * Declared as a LinearLayout even though its name begins like the RelativeLayout fields; the
   * type must agree with the local of the same name in bind, or the call to the constructor will
   * not compile.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RelativeLayout rltoal;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGreenCurrency;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtYouGot;

  @NonNull
  public final TextView txtnetbalance;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Stores each reference as given, with no checks, because bind only calls this after every
   * lookup has returned non-null. Many parameters share a type, so two arguments swapped in bind
   * would still compile and silently bind the wrong views; the argument order there must follow
   * this parameter list exactly.
   */
  private ActivityWalletReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backB,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibFilters, @NonNull ImageButton ibInfo, @NonNull ImageButton ibPDF,
      @NonNull ImageButton ibPrint, @NonNull ProgressBar idPBLoading, @NonNull ImageView imageView,
      @NonNull ImageView iv1, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearGotd,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearStart,
      @NonNull LinearLayout linearmain, @NonNull TextView repoDate, @NonNull TextView repoName,
      @NonNull TextView repoggave, @NonNull TextView repoggot, @NonNull RecyclerView reyclerView,
      @NonNull RelativeLayout rlBalance, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSorting, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTotal, @NonNull RelativeLayout rltoal, @NonNull TextView topName,
      @NonNull TextView tvEnd, @NonNull TextView tvGreenCurrency, @NonNull TextView tvNO,
      @NonNull TextView tvPurchase, @NonNull TextView tvRs, @NonNull TextView tvStart,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvTotalPurchase,
      @NonNull TextView txEntries, @NonNull TextView txtGave, @NonNull TextView txtGot,
      @NonNull TextView txtYouGot, @NonNull TextView txtnetbalance, @NonNull View view1) {
    this.rootView = rootView;
    this.backB = backB;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibFilters = ibFilters;
    this.ibInfo = ibInfo;
    this.ibPDF = ibPDF;
    this.ibPrint = ibPrint;
    this.idPBLoading = idPBLoading;
    this.imageView = imageView;
    this.iv1 = iv1;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.linearButtons = linearButtons;
    this.linearEnd = linearEnd;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearGotd = linearGotd;
    this.linearNO = linearNO;
    this.linearStart = linearStart;
    this.linearmain = linearmain;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repoggave = repoggave;
    this.repoggot = repoggot;
    this.reyclerView = reyclerView;
    this.rlBalance = rlBalance;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlSearch = rlSearch;
    this.rlSorting = rlSorting;
    this.rlTop = rlTop;
    this.rlTotal = rlTotal;
    this.rltoal = rltoal;
    this.topName = topName;
    this.tvEnd = tvEnd;
    this.tvGreenCurrency = tvGreenCurrency;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txEntries = txEntries;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtYouGot = txtYouGot;
    this.txtnetbalance = txtnetbalance;
    this.view1 = view1;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to RelativeLayout, which is the type bind cast
   * the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. With a null parent the inflater has no
   * container to build layout params from, so the root's layout_ attributes are not applied until
   * some later addView supplies params.
   */
  @NonNull
  public static ActivityWalletReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose: with true it would return the parent instead of the
    // layout root, and bind would then search from the wrong view and cast the parent to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_wallet_report, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so when a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in field order, using a single labeled block as the
   * exit for failures. A found view leaves id at its own value and goes on to the next lookup. The
   * first null lookup breaks out with id still set to the id that failed. The method either
   * returns a fully filled binding or throws; it never returns null and never gives back a partly
   * filled object.
   */
  @NonNull
  public static ActivityWalletReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from anywhere inside this block skips the return at its end and lands on the error
    // code below it. The only normal way out of the block is that return.
    missingId: {
      // Example: if backB is found but etHidden is not, id holds R.id.etHidden when the break
      // runs, so the message names etHidden and no later ids are looked up.
      id = R.id.backB;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its generic result is cast to the local's declared type, so a view of some other
      // class under this id throws ClassCastException rather than breaking out to the missing-id
      // path.
      ImageButton backB = ViewBindings.findChildViewById(rootView, id);
      if (backB == null) {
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

      id = R.id.ibFilters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ibPDF;
      ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
      if (ibPDF == null) {
        break missingId;
      }

      id = R.id.ibPrint;
      ImageButton ibPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibPrint == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      // Each check in this chain has the same form: a null result breaks out at once, so at most
      // one missing id is ever reported even if several are absent.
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

      id = R.id.ivSortArrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearGave;
      LinearLayout linearGave = ViewBindings.findChildViewById(rootView, id);
      if (linearGave == null) {
        break missingId;
      }

      id = R.id.linearGot;
      LinearLayout linearGot = ViewBindings.findChildViewById(rootView, id);
      if (linearGot == null) {
        break missingId;
      }

      id = R.id.linearGotd;
      LinearLayout linearGotd = ViewBindings.findChildViewById(rootView, id);
      if (linearGotd == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.repoDate;
      TextView repoDate = ViewBindings.findChildViewById(rootView, id);
      if (repoDate == null) {
        break missingId;
      }

      id = R.id.repoName;
      TextView repoName = ViewBindings.findChildViewById(rootView, id);
      if (repoName == null) {
        break missingId;
      }

      id = R.id.repoggave;
      TextView repoggave = ViewBindings.findChildViewById(rootView, id);
      if (repoggave == null) {
        break missingId;
      }

      id = R.id.repoggot;
      TextView repoggot = ViewBindings.findChildViewById(rootView, id);
      if (repoggot == null) {
        break missingId;
      }

      id = R.id.reyclerView;
      // The RecyclerView is only located here; no adapter or layout manager is set, so whoever
      // uses the binding must supply both before items will show.
      RecyclerView reyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reyclerView == null) {
        break missingId;
      }

      id = R.id.rlBalance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // Looked up as a LinearLayout to match the field type; a RelativeLayout under this id would
      // fail with a ClassCastException, not with the missing-view message.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSorting;
      RelativeLayout rlSorting = ViewBindings.findChildViewById(rootView, id);
      if (rlSorting == null) {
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

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvGreenCurrency;
      TextView tvGreenCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenCurrency == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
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

      id = R.id.txtnetbalance;
      TextView txtnetbalance = ViewBindings.findChildViewById(rootView, id);
      if (txtnetbalance == null) {
        break missingId;
      }

      id = R.id.view1;
      // Last lookup in the chain; because the local is a plain View, only the view's presence is
      // checked, not its class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Every local is known to be non-null when control reaches this point. The cast of rootView
      // is the only type check made on the root itself.
      return new ActivityWalletReportBinding((RelativeLayout) rootView, backB, etHidden, etSearch,
          ibBack, ibFilters, ibInfo, ibPDF, ibPrint, idPBLoading, imageView, iv1, ivClear, ivSearch,
          ivSortArrow, linearButtons, linearEnd, linearGave, linearGot, linearGotd, linearNO,
          linearStart, linearmain, repoDate, repoName, repoggave, repoggot, reyclerView, rlBalance,
          rlBottom, rlHeading, rlSearch, rlSorting, rlTop, rlTotal, rltoal, topName, tvEnd,
          tvGreenCurrency, tvNO, tvPurchase, tvRs, tvStart, tvStatus, tvTotal, tvTotalPurchase,
          txEntries, txtGave, txtGot, txtYouGot, txtnetbalance, view1);
    }
    // Reached only through a break, so id holds the first id that failed. getResourceName turns
    // that int into the full package:type/entry name for the message, and it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that the @NonNull contract on the fields could not be met; the
    // caller gets the exception and no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
