/*
 * Wraps one inflated fragment_supplier layout and gives typed, non-null access to its child views.
 * Callers get an instance from inflate, which inflates the layout and may add it to a parent, or
 * from bind, which takes a root that is already inflated. Both routes end in bind. It looks up
 * each required child by id below the root and stops at the first one absent. Only when all are
 * present does it call the private constructor, which just stores the references. So a binding
 * never exists with a view missing; a layout lacking any required id fails at bind time with an
 * exception instead.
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
 * Implements ViewBinding so generic code can reach the layout root through getRoot, while the
 * narrower RelativeLayout return type spares callers a cast. Every field is final and set once by
 * the constructor, so an instance never changes which views it points at.
 */
public final class FragmentSupplierBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts its argument to
   * RelativeLayout before storing it here, so the root of fragment_supplier has to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so only View methods are available through it without a cast; the same
   * holds for vHide, vReport and viCenter.
   */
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
   * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
   * manager, so the caller must supply them before it shows rows.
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

  private FragmentSupplierBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bView, @NonNull Button btnClear,
      @NonNull Button btnTutorial, @NonNull CardView cardView, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageView imageView2, @NonNull ImageView img, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivClear, @NonNull ImageView ivDigiPOS, @NonNull ImageView ivKYC,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout linearAddSupplier, @NonNull LinearLayout linearAnimation,
      @NonNull LinearLayout linearArchived, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearBusinessCard, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearCalculator, @NonNull LinearLayout linearCashRegister,
      @NonNull LinearLayout linearEarnMoney, @NonNull LinearLayout linearEasypaisa,
      @NonNull LinearLayout linearExpense, @NonNull LinearLayout linearMoney,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearNotifications,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearloan,
      @NonNull LinearLayout linearstaff, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBackup, @NonNull RelativeLayout rlLoan,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTotal, @NonNull TextView tvCount2,
      @NonNull TextView tvGet, @NonNull TextView tvHide, @NonNull TextView tvNO,
      @NonNull TextView tvPurchase, @NonNull TextView tvRs, @NonNull TextView tvShow,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvTotalPurchase,
      @NonNull TextView txAddSup, @NonNull TextView txtAdd, @NonNull TextView txtMoney,
      @NonNull View vHide, @NonNull View vReport, @NonNull View viCenter) {
    // Assignments follow the parameter order, which matches the field order and the lookup order
    // in bind. Adding a view means adding a field, a parameter, an assignment here, a lookup in
    // bind and an argument in bind's constructor call, all kept in step.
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

  /**
   * Returns the same RelativeLayout that bind received, on every call. That is the inflated layout
   * root, not the parent passed to inflate, even when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent LayoutInflater has nothing to
    // build layout params from, so the root's own layout_width and layout_height attributes take
    // no effect until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when the caller asked to attach. With false,
    // LayoutInflater returns the inflated root itself rather than the parent, and still uses a
    // non-null parent to create matching layout params. Passing true here would hand bind the
    // parent instead: its children would be searched and it would then be cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_supplier, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true the caller must pass
    // a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout lacking a required view throws here, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids with the expected classes; it need
   * not come from inflate. It throws NullPointerException for the first absent id. It throws
   * ClassCastException if a found view, or the root itself, has the wrong class.
   */
  @NonNull
  public static FragmentSupplierBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    // The labeled block lets each failed lookup skip the constructor call with one break and land
    // on the error code, instead of nesting the checks or repeating the throw. Lookups run in
    // field order, so when several views are absent the earliest in that order is reported. For
    // example, with both tvGet and tvTotal absent, tvGet is named.
    missingId: {
      // id is reassigned before each lookup so that, after any break, it still holds the id that
      // was just tried.
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView for this id. Its return type is
      // inferred from the variable. A view that has this id but a different class therefore throws
      // ClassCastException on this assignment rather than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // A plain View target accepts any widget with this id, so no class mismatch can occur for
      // bView, vHide, vReport or viCenter.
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

      // The class check is an ordinary cast, so a TextView target also accepts subclasses such as
      // Button or EditText. The reverse fails: a plain TextView under the etHidden or etSearch id
      // would not pass the EditText cast above.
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

      // This is the last lookup; getting past it means every required view was found and cast, so
      // the constructor can run without further checks.
      id = R.id.viCenter;
      View viCenter = ViewBindings.findChildViewById(rootView, id);
      if (viCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups have passed, so a root of
      // another class throws only when the layout is otherwise complete. The arguments must stay
      // in the constructor's parameter order. Many of them share a type, so swapping two of the
      // same type, such as tvTotal and tvTotalPurchase, would still compile and would bind the
      // wrong widgets without any error.
      return new FragmentSupplierBinding((RelativeLayout) rootView, appBarLayout, bView, btnClear,
          btnTutorial, cardView, etHidden, etSearch, ibFilters, ibPDF, imageView2, img,
          ivAnimation, ivClear, ivDigiPOS, ivKYC, ivSearch, linearAdd, linearAddSupplier,
          linearAnimation, linearArchived, linearBill, linearBusinessCard, linearButtons,
          linearCalculator, linearCashRegister, linearEarnMoney, linearEasypaisa, linearExpense,
          linearMoney, linearNO, linearNotifications, linearReport, linearSearch, linearget,
          linearloan, linearstaff, recyclerView, rlBackup, rlLoan, rlSearch, rlTotal, tvCount2,
          tvGet, tvHide, tvNO, tvPurchase, tvRs, tvShow, tvStatus, tvTotal, tvTotalPurchase,
          txAddSup, txtAdd, txtMoney, vHide, vReport, viCenter);
    }
    // This is reached only through a break, so id is always the id that failed. getResourceName
    // gives the full "package:type/entry" form. For example, a missing bView is reported as
    // "com.eldetec.digikhata:id/bView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so callers
    // that catch by type need to expect that class. For example: "Missing required view with ID:
    // com.eldetec.digikhata:id/tvTotal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
