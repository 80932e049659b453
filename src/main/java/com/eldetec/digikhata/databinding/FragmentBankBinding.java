/*
 * Wraps the fragment_bank layout in a typed holder so callers reach each of its views through a
 * final field instead of calling findViewById by hand. The inflate overloads build the view tree
 * and pass it to bind. bind looks up every required view by id, one at a time, and stops at the
 * first one that is missing. When every lookup succeeds, bind hands all of the views to the
 * private constructor, which stores them unchanged. The views are only read after that, so after
 * bind returns, every field refers to a view inside the same tree that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * An instance only exists when bind has found every view, so callers can use any public field
 * without a null check. The price is that bind throws if the layout loses any of these ids.
 */
public final class FragmentBankBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to RelativeLayout. getRoot returns it, and
   * it is what a fragment would hand back as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view with the id of the same name in fragment_bank, typed as
   * that view's class. They are final, so a binding never switches to a different tree. Inflate
   * the layout again to get a new binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDigiPOS;

  @NonNull
  public final ImageView ivKYC;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearAddSupplier;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearArchived;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBusinessCard;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCalculator;

  @NonNull
  public final LinearLayout linearCashRegister;

  @NonNull
  public final LinearLayout linearEarnMoney;

  @NonNull
  public final LinearLayout linearEasypaisa;

  @NonNull
  public final LinearLayout linearExpense;

  @NonNull
  public final LinearLayout linearMoney;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearNotifications;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final LinearLayout linearloan;

  @NonNull
  public final LinearLayout linearstaff;

  /**
   * Stored as the RecyclerView itself. Adapter and layout manager setup is up to the caller,
   * because bind only finds the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlLoan;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txAddSup;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final View vHide;

  @NonNull
  public final View vReport;

  @NonNull
  public final View viCenter;

  /**
   * Private, so bind is its only caller. It performs no checks of its own and relies on bind
   * having already proved that every argument is non-null and of the declared type. The parameters
   * follow the same order as the lookups in bind, so the two must change together.
   */
  private FragmentBankBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View bView, @NonNull Button btnClear, @NonNull Button btnTutorial,
      @NonNull CardView cardView, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF, @NonNull ImageView imageView2,
      @NonNull ImageView img, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivDigiPOS, @NonNull ImageView ivKYC, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearAdd, @NonNull LinearLayout linearAddSupplier,
      @NonNull LinearLayout linearAnimation, @NonNull LinearLayout linearArchived,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearBusinessCard,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearCalculator,
      @NonNull LinearLayout linearCashRegister, @NonNull LinearLayout linearEarnMoney,
      @NonNull LinearLayout linearEasypaisa, @NonNull LinearLayout linearExpense,
      @NonNull LinearLayout linearMoney, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearNotifications, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearget,
      @NonNull LinearLayout linearloan, @NonNull LinearLayout linearstaff,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBackup,
      @NonNull RelativeLayout rlLoan, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTotal, @NonNull TextView tvCount2, @NonNull TextView tvGet,
      @NonNull TextView tvHide, @NonNull TextView tvNO, @NonNull TextView tvPurchase,
      @NonNull TextView tvRs, @NonNull TextView tvShow, @NonNull TextView tvStatus,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPurchase, @NonNull TextView txAddSup,
      @NonNull TextView txtAdd, @NonNull TextView txtMoney, @NonNull View vHide,
      @NonNull View vReport, @NonNull View viCenter) {
    // Plain assignments with no copying or wrapping. A field and the matching view in the tree are
    // the same object, so changes made through the binding show on screen.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.btnClear = btnClear;
    this.btnTutorial = btnTutorial;
    this.cardView = cardView;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.imageView2 = imageView2;
    this.img = img;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivDigiPOS = ivDigiPOS;
    this.ivKYC = ivKYC;
    this.ivSearch = ivSearch;
    this.linearAdd = linearAdd;
    this.linearAddSupplier = linearAddSupplier;
    this.linearAnimation = linearAnimation;
    this.linearArchived = linearArchived;
    this.linearBill = linearBill;
    this.linearBusinessCard = linearBusinessCard;
    this.linearButtons = linearButtons;
    this.linearCalculator = linearCalculator;
    this.linearCashRegister = linearCashRegister;
    this.linearEarnMoney = linearEarnMoney;
    this.linearEasypaisa = linearEasypaisa;
    this.linearExpense = linearExpense;
    this.linearMoney = linearMoney;
    this.linearNO = linearNO;
    this.linearNotifications = linearNotifications;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.linearget = linearget;
    this.linearloan = linearloan;
    this.linearstaff = linearstaff;
    this.recyclerView = recyclerView;
    this.rlBackup = rlBackup;
    this.rlLoan = rlLoan;
    this.rlSearch = rlSearch;
    this.rlTotal = rlTotal;
    this.tvCount2 = tvCount2;
    this.tvGet = tvGet;
    this.tvHide = tvHide;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvShow = tvShow;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txAddSup = txAddSup;
    this.txtAdd = txtAdd;
    this.txtMoney = txtMoney;
    this.vHide = vHide;
    this.vReport = vReport;
    this.viCenter = viCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout rather than plain View, which is allowed by the covariant return
    // of ViewBinding.getRoot. Callers can use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a tree with no parent layout params that is attached
    // to nothing. This suits callers that add the root themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater can build layout params for the root, while
    // attaching is kept off here. With attach set to true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced without a check. A null parent with false is accepted and skips this step.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing id fails here even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from the inflate methods, such as a view a fragment
   * already inflated. The view must be a RelativeLayout and must contain every required id under
   * it, or this method throws.
   */
  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with a single
    // break. The views found so far are locals inside the block and are dropped. Only id survives
    // to name the view that was not found.
    missingId: {
      // id is set before each lookup so that it always holds the id being searched when a break
      // happens. For example, if appBarLayout, bView and btnClear are found but btnTutorial is
      // not, id is R.id.btnTutorial when the block exits.
      id = R.id.appBarLayout;
      // The generic return takes its type from the variable, so a view with this id but a
      // different class would fail at this assignment with ClassCastException, not with the
      // missing-view error below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDigiPOS;
      ImageView ivDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (ivDigiPOS == null) {
        break missingId;
      }

      id = R.id.ivKYC;
      ImageView ivKYC = ViewBindings.findChildViewById(rootView, id);
      if (ivKYC == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The order of lookups sets which missing view gets reported. With several ids absent, only
      // the earliest one in this sequence appears in the exception, and fixing it may reveal the
      // next one.
      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearAddSupplier;
      LinearLayout linearAddSupplier = ViewBindings.findChildViewById(rootView, id);
      if (linearAddSupplier == null) {
        break missingId;
      }

      id = R.id.linearAnimation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.linearArchived;
      LinearLayout linearArchived = ViewBindings.findChildViewById(rootView, id);
      if (linearArchived == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBusinessCard;
      LinearLayout linearBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (linearBusinessCard == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearCalculator;
      LinearLayout linearCalculator = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator == null) {
        break missingId;
      }

      id = R.id.linearCashRegister;
      LinearLayout linearCashRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearCashRegister == null) {
        break missingId;
      }

      id = R.id.linearEarnMoney;
      LinearLayout linearEarnMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearEarnMoney == null) {
        break missingId;
      }

      id = R.id.linearEasypaisa;
      LinearLayout linearEasypaisa = ViewBindings.findChildViewById(rootView, id);
      if (linearEasypaisa == null) {
        break missingId;
      }

      id = R.id.linearExpense;
      LinearLayout linearExpense = ViewBindings.findChildViewById(rootView, id);
      if (linearExpense == null) {
        break missingId;
      }

      id = R.id.linearMoney;
      LinearLayout linearMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearMoney == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearNotifications;
      LinearLayout linearNotifications = ViewBindings.findChildViewById(rootView, id);
      if (linearNotifications == null) {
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

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.linearloan;
      LinearLayout linearloan = ViewBindings.findChildViewById(rootView, id);
      if (linearloan == null) {
        break missingId;
      }

      id = R.id.linearstaff;
      LinearLayout linearstaff = ViewBindings.findChildViewById(rootView, id);
      if (linearstaff == null) {
        break missingId;
      }

      // A lookup by id does not look at the view's state. A view with this id that is hidden or
      // gone still counts as found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBackup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rlLoan;
      RelativeLayout rlLoan = ViewBindings.findChildViewById(rootView, id);
      if (rlLoan == null) {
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

      // The lookups from here on follow the same pattern. A layout change that drops or retypes
      // any of these ids makes bind fail every time it runs, not only on some screens.
      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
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

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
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

      id = R.id.txAddSup;
      TextView txAddSup = ViewBindings.findChildViewById(rootView, id);
      if (txAddSup == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.vHide;
      View vHide = ViewBindings.findChildViewById(rootView, id);
      if (vHide == null) {
        break missingId;
      }

      id = R.id.vReport;
      View vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      // This is the final check. Reaching the return below proves that every earlier lookup
      // produced a non-null view.
      id = R.id.viCenter;
      View viCenter = ViewBindings.findChildViewById(rootView, id);
      if (viCenter == null) {
        break missingId;
      }

      // The cast is what enforces that the root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentBankBinding((RelativeLayout) rootView, appBarLayout, bView, btnClear,
          btnTutorial, cardView, etHidden, etSearch, ibFilters, ibPDF, imageView2, img, ivAnimation,
          ivClear, ivDigiPOS, ivKYC, ivSearch, linearAdd, linearAddSupplier, linearAnimation,
          linearArchived, linearBill, linearBusinessCard, linearButtons, linearCalculator,
          linearCashRegister, linearEarnMoney, linearEasypaisa, linearExpense, linearMoney,
          linearNO, linearNotifications, linearReport, linearSearch, linearget, linearloan,
          linearstaff, recyclerView, rlBackup, rlLoan, rlSearch, rlTotal, tvCount2, tvGet, tvHide,
          tvNO, tvPurchase, tvRs, tvShow, tvStatus, tvTotal, tvTotalPurchase, txAddSup, txtAdd,
          txtMoney, vHide, vReport, viCenter);
    }
    // Reached only through a break, so id is always the id of the lookup that failed.
    // getResourceName turns the numeric id into a readable resource name of the form
    // package:id/entry, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. For instance, a layout without
    // tvTotal yields the message "Missing required view with ID: " followed by that
    // package-qualified name ending in id/tvTotal. No binding is returned, and the root keeps
    // whatever parent inflate may already have given it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
