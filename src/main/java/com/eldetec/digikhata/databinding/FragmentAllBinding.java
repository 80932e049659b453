/*
 * Binds the views of the fragment_all layout to typed final fields so callers can reach each child
 * without their own findViewById calls. Callers start with one of the inflate overloads, which
 * inflate the layout and hand the root to bind, or they call bind directly on a root they already
 * hold. bind looks up every required child id in a fixed order. It either returns a fully
 * populated instance or throws on the first id it cannot find, so no instance ever has a null
 * field. After construction the object is read only: getRoot and the public fields return the same
 * view objects every time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View Binding 类用于布局 {@link com.eldetec.digikhata.R.layout#fragment_all}。
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentAllBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. bind casts the view it
   * is given to RelativeLayout, so a layout whose top element is another class can never produce
   * an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. It keeps pointing at the
   * same view even if that view is later removed from the hierarchy or replaced, so code that
   * swaps children at runtime must look them up again rather than rely on these references.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as plain View, like vHide, vReport and viCenter, so bind accepts a view of any class
   * with this id. The typed fields around it instead require the found view to be of their
   * declared class.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final ConstraintLayout bottolcontrain;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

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
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearAddCustomer;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearArchived;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBottomDai;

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
   * Only the reference is stored here. This class attaches no adapter, so the list shows items
   * only once other code sets one.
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
  public final TextView textView3;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final View vHide;

  @NonNull
  public final View vReport;

  @NonNull
  public final View viCenter;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * checked for null before it arrives. The argument order must match the call in bind exactly:
   * many neighbouring parameters share a type, so a swap would still compile but wire the wrong
   * view to a field.
   */
  private FragmentAllBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View bView, @NonNull ConstraintLayout bottolcontrain, @NonNull Button btnClear,
      @NonNull Button btnTutorial, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageView imageView2, @NonNull ImageView img, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivClear, @NonNull ImageView ivDigiPOS, @NonNull ImageView ivKYC,
      @NonNull ImageView ivSearch, @NonNull LinearLayout lin, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout linearAddCustomer, @NonNull LinearLayout linearAnimation,
      @NonNull LinearLayout linearArchived, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearBottomDai,
      @NonNull LinearLayout linearBusinessCard, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearCalculator, @NonNull LinearLayout linearCashRegister,
      @NonNull LinearLayout linearEarnMoney, @NonNull LinearLayout linearEasypaisa,
      @NonNull LinearLayout linearExpense, @NonNull LinearLayout linearMoney,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearNotifications,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearloan,
      @NonNull LinearLayout linearstaff, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBackup, @NonNull RelativeLayout rlLoan,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTotal,
      @NonNull TextView textView3, @NonNull TextView tvCount2, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreen, @NonNull TextView tvHide,
      @NonNull TextView tvNO, @NonNull TextView tvRed, @NonNull TextView tvShow,
      @NonNull TextView txAddCus, @NonNull TextView txtAdd, @NonNull TextView txtBank,
      @NonNull TextView txtMoney, @NonNull View vHide, @NonNull View vReport,
      @NonNull View viCenter) {
    // Plain assignments with no checks of their own; the non-null annotations hold only because
    // bind has already tested each value.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.bottolcontrain = bottolcontrain;
    this.btnClear = btnClear;
    this.btnTutorial = btnTutorial;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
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
    this.lin = lin;
    this.linearAdd = linearAdd;
    this.linearAddCustomer = linearAddCustomer;
    this.linearAnimation = linearAnimation;
    this.linearArchived = linearArchived;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.linearBottomDai = linearBottomDai;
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
    this.textView3 = textView3;
    this.tvCount2 = tvCount2;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvHide = tvHide;
    this.tvNO = tvNO;
    this.tvRed = tvRed;
    this.tvShow = tvShow;
    this.txAddCus = txAddCus;
    this.txtAdd = txtAdd;
    this.txtBank = txtBank;
    this.txtMoney = txtMoney;
    this.vHide = vHide;
    this.vReport = vReport;
    this.viCenter = viCenter;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from the View type in the
   * ViewBinding interface so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known. It delegates with a null parent and no
   * attaching, so the inflated root gets no layout parameters generated from a parent, and the
   * caller must add it to a container for it to be shown.
   */
  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_all and binds it. When a parent is given, the inflater uses it to build
   * layout parameters for the root that suit the parent's type, but it is always told not to
   * attach; attaching, if requested, happens afterwards through addView. The parent must be
   * non-null whenever attachToParent is true, because addView is then called on it directly and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the returned view equal to the inflated
    // layout itself. With true, the inflater would return the parent instead, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So when attaching is requested and a required view is missing, the
    // root has already been added to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Builds an instance from an existing hierarchy, such as one inflated elsewhere. Each required
   * id is searched for beneath rootView with ViewBindings.findChildViewById, and the first null
   * result ends the search, so a layout missing several ids reports only the earliest one in this
   * order. If an id occurs more than once, only one match is kept. A found view whose class does
   * not match the local variable's type fails with ClassCastException at the assignment, not with
   * the missing-id message.
   */
  @NonNull
  public static FragmentAllBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is updated before each search so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // Labelled block used as a structured exit. Every failed lookup breaks out to the error path
    // after the block, and only a run in which all lookups succeed reaches the return inside it.
    missingId: {
      // Lookups follow the field names sorted by character code, with capitals before lower case
      // (linearSearch comes before linearget, and vReport before viCenter). That order decides
      // which id is reported when more than one is absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.bottolcontrain;
      ConstraintLayout bottolcontrain = ViewBindings.findChildViewById(rootView, id);
      if (bottolcontrain == null) {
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearAddCustomer;
      LinearLayout linearAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearAddCustomer == null) {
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

      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBottomDai;
      LinearLayout linearBottomDai = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomDai == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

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

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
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

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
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

      // Final lookup; passing this check means every required id was found.
      id = R.id.viCenter;
      View viCenter = ViewBindings.findChildViewById(rootView, id);
      if (viCenter == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a RelativeLayout but
      // contains every id therefore still fails here, with ClassCastException rather than the
      // missing-id message.
      return new FragmentAllBinding((RelativeLayout) rootView, appBarLayout, bView, bottolcontrain,
          btnClear, btnTutorial, cardView, constraintLayout, etHidden, etSearch, ibFilters, ibPDF,
          imageView2, img, ivAnimation, ivClear, ivDigiPOS, ivKYC, ivSearch, lin, linearAdd,
          linearAddCustomer, linearAnimation, linearArchived, linearBank, linearBill,
          linearBottomDai, linearBusinessCard, linearButtons, linearCalculator, linearCashRegister,
          linearEarnMoney, linearEasypaisa, linearExpense, linearMoney, linearNO,
          linearNotifications, linearReport, linearSearch, linearget, linearloan, linearstaff,
          recyclerView, rlBackup, rlLoan, rlSearch, rlTotal, textView3, tvCount2, tvGet, tvGive,
          tvGreen, tvHide, tvNO, tvRed, tvShow, txAddCus, txtAdd, txtBank, txtMoney, vHide, vReport,
          viCenter);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns the
    // integer into its full resource name, so a missing bView yields a name ending in ":id/bView"
    // and the message stays readable. It throws Resources.NotFoundException itself if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly bound
    // instance. A caller that must tolerate a missing view has to catch it here or not use bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
